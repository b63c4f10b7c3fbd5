/*
 * Binds activity_circle_user_detail. inflate produces the root view, and bind resolves thirteen
 * required descendants into final fields: image views, two text views, two SleTextButton views, a
 * DslTabLayout, a ViewPager2 and an inner ConstraintLayout. Lookups run in field order, and the
 * first null result aborts with a NullPointerException carrying that view's resource name, so a
 * returned binding never has a null field. The root itself must be a ConstraintLayout because bind
 * casts it when building the result.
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
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCircleUserDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final RoundCircleWithBorderImageView ivUserAvatar;

  @NonNull
  public final ImageView ivUserAvatarBg;

  @NonNull
  public final ImageView ivUserAvatarMask;

  @NonNull
  public final TextView title;

  /**
   * A ConstraintLayout found below the root by id, distinct from rootView even though both share
   * the type.
   */
  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final SleTextButton tvOffical;

  @NonNull
  public final SleTextButton tvUserLevel;

  @NonNull
  public final DslTabLayout userDetailTab;

  @NonNull
  public final ViewPager2 userDetailVP;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private ActivityCircleUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPublish, @NonNull ImageView ivBack, @NonNull ImageView ivMoreAction,
      @NonNull RoundCircleWithBorderImageView ivUserAvatar, @NonNull ImageView ivUserAvatarBg,
      @NonNull ImageView ivUserAvatarMask, @NonNull TextView title,
      @NonNull ConstraintLayout topLayout, @NonNull TextView tvNickName,
      @NonNull SleTextButton tvOffical, @NonNull SleTextButton tvUserLevel,
      @NonNull DslTabLayout userDetailTab, @NonNull ViewPager2 userDetailVP) {
    this.rootView = rootView;
    this.imgPublish = imgPublish;
    this.ivBack = ivBack;
    this.ivMoreAction = ivMoreAction;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarBg = ivUserAvatarBg;
    this.ivUserAvatarMask = ivUserAvatarMask;
    this.title = title;
    this.topLayout = topLayout;
    this.tvNickName = tvNickName;
    this.tvOffical = tvOffical;
    this.tvUserLevel = tvUserLevel;
    this.userDetailTab = userDetailTab;
    this.userDetailVP = userDetailVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller attaches getRoot later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root rather than the parent.
    // attachToParent true then adds it by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_circle_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleUserDetailBinding bind(@NonNull View rootView) {
    int id;
    // A lookup that returns null breaks out of this labeled block with id set to that view's
    // resource id, and the code after the block reports it.
    missingId: {
      id = R.id.imgPublish;
      ImageView imgPublish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMoreAction;
      ImageView ivMoreAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      // The cast to RoundCircleWithBorderImageView throws ClassCastException, rather than taking
      // the missing-id path, if the view under this id is another class.
      RoundCircleWithBorderImageView ivUserAvatar = (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarBg;
      ImageView ivUserAvatarBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarBg == null) {
        break missingId;
      }

      // Several ids here (iv_user_avatar_mask, tv_nick_name, tv_offical, tv_user_level) are
      // snake_case while their fields are camelCase, so search by the id when tracing a field back
      // to the layout.
      id = R.id.iv_user_avatar_mask;
      ImageView ivUserAvatarMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarMask == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topLayout;
      ConstraintLayout topLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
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

      id = R.id.tv_user_level;
      SleTextButton tvUserLevel = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvUserLevel == null) {
        break missingId;
      }

      id = R.id.userDetailTab;
      DslTabLayout userDetailTab = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (userDetailTab == null) {
        break missingId;
      }

      // The pager is checked last, so a layout missing only userDetailVP still runs all twelve
      // earlier lookups before failing.
      id = R.id.userDetailVP;
      ViewPager2 userDetailVP = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (userDetailVP == null) {
        break missingId;
      }

      // Reached only with all thirteen views found. The root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityCircleUserDetailBinding((ConstraintLayout) rootView, imgPublish, ivBack,
          ivMoreAction, ivUserAvatar, ivUserAvatarBg, ivUserAvatarMask, title, topLayout, tvNickName,
          tvOffical, tvUserLevel, userDetailTab, userDetailVP);
    }
    // Example: with ivBack absent, imgPublish is found and the second lookup returns null. The
    // message names the ivBack resource, and the remaining eleven views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
