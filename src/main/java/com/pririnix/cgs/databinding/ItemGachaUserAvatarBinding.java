/*
 * Binds an avatar item layout: a rounded avatar image, a badge image and two background views, all
 * required, under a ConstraintLayout root. inflate passes the new tree to bind. bind looks up the
 * four ids in order and builds the binding only if every one is found, otherwise it throws naming
 * the first missing id. The fields are final and point at views inside the root.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGachaUserAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivGachaUserAvatar;

  @NonNull
  public final ImageView ivGachaUserVip;

  /**
   * Typed as plain View, because bind applies no cast at this id.
   */
  @NonNull
  public final View vGachaUserNormalBg;

  @NonNull
  public final View vGachaUserVipBg;

  private ItemGachaUserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivGachaUserAvatar, @NonNull ImageView ivGachaUserVip,
      @NonNull View vGachaUserNormalBg, @NonNull View vGachaUserVipBg) {
    this.rootView = rootView;
    this.ivGachaUserAvatar = ivGachaUserAvatar;
    this.ivGachaUserVip = ivGachaUserVip;
    this.vGachaUserNormalBg = vGachaUserNormalBg;
    this.vGachaUserVipBg = vGachaUserVipBg;
  }

  @NonNull
  public static ItemGachaUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout params during inflation. Attaching is a separate
    // addView call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_gacha_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaUserAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id before each lookup is what lets the shared throw below name the right child. If
      // both background views were missing, v_gacha_user_normal_bg would be reported because it is
      // checked first.
      id = R.id.iv_gacha_user_avatar;
      RoundImageView ivGachaUserAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGachaUserAvatar == null) {
        break missingId;
      }

      id = R.id.iv_gacha_user_vip;
      ImageView ivGachaUserVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGachaUserVip == null) {
        break missingId;
      }

      // These two lookups are not cast, so any view class at these ids passes. The two typed
      // lookups above throw ClassCastException if the layout uses an incompatible class.
      id = R.id.v_gacha_user_normal_bg;
      View vGachaUserNormalBg = ViewBindings.findChildViewById(rootView, id);
      if (vGachaUserNormalBg == null) {
        break missingId;
      }

      id = R.id.v_gacha_user_vip_bg;
      View vGachaUserVipBg = ViewBindings.findChildViewById(rootView, id);
      if (vGachaUserVipBg == null) {
        break missingId;
      }

      return new ItemGachaUserAvatarBinding((ConstraintLayout) rootView, ivGachaUserAvatar,
          ivGachaUserVip, vGachaUserNormalBg, vGachaUserVipBg);
    }
    // Reached only by a break, with id still holding the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
