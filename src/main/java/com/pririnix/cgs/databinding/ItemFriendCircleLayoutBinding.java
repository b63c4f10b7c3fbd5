/*
 * Binds a feed item layout made of an image RecyclerView, a user-info view, a collapsible text
 * view and two included sub-layouts. Each included sub-layout is wrapped in its own nested binding
 * rather than held as a raw view. Inflation always ends in bind, which looks children up in a
 * fixed order and hands each included sub-layout to that sub-layout's bind. It returns an object
 * that never changes afterwards, or throws with the resource name of the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.ui.mine.CircleUserInfoView;
import com.pririnix.cgs.widget.CollapsedTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFriendCircleLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView circleListImgRecy;

  @NonNull
  public final CircleUserInfoView circleListUserInfo;

  /**
   * Holds a nested binding, so views inside the included layout are reached through it. The
   * include's own view is its getRoot().
   */
  @NonNull
  public final LayoutPostListCommentLikeBinding includeCommentLike;

  @NonNull
  public final LayoutPostListReferenceBinding includeInnerReference;

  @NonNull
  public final CollapsedTextView tvCircleContent;

  private ItemFriendCircleLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView circleListImgRecy, @NonNull CircleUserInfoView circleListUserInfo,
      @NonNull LayoutPostListCommentLikeBinding includeCommentLike,
      @NonNull LayoutPostListReferenceBinding includeInnerReference,
      @NonNull CollapsedTextView tvCircleContent) {
    this.rootView = rootView;
    this.circleListImgRecy = circleListImgRecy;
    this.circleListUserInfo = circleListUserInfo;
    this.includeCommentLike = includeCommentLike;
    this.includeInnerReference = includeInnerReference;
    this.tvCircleContent = tvCircleContent;
  }

  @NonNull
  public static ItemFriendCircleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFriendCircleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and only when asked,
    // so attachToParent true needs a non-null parent or addView fails.
    View root = inflater.inflate(R.layout.item_friend_circle_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFriendCircleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so after a break id names the child whose lookup returned
    // null. For example, if circleListUserInfo and tvCircleContent are both absent,
    // circleListUserInfo is reported because it is checked earlier.
    missingId: {
      id = R.id.circleListImgRecy;
      RecyclerView circleListImgRecy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (circleListImgRecy == null) {
        break missingId;
      }

      id = R.id.circleListUserInfo;
      CircleUserInfoView circleListUserInfo = (CircleUserInfoView) ViewBindings.findChildViewById(rootView, id);
      if (circleListUserInfo == null) {
        break missingId;
      }

      // The view found under the include's id is treated as the sub-layout's root and passed to
      // that sub-layout's own bind. Only the include's presence is checked at this level.
      id = R.id.include_comment_like;
      View includeCommentLike = ViewBindings.findChildViewById(rootView, id);
      if (includeCommentLike == null) {
        break missingId;
      }
      LayoutPostListCommentLikeBinding binding_includeCommentLike = LayoutPostListCommentLikeBinding.bind(includeCommentLike);

      id = R.id.include_inner_reference;
      View includeInnerReference = ViewBindings.findChildViewById(rootView, id);
      if (includeInnerReference == null) {
        break missingId;
      }
      LayoutPostListReferenceBinding binding_includeInnerReference = LayoutPostListReferenceBinding.bind(includeInnerReference);

      id = R.id.tvCircleContent;
      CollapsedTextView tvCircleContent = (CollapsedTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCircleContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException instead of the
      // missing-view error.
      return new ItemFriendCircleLayoutBinding((ConstraintLayout) rootView, circleListImgRecy,
          circleListUserInfo, binding_includeCommentLike, binding_includeInnerReference,
          tvCircleContent);
    }
    // Turns the numeric id left by the failed lookup into its resource name, so the message
    // identifies the absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
