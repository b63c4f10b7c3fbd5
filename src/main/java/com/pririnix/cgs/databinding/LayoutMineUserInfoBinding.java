/*
 * Holds typed references to the five child views of layout_mine_user_info: a
 * RoundCircleWithBorderImageView, a plain View, a ProgressBar and two TextViews. The inflate
 * overloads inflate that layout and pass the result to bind. bind resolves each view by id and
 * reports the first missing one in a NullPointerException; only a complete set reaches the private
 * constructor. The root is cast to ConstraintLayout so getRoot can return it with that type.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutMineUserInfoBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView ivAvatar;

  /**
   * Typed only as View, so callers get just the base View API from it.
   */
  @NonNull
  public final View lvproMask;

  @NonNull
  public final ProgressBar proUserExp;

  @NonNull
  public final TextView tvUserLvtext;

  @NonNull
  public final TextView tvUserNick;

  @NonNull
  public static LayoutMineUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is neither attached nor given container layout params; the caller
    // places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMineUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the layout root. Attaching, if
    // requested, happens on the next lines.
    View root = inflater.inflate(R.layout.layout_mine_user_info, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutMineUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView ivAvatar, @NonNull View lvproMask,
      @NonNull ProgressBar proUserExp, @NonNull TextView tvUserLvtext,
      @NonNull TextView tvUserNick) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.lvproMask = lvproMask;
    this.proUserExp = proUserExp;
    this.tvUserLvtext = tvUserLvtext;
    this.tvUserNick = tvUserNick;
  }

  @NonNull
  public static LayoutMineUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    // Lookups run in a fixed order and stop at the first null. For example, if iv_avatar resolves
    // but lvpro_mask does not, id is R.id.lvpro_mask when the block is left, and that is the name
    // reported.
    missingId: {
      id = R.id.iv_avatar;
      RoundCircleWithBorderImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.lvpro_mask;
      View lvproMask = ViewBindings.findChildViewById(rootView, id);
      if (lvproMask == null) {
        break missingId;
      }

      id = R.id.pro_user_exp;
      ProgressBar proUserExp = ViewBindings.findChildViewById(rootView, id);
      if (proUserExp == null) {
        break missingId;
      }

      id = R.id.tv_user_lvtext;
      TextView tvUserLvtext = ViewBindings.findChildViewById(rootView, id);
      if (tvUserLvtext == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new LayoutMineUserInfoBinding((ConstraintLayout) rootView, ivAvatar, lvproMask,
          proUserExp, tvUserLvtext, tvUserNick);
    }
    // Converts the id of the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
