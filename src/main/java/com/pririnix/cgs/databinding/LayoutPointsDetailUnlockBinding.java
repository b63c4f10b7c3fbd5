/*
 * Holds typed references to the views of the layout_points_detail_unlock layout. The static
 * inflate methods inflate that layout and pass the result to bind, which looks up every required
 * child by ID and builds the binding, and getRoot returns the top ConstraintLayout. The fields are
 * final and are set once in the private constructor, so a caller gets a binding only through
 * inflate or bind, and every view in it is non-null.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPointsDetailUnlockBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvMustvip;

  @NonNull
  public final TextView tvUnlockCondition;

  @NonNull
  public final TextView tvUnlockTip;

  @NonNull
  public final View viewGeTop;

  private LayoutPointsDetailUnlockBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvDone,
      @NonNull TextView tvMustvip, @NonNull TextView tvUnlockCondition,
      @NonNull TextView tvUnlockTip, @NonNull View viewGeTop) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.tvMustvip = tvMustvip;
    this.tvUnlockCondition = tvUnlockCondition;
    this.tvUnlockTip = tvUnlockTip;
    this.viewGeTop = viewGeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsDetailUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a parent and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsDetailUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the parent is passed only so it can supply layout
    // params for the root. Attaching is done by the addView below, so the view tree is complete
    // before bind runs.
    View root = inflater.inflate(R.layout.layout_points_detail_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsDetailUnlockBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null and the
    // break leaves the labelled block, id still holds the missing ID for the code after the block
    // to name.
    missingId: {
      id = R.id.tv_done;
      TextView tvDone = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_mustvip;
      TextView tvMustvip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMustvip == null) {
        break missingId;
      }

      id = R.id.tv_unlock_condition;
      TextView tvUnlockCondition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockCondition == null) {
        break missingId;
      }

      id = R.id.tv_unlock_tip;
      TextView tvUnlockTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTip == null) {
        break missingId;
      }

      id = R.id.view_ge_top;
      // Kept as a plain View, so no cast is made on this child and any view class under this ID is
      // accepted.
      View viewGeTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGeTop == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; a different root would
      // throw ClassCastException here, after all five lookups succeeded.
      return new LayoutPointsDetailUnlockBinding((ConstraintLayout) rootView, tvDone, tvMustvip,
          tvUnlockCondition, tvUnlockTip, viewGeTop);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name,
    // so a missing tv_unlock_tip yields a message ending in that name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
