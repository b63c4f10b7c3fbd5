/*
 * Binds the activity_circle_detail layout. Besides typed final fields for its plain child views,
 * it holds two nested binding objects for included layouts, so the whole tree is reached from one
 * instance. Either inflate overload inflates the layout and calls bind, which looks up each child
 * by id in field order, hands the two included roots to their own bind methods, and only then runs
 * the private constructor. An id not found ends the lookups with a NullPointerException that names
 * it, and the root must be a ConstraintLayout for the final cast to succeed.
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
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.ui.mine.CircleUserInfoView;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.SimpleStrokeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCircleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout circleDetailActionLayout;

  @NonNull
  public final TextView circleDetailCommentCount;

  @NonNull
  public final RecyclerView circleDetailRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout circleDetailRefresh;

  @NonNull
  public final RecyclerView circleListImgRecy;

  @NonNull
  public final CircleUserInfoView circleListUserInfo;

  @NonNull
  public final TextView emptyComment;

  @NonNull
  public final ConstraintLayout emptyContent;

  /**
   * Holds the binding built from the included view, not the View itself; the id looked up for it
   * is R.id.empty_view, spelled with underscores unlike the field.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  /**
   * Likewise the nested binding for the view with id include_inner_reference, built by
   * LayoutPostListReferenceBinding.bind while this class's bind runs.
   */
  @NonNull
  public final LayoutPostListReferenceBinding includeInnerReference;

  @NonNull
  public final ImageView ivDetailComment;

  @NonNull
  public final ImageView ivDetailShare;

  @NonNull
  public final ImageView ivDetailZan;

  @NonNull
  public final SleConstraintLayout shareConstent;

  @NonNull
  public final TextView tvCircleContent;

  @NonNull
  public final SimpleStrokeTextView tvDetailComment;

  @NonNull
  public final SimpleStrokeTextView tvDetailShare;

  @NonNull
  public final SimpleStrokeTextView tvDetailZan;

  /**
   * Takes the two nested bindings rather than their root views, so they must be created before
   * this runs; like the other fields, they are only stored.
   */
  private ActivityCircleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout circleDetailActionLayout,
      @NonNull TextView circleDetailCommentCount, @NonNull RecyclerView circleDetailRecycle,
      @NonNull GachaSwipeRefreshLayout circleDetailRefresh,
      @NonNull RecyclerView circleListImgRecy, @NonNull CircleUserInfoView circleListUserInfo,
      @NonNull TextView emptyComment, @NonNull ConstraintLayout emptyContent,
      @NonNull EmptyViewBinding emptyView,
      @NonNull LayoutPostListReferenceBinding includeInnerReference,
      @NonNull ImageView ivDetailComment, @NonNull ImageView ivDetailShare,
      @NonNull ImageView ivDetailZan, @NonNull SleConstraintLayout shareConstent,
      @NonNull TextView tvCircleContent, @NonNull SimpleStrokeTextView tvDetailComment,
      @NonNull SimpleStrokeTextView tvDetailShare, @NonNull SimpleStrokeTextView tvDetailZan) {
    this.rootView = rootView;
    this.circleDetailActionLayout = circleDetailActionLayout;
    this.circleDetailCommentCount = circleDetailCommentCount;
    this.circleDetailRecycle = circleDetailRecycle;
    this.circleDetailRefresh = circleDetailRefresh;
    this.circleListImgRecy = circleListImgRecy;
    this.circleListUserInfo = circleListUserInfo;
    this.emptyComment = emptyComment;
    this.emptyContent = emptyContent;
    this.emptyView = emptyView;
    this.includeInnerReference = includeInnerReference;
    this.ivDetailComment = ivDetailComment;
    this.ivDetailShare = ivDetailShare;
    this.ivDetailZan = ivDetailZan;
    this.shareConstent = shareConstent;
    this.tvCircleContent = tvCircleContent;
    this.tvDetailComment = tvDetailComment;
    this.tvDetailShare = tvDetailShare;
    this.tvDetailZan = tvDetailZan;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other binding classes, attachToRoot is false so the layout root is returned and
    // bound even when a parent is given; a parent still shapes the LayoutParams and must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_circle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Children inside the two included layouts are not looked up here; checking them is left to the
   * nested bind calls, which run in the middle of this method's lookups.
   */
  @NonNull
  public static ActivityCircleDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.circleDetailActionLayout;
      ConstraintLayout circleDetailActionLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleDetailActionLayout == null) {
        break missingId;
      }

      id = R.id.circleDetailCommentCount;
      TextView circleDetailCommentCount = ViewBindings.findChildViewById(rootView, id);
      if (circleDetailCommentCount == null) {
        break missingId;
      }

      id = R.id.circleDetailRecycle;
      RecyclerView circleDetailRecycle = ViewBindings.findChildViewById(rootView, id);
      if (circleDetailRecycle == null) {
        break missingId;
      }

      id = R.id.circleDetailRefresh;
      GachaSwipeRefreshLayout circleDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (circleDetailRefresh == null) {
        break missingId;
      }

      id = R.id.circleListImgRecy;
      RecyclerView circleListImgRecy = ViewBindings.findChildViewById(rootView, id);
      if (circleListImgRecy == null) {
        break missingId;
      }

      id = R.id.circleListUserInfo;
      CircleUserInfoView circleListUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (circleListUserInfo == null) {
        break missingId;
      }

      id = R.id.emptyComment;
      TextView emptyComment = ViewBindings.findChildViewById(rootView, id);
      if (emptyComment == null) {
        break missingId;
      }

      id = R.id.emptyContent;
      ConstraintLayout emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }

      id = R.id.empty_view;
      // The include is fetched as a plain View, since only its presence under this id is checked
      // here; its inner views are handled by EmptyViewBinding.bind on the next step.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception thrown by the nested bind leaves this
      // method directly instead of going through the missing-id throw at the end.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      // Same two-step pattern: find the include by id, then bind it with its own binding class.
      id = R.id.include_inner_reference;
      View includeInnerReference = ViewBindings.findChildViewById(rootView, id);
      if (includeInnerReference == null) {
        break missingId;
      }
      LayoutPostListReferenceBinding binding_includeInnerReference = LayoutPostListReferenceBinding.bind(includeInnerReference);

      id = R.id.ivDetailComment;
      ImageView ivDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailComment == null) {
        break missingId;
      }

      id = R.id.ivDetailShare;
      ImageView ivDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailShare == null) {
        break missingId;
      }

      id = R.id.ivDetailZan;
      ImageView ivDetailZan = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailZan == null) {
        break missingId;
      }

      id = R.id.shareConstent;
      SleConstraintLayout shareConstent = ViewBindings.findChildViewById(rootView, id);
      if (shareConstent == null) {
        break missingId;
      }

      id = R.id.tvCircleContent;
      TextView tvCircleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCircleContent == null) {
        break missingId;
      }

      id = R.id.tvDetailComment;
      SimpleStrokeTextView tvDetailComment = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailComment == null) {
        break missingId;
      }

      id = R.id.tvDetailShare;
      SimpleStrokeTextView tvDetailShare = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailShare == null) {
        break missingId;
      }

      // Last lookup; a failure here discards every view and both nested bindings already built.
      id = R.id.tvDetailZan;
      SimpleStrokeTextView tvDetailZan = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailZan == null) {
        break missingId;
      }

      // Passes the nested binding objects, not the raw include views, into the two binding slots;
      // arguments must keep the constructor's order, where the bindings sit between emptyContent
      // and ivDetailComment.
      return new ActivityCircleDetailBinding((ConstraintLayout) rootView, circleDetailActionLayout,
          circleDetailCommentCount, circleDetailRecycle, circleDetailRefresh, circleListImgRecy,
          circleListUserInfo, emptyComment, emptyContent, binding_emptyView, binding_includeInnerReference,
          ivDetailComment, ivDetailShare, ivDetailZan, shareConstent, tvCircleContent,
          tvDetailComment, tvDetailShare, tvDetailZan);
    }
    // id still holds the lookup that failed, for example R.id.include_inner_reference if that
    // include is missing, which resolves to a name ending in id/include_inner_reference in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
