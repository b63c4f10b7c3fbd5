/*
 * Binds the layout_post_list_comment_like layout, which groups three inner ConstraintLayouts,
 * three ImageViews and three TextViews under a ConstraintLayout root. inflate builds the tree and
 * passes its root to bind. bind resolves the nine children in the order of the fields and
 * constructs the binding only when every one is found; otherwise it throws, naming the first
 * absent ID. The inner ConstraintLayouts are fields of their own, so callers can reach them
 * directly, apart from the root returned by getRoot.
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

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPostListCommentLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, as are conPostLike and conPostShare, and the lookup in bind casts
   * to that class.
   */
  @NonNull
  public final ConstraintLayout conPostComment;

  @NonNull
  public final ConstraintLayout conPostLike;

  @NonNull
  public final ConstraintLayout conPostShare;

  @NonNull
  public final ImageView ivComment;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvCommentShare;

  @NonNull
  public final TextView tvLikeCount;

  private LayoutPostListCommentLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conPostComment, @NonNull ConstraintLayout conPostLike,
      @NonNull ConstraintLayout conPostShare, @NonNull ImageView ivComment,
      @NonNull ImageView ivLike, @NonNull ImageView ivShare, @NonNull TextView tvCommentCount,
      @NonNull TextView tvCommentShare, @NonNull TextView tvLikeCount) {
    this.rootView = rootView;
    this.conPostComment = conPostComment;
    this.conPostLike = conPostLike;
    this.conPostShare = conPostShare;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.tvCommentCount = tvCommentCount;
    this.tvCommentShare = tvCommentShare;
    this.tvLikeCount = tvLikeCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostListCommentLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostListCommentLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means the inflater returns the
    // layout's own root, so bind always receives that root and never the parent.
    View root = inflater.inflate(R.layout.layout_post_list_comment_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostListCommentLikeBinding bind(@NonNull View rootView) {
    int id;
    // Nine lookups run in order. For example, if iv_like and tv_like_count are both missing, the
    // three containers and iv_comment are found and iv_like fails on the fifth step. The exception
    // names iv_like, and tv_like_count is never checked.
    missingId: {
      id = R.id.con_post_comment;
      // findChildViewById searches the root's descendants, so these children can sit inside one of
      // the nested ConstraintLayouts and still be found.
      ConstraintLayout conPostComment = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conPostComment == null) {
        break missingId;
      }

      id = R.id.con_post_like;
      ConstraintLayout conPostLike = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conPostLike == null) {
        break missingId;
      }

      id = R.id.con_post_share;
      ConstraintLayout conPostShare = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conPostShare == null) {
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

      id = R.id.iv_share;
      ImageView ivShare = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentCount == null) {
        break missingId;
      }

      id = R.id.tv_comment_share;
      TextView tvCommentShare = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommentShare == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
        break missingId;
      }

      // All nine views are non-null at this point, and the root itself must be a ConstraintLayout
      // or the cast throws.
      return new LayoutPostListCommentLikeBinding((ConstraintLayout) rootView, conPostComment,
          conPostLike, conPostShare, ivComment, ivLike, ivShare, tvCommentCount,
          tvCommentShare, tvLikeCount);
    }
    // id still holds the ID of the lookup that returned null, so its resource name becomes the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
