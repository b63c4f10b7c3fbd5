/*
 * Binds the layout_circle_user_info layout, whose root must be a ConstraintLayout holding six
 * required descendant views. Either inflate overload builds the tree and passes its root to bind.
 * bind looks each ID up in a fixed order and constructs the binding only when all are found.
 * Otherwise it throws a NullPointerException naming the first ID that was missing.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutCircleUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The iv_avatar element must be the project's RoundCircleWithBorderImageView or a subclass, or
   * the cast in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCircleWithBorderImageView ivAvatar;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final TextView tvNickName;

  /**
   * tvOffical and tvUserLevel are both SleTextButton, so their layout elements must be that class
   * for the casts in bind to succeed.
   */
  @NonNull
  public final SleTextButton tvOffical;

  @NonNull
  public final TextView tvTimeline;

  @NonNull
  public final SleTextButton tvUserLevel;

  private LayoutCircleUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView ivAvatar, @NonNull ImageView ivMoreAction,
      @NonNull TextView tvNickName, @NonNull SleTextButton tvOffical, @NonNull TextView tvTimeline,
      @NonNull SleTextButton tvUserLevel) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivMoreAction = ivMoreAction;
    this.tvNickName = tvNickName;
    this.tvOffical = tvOffical;
    this.tvTimeline = tvTimeline;
    this.tvUserLevel = tvUserLevel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCircleUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends LayoutParams to the inflated root, because attachToRoot is false.
   * Attaching happens afterwards through addView, which requires a non-null parent whenever
   * attachToParent is true.
   */
  @NonNull
  public static LayoutCircleUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_circle_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCircleUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves id at the failing ID. For example, if
    // tv_nick_name is absent, the third check breaks and the message names tv_nick_name regardless
    // of later views.
    missingId: {
      id = R.id.iv_avatar;
      RoundCircleWithBorderImageView ivAvatar =
          (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // This ID is camelCase while the others here are snake_case, so the R.id constant must match
      // the layout's spelling exactly.
      id = R.id.ivMoreAction;
      ImageView ivMoreAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_offical;
      SleTextButton tvOffical = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvOffical == null) {
        break missingId;
      }

      id = R.id.tv_timeline;
      TextView tvTimeline = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeline == null) {
        break missingId;
      }

      id = R.id.tv_user_level;
      SleTextButton tvUserLevel = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed. The root must be a ConstraintLayout, otherwise
      // the cast throws ClassCastException.
      return new LayoutCircleUserInfoBinding((ConstraintLayout) rootView, ivAvatar, ivMoreAction,
          tvNickName, tvOffical, tvTimeline, tvUserLevel);
    }
    // getResourceName turns the int ID into a readable package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
