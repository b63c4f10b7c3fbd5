/*
 * Binds layout_image_watcher_dialog_post, whose root is a ConstraintLayout, to typed fields. It
 * differs from a plain lookup in two places. imgContent is taken from the root itself rather than
 * searched for. The included send-comment layout is wrapped in a
 * LayoutPostDetailSendCommentBinding, so its children are reached through that nested object and
 * not through fields here. Both inflate methods end in bind, which either returns a full binding
 * or throws for the first expected child it cannot find.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;

import win.regin.common.RoundImageView;

public final class LayoutImageWatcherDialogPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final SleTextButton cancel;

  @NonNull
  public final ConstraintLayout conBottomView;

  /**
   * Refers to the same object as rootView, since bind sets both from the one view passed in.
   */
  @NonNull
  public final ConstraintLayout imgContent;

  @NonNull
  public final ViewPager2 imgWatcherViewPager;

  @NonNull
  public final TextView imgdian;

  @NonNull
  public final TextView imgping;

  @NonNull
  public final TextView imgshare;

  /**
   * Holds a binding, not a view. Its root is the view found under
   * R.id.include_post_detail_send_comment, and the included layout's children are reached through
   * it.
   */
  @NonNull
  public final LayoutPostDetailSendCommentBinding includePostDetailSendComment;

  @NonNull
  public final RoundImageView ivAvatar;

  @NonNull
  public final ImageView ivMoreAction;

  @NonNull
  public final View ivVipBackground;

  @NonNull
  public final View lineGe;

  @NonNull
  public final SleTextButton saveImg;

  @NonNull
  public final SleTextButton tvIntor;

  @NonNull
  public final SleTextButton tvLevel;

  @NonNull
  public final SleTextButton tvOffical;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final View viewKeyboardMask;

  private LayoutImageWatcherDialogPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionLayout, @NonNull SleTextButton cancel,
      @NonNull ConstraintLayout conBottomView, @NonNull ConstraintLayout imgContent,
      @NonNull ViewPager2 imgWatcherViewPager, @NonNull TextView imgdian, @NonNull TextView imgping,
      @NonNull TextView imgshare,
      @NonNull LayoutPostDetailSendCommentBinding includePostDetailSendComment,
      @NonNull RoundImageView ivAvatar, @NonNull ImageView ivMoreAction,
      @NonNull View ivVipBackground, @NonNull View lineGe, @NonNull SleTextButton saveImg,
      @NonNull SleTextButton tvIntor, @NonNull SleTextButton tvLevel,
      @NonNull SleTextButton tvOffical, @NonNull TextView tvUserName,
      @NonNull View viewKeyboardMask) {
    this.rootView = rootView;
    this.actionLayout = actionLayout;
    this.cancel = cancel;
    this.conBottomView = conBottomView;
    this.imgContent = imgContent;
    this.imgWatcherViewPager = imgWatcherViewPager;
    this.imgdian = imgdian;
    this.imgping = imgping;
    this.imgshare = imgshare;
    this.includePostDetailSendComment = includePostDetailSendComment;
    this.ivAvatar = ivAvatar;
    this.ivMoreAction = ivMoreAction;
    this.ivVipBackground = ivVipBackground;
    this.lineGe = lineGe;
    this.saveImg = saveImg;
    this.tvIntor = tvIntor;
    this.tvLevel = tvLevel;
    this.tvOffical = tvOffical;
    this.tvUserName = tvUserName;
    this.viewKeyboardMask = viewKeyboardMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageWatcherDialogPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageWatcherDialogPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed, so parent only supplies LayoutParams. When attachToParent is true,
    // parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_image_watcher_dialog_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Unlike the other bindings, it is cast partway through the
   * lookups as well as at the end.
   */
  @NonNull
  public static LayoutImageWatcherDialogPostBinding bind(@NonNull View rootView) {
    // Any required child that cannot be found breaks out to the error below with its id.
    int id;
    missingId: {
      id = R.id.actionLayout;
      ConstraintLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.cancel;
      SleTextButton cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.con_bottom_view;
      ConstraintLayout conBottomView = ViewBindings.findChildViewById(rootView, id);
      if (conBottomView == null) {
        break missingId;
      }

      // No lookup is done here, so this step cannot break out and leaves id unchanged. If rootView
      // is not a ConstraintLayout, the ClassCastException is raised here, before any lookup after
      // con_bottom_view runs.
      ConstraintLayout imgContent = (ConstraintLayout) rootView;

      id = R.id.imgWatcherViewPager;
      ViewPager2 imgWatcherViewPager = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcherViewPager == null) {
        break missingId;
      }

      id = R.id.imgdian;
      TextView imgdian = ViewBindings.findChildViewById(rootView, id);
      if (imgdian == null) {
        break missingId;
      }

      id = R.id.imgping;
      TextView imgping = ViewBindings.findChildViewById(rootView, id);
      if (imgping == null) {
        break missingId;
      }

      id = R.id.imgshare;
      TextView imgshare = ViewBindings.findChildViewById(rootView, id);
      if (imgshare == null) {
        break missingId;
      }

      id = R.id.include_post_detail_send_comment;
      // Fetched as a plain View because only its children are typed, and they are typed through
      // the nested binding below.
      View includePostDetailSendComment = ViewBindings.findChildViewById(rootView, id);
      if (includePostDetailSendComment == null) {
        break missingId;
      }
      // Runs before the iv_avatar lookup and every lookup after it. Any exception from this nested
      // bind leaves this method unchanged, since nothing here catches it, and the id variable
      // plays no part in it.
      LayoutPostDetailSendCommentBinding binding_includePostDetailSendComment = LayoutPostDetailSendCommentBinding.bind(includePostDetailSendComment);

      id = R.id.iv_avatar;
      RoundImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_more_action;
      ImageView ivMoreAction = ViewBindings.findChildViewById(rootView, id);
      if (ivMoreAction == null) {
        break missingId;
      }

      id = R.id.iv_vip_background;
      View ivVipBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBackground == null) {
        break missingId;
      }

      id = R.id.line_ge;
      View lineGe = ViewBindings.findChildViewById(rootView, id);
      if (lineGe == null) {
        break missingId;
      }

      id = R.id.saveImg;
      SleTextButton saveImg = ViewBindings.findChildViewById(rootView, id);
      if (saveImg == null) {
        break missingId;
      }

      id = R.id.tv_intor;
      SleTextButton tvIntor = ViewBindings.findChildViewById(rootView, id);
      if (tvIntor == null) {
        break missingId;
      }

      id = R.id.tv_level;
      SleTextButton tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_offical;
      SleTextButton tvOffical = ViewBindings.findChildViewById(rootView, id);
      if (tvOffical == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_keyboard_mask;
      View viewKeyboardMask = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboardMask == null) {
        break missingId;
      }

      // The first two views in this call, rootView and imgContent, are the same object.
      return new LayoutImageWatcherDialogPostBinding((ConstraintLayout) rootView, actionLayout,
          cancel, conBottomView, imgContent, imgWatcherViewPager, imgdian, imgping, imgshare,
          binding_includePostDetailSendComment, ivAvatar, ivMoreAction, ivVipBackground, lineGe,
          saveImg, tvIntor, tvLevel, tvOffical, tvUserName, viewKeyboardMask);
    }
    // id still holds the id of the lookup that failed, since no lookup runs after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
