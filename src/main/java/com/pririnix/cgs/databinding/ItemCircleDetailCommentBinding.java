/*
 * Binds the item_circle_detail_comment layout for a comment row: a user-info view, the message, a
 * nested reply area with a name and content, like and comment controls with their counts, and a
 * bottom view. inflate builds the tree, and bind fills the fields by id beneath the root. It stops
 * at the first id with no view and throws with that id's resource name. clItem is not looked up;
 * because it is the root itself, it can never be the reported missing id. Building is all or
 * nothing, so no binding exists with some fields null.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.ui.mine.CircleUserInfoView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCircleDetailCommentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * This is the same reference as rootView and getRoot, so changing properties through either one
   * affects the single root view.
   */
  public final ConstraintLayout clItem;

  public final TextView commentMsg;

  public final CircleUserInfoView commentUserInfo;

  public final ConstraintLayout conDetailCommentLike;

  public final ConstraintLayout conPostComment;

  public final ImageView ivComment;

  public final ImageView ivLike;

  public final TextView replyContent;

  /**
   * The field is declared as SleConstraintLayout, so the layout must use that class for this id,
   * not a plain ConstraintLayout.
   */
  public final SleConstraintLayout replyLayout;

  public final TextView replyName;

  public final TextView tvCommentCount;

  public final TextView tvLikeCount;

  public final View viewCommentBottom;

  private ItemCircleDetailCommentBinding(ConstraintLayout rootView,
      ConstraintLayout clItem, TextView commentMsg,
      CircleUserInfoView commentUserInfo,
      ConstraintLayout conDetailCommentLike,
      ConstraintLayout conPostComment, ImageView ivComment,
      ImageView ivLike, TextView replyContent,
      SleConstraintLayout replyLayout, TextView replyName,
      TextView tvCommentCount, TextView tvLikeCount,
      View viewCommentBottom) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.commentMsg = commentMsg;
    this.commentUserInfo = commentUserInfo;
    this.conDetailCommentLike = conDetailCommentLike;
    this.conPostComment = conPostComment;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.replyContent = replyContent;
    this.replyLayout = replyLayout;
    this.replyName = replyName;
    this.tvCommentCount = tvCommentCount;
    this.tvLikeCount = tvLikeCount;
    this.viewCommentBottom = viewCommentBottom;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCircleDetailCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCircleDetailCommentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached even when attachToParent is true, and added afterwards.
    // Attaching inside inflate would make it return the parent instead of the item root.
    View root = inflater.inflate(R.layout.item_circle_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCircleDetailCommentBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // The root view itself is the clItem layout.
      ConstraintLayout clItem = (ConstraintLayout) rootView;

      // The cast of rootView on the line above happens before any lookup. A root that is not a
      // ConstraintLayout therefore throws ClassCastException before the missing-view check can
      // run.
      id = R.id.commentMsg;
      TextView commentMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (commentMsg == null) {
        break missingId;
      }

      id = R.id.commentUserInfo;
      CircleUserInfoView commentUserInfo = (CircleUserInfoView) ViewBindings.findChildViewById(rootView, id);
      if (commentUserInfo == null) {
        break missingId;
      }

      id = R.id.con_detail_comment_like;
      ConstraintLayout conDetailCommentLike = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conDetailCommentLike == null) {
        break missingId;
      }

      id = R.id.con_post_comment;
      ConstraintLayout conPostComment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conPostComment == null) {
        break missingId;
      }

      id = R.id.iv_comment;
      ImageView ivComment = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.iv_like;
      ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.replyContent;
      TextView replyContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyContent == null) {
        break missingId;
      }

      id = R.id.replyLayout;
      SleConstraintLayout replyLayout = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (replyLayout == null) {
        break missingId;
      }

      id = R.id.replyName;
      TextView replyName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (replyName == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // viewCommentBottom is the last of twelve lookups. A missing view here is reported only when
      // all eleven before it were found.
      id = R.id.view_comment_bottom;
      View viewCommentBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewCommentBottom == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as clItem, matching the two fields.
      return new ItemCircleDetailCommentBinding((ConstraintLayout) rootView, clItem, commentMsg,
          commentUserInfo, conDetailCommentLike, conPostComment, ivComment, ivLike, replyContent,
          replyLayout, replyName, tvCommentCount, tvLikeCount, viewCommentBottom);
    }
    // Example: a layout lacking iv_like leaves id at R.id.iv_like, so the message ends with that
    // entry's id/iv_like name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
