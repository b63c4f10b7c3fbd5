/*
 * Binds the activity_modify_user_info layout to typed fields: a ConstraintLayout and a CardView,
 * several image and text views, and a set of MineSettingItemView rows. inflate builds the tree and
 * passes its root to bind. bind resolves thirteen child ids in a fixed order and constructs the
 * binding only if every one is found. The first absent id ends binding with a NullPointerException
 * that carries its resource name, so the lookup order decides which view is reported when several
 * are missing.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.ui.mine.MineSettingItemView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

/**
 * View Binding for the R.layout.activity_modify_user_info resource layout file.
 */
public final class ActivityModifyUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout found by id below the root, distinct from rootView itself.
   */
  @NonNull
  public final ConstraintLayout avatarLayout;

  @NonNull
  public final MineSettingItemView birthTv;

  @NonNull
  public final CardView conTopContainer;

  @NonNull
  public final MineSettingItemView deleteTv;

  @NonNull
  public final MineSettingItemView idTv;

  @NonNull
  public final ImageView ivAvatarNav;

  /**
   * Typed as RoundCircleWithBorderImageView, so the element with id iv_modify_avatar must be that
   * class or a subclass. Otherwise the typed result of findChildViewById fails with a
   * ClassCastException on assignment.
   */
  @NonNull
  public final RoundCircleWithBorderImageView ivModifyAvatar;

  @NonNull
  public final ImageView ivSyncWechat;

  @NonNull
  public final MineSettingItemView nickNameTv;

  @NonNull
  public final MineSettingItemView phoneTv;

  @NonNull
  public final MineSettingItemView sexTv;

  @NonNull
  public final TextView tvAvatarTip;

  @NonNull
  public final MineSettingItemView wechatTv;

  /**
   * The constructor is private, so bind is the only way to create an instance, and each field it
   * receives comes from a lookup already checked for null.
   */
  private ActivityModifyUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout avatarLayout, @NonNull MineSettingItemView birthTv,
      @NonNull CardView conTopContainer, @NonNull MineSettingItemView deleteTv,
      @NonNull MineSettingItemView idTv, @NonNull ImageView ivAvatarNav,
      @NonNull RoundCircleWithBorderImageView ivModifyAvatar, @NonNull ImageView ivSyncWechat,
      @NonNull MineSettingItemView nickNameTv, @NonNull MineSettingItemView phoneTv,
      @NonNull MineSettingItemView sexTv, @NonNull TextView tvAvatarTip,
      @NonNull MineSettingItemView wechatTv) {
    this.rootView = rootView;
    this.avatarLayout = avatarLayout;
    this.birthTv = birthTv;
    this.conTopContainer = conTopContainer;
    this.deleteTv = deleteTv;
    this.idTv = idTv;
    this.ivAvatarNav = ivAvatarNav;
    this.ivModifyAvatar = ivModifyAvatar;
    this.ivSyncWechat = ivSyncWechat;
    this.nickNameTv = nickNameTv;
    this.phoneTv = phoneTv;
    this.sexTv = sexTv;
    this.tvAvatarTip = tvAvatarTip;
    this.wechatTv = wechatTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added with addView only when attachToParent is true, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_modify_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyUserInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow field order, and a null from any of them breaks here with id naming it. For
    // example, if birthTv exists but con_top_container does not, the remaining ten lookups are
    // skipped and the message names con_top_container.
    missingId: {
      id = R.id.avatar_layout;
      ConstraintLayout avatarLayout = ViewBindings.findChildViewById(rootView, id);
      if (avatarLayout == null) {
        break missingId;
      }

      id = R.id.birthTv;
      MineSettingItemView birthTv = ViewBindings.findChildViewById(rootView, id);
      if (birthTv == null) {
        break missingId;
      }

      id = R.id.con_top_container;
      CardView conTopContainer = ViewBindings.findChildViewById(rootView, id);
      if (conTopContainer == null) {
        break missingId;
      }

      id = R.id.deleteTv;
      MineSettingItemView deleteTv = ViewBindings.findChildViewById(rootView, id);
      if (deleteTv == null) {
        break missingId;
      }

      id = R.id.idTv;
      MineSettingItemView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.iv_avatar_nav;
      ImageView ivAvatarNav = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarNav == null) {
        break missingId;
      }

      id = R.id.iv_modify_avatar;
      RoundCircleWithBorderImageView ivModifyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivModifyAvatar == null) {
        break missingId;
      }

      id = R.id.iv_sync_wechat;
      ImageView ivSyncWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivSyncWechat == null) {
        break missingId;
      }

      id = R.id.nickNameTv;
      MineSettingItemView nickNameTv = ViewBindings.findChildViewById(rootView, id);
      if (nickNameTv == null) {
        break missingId;
      }

      id = R.id.phoneTv;
      MineSettingItemView phoneTv = ViewBindings.findChildViewById(rootView, id);
      if (phoneTv == null) {
        break missingId;
      }

      id = R.id.sexTv;
      MineSettingItemView sexTv = ViewBindings.findChildViewById(rootView, id);
      if (sexTv == null) {
        break missingId;
      }

      id = R.id.tv_avatar_tip;
      TextView tvAvatarTip = ViewBindings.findChildViewById(rootView, id);
      if (tvAvatarTip == null) {
        break missingId;
      }

      id = R.id.wechatTv;
      MineSettingItemView wechatTv = ViewBindings.findChildViewById(rootView, id);
      if (wechatTv == null) {
        break missingId;
      }

      // Only reached with all thirteen views found; the root cast requires a ConstraintLayout top
      // element.
      return new ActivityModifyUserInfoBinding((ConstraintLayout) rootView, avatarLayout, birthTv,
          conTopContainer, deleteTv, idTv, ivAvatarNav, ivModifyAvatar, ivSyncWechat, nickNameTv,
          phoneTv, sexTv, tvAvatarTip, wechatTv);
    }
    // getResourceName resolves the id kept by the break into a package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
