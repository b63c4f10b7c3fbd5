/*
 * Binds the eight child views of activity_feedback to final typed fields. inflate builds the view
 * tree and delegates to bind, which looks up each id beneath the root. bind either returns a
 * binding holding those references or throws a NullPointerException naming the first id it could
 * not find. Nothing changes after construction, and getRoot hands back the bound root.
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

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout <code>activity_feedback.xml</code>.
 * This class holds references to views in the layout,
 * as well as a method to inflate the layout.
 */
public final class ActivityFeedbackBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's outer tag must stay a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBack;

  /**
   * Held with its custom round-button type, so callers reach that type's methods without a cast.
   */
  @NonNull
  public final OqsCommonButtonRoundView kefuBtn;

  @NonNull
  public final TextView mineFeedBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The field name differs from the XML id swipe_refresh_layout; renaming that id means changing
   * the lookup in bind, not only this field.
   */
  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout titleLayout;

  @NonNull
  public final TextView tvFeedbackCount;

  @NonNull
  public final TextView tvTitle;

  private ActivityFeedbackBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBack,
      @NonNull OqsCommonButtonRoundView kefuBtn, @NonNull TextView mineFeedBack,
      @NonNull RecyclerView recyclerView,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull ConstraintLayout titleLayout, @NonNull TextView tvFeedbackCount,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.kefuBtn = kefuBtn;
    this.mineFeedBack = mineFeedBack;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.titleLayout = titleLayout;
    this.tvFeedbackCount = tvFeedbackCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout parameters from XML are not applied to any
    // container.
    return ActivityFeedbackBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve layout parameters; attaching is left to the check below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityFeedbackBinding.bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // Lookups run in the order the fields are declared, and id tracks the current one. If only
    // tvTitle is missing, the seven earlier lookups succeed and the message names tvTitle.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.kefuBtn;
      OqsCommonButtonRoundView kefuBtn = ViewBindings.findChildViewById(rootView, id);
      if (kefuBtn == null) {
        break missingId;
      }

      id = R.id.mineFeedBack;
      TextView mineFeedBack = ViewBindings.findChildViewById(rootView, id);
      if (mineFeedBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_feedback_count;
      TextView tvFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups have returned non-null views; the argument order must
      // match the constructor's parameter order.
      return new ActivityFeedbackBinding((ConstraintLayout) rootView, imgBack, kefuBtn, mineFeedBack,
          recyclerView, swipeRefreshLayout, titleLayout, tvFeedbackCount, tvTitle);
    }
    // Converts the failing integer id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
