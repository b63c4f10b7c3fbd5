/*
 * Binds the item_logistic_view layout to typed references. The inflate methods build the view tree
 * and pass it to bind, which looks up eight child views by id and hands them, with the root, to
 * the private constructor. bind can also be called on its own for a tree already inflated from
 * this layout. Any child not found stops binding with an exception, so a returned instance holds
 * all eight views.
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

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;

public final class ItemLogisticViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGreen;

  @NonNull
  public final SleTextButton ivOrange;

  /**
   * A ConstraintLayout below the root, separate from rootView, because
   * ViewBindings.findChildViewById skips the view it is given.
   */
  @NonNull
  public final ConstraintLayout logisticRootView;

  @NonNull
  public final TextView tvAddressMsg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View viewBottomGe;

  @NonNull
  public final View viewLeftBottomLine;

  @NonNull
  public final View viewLeftTopLine;

  private ItemLogisticViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGreen,
      @NonNull SleTextButton ivOrange, @NonNull ConstraintLayout logisticRootView,
      @NonNull TextView tvAddressMsg, @NonNull TextView tvTime, @NonNull View viewBottomGe,
      @NonNull View viewLeftBottomLine, @NonNull View viewLeftTopLine) {
    this.rootView = rootView;
    this.ivGreen = ivGreen;
    this.ivOrange = ivOrange;
    this.logisticRootView = logisticRootView;
    this.tvAddressMsg = tvAddressMsg;
    this.tvTime = tvTime;
    this.viewBottomGe = viewBottomGe;
    this.viewLeftBottomLine = viewLeftBottomLine;
    this.viewLeftTopLine = viewLeftTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params from the XML are not applied until some container
   * adds the view.
   */
  @NonNull
  public static ItemLogisticViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only to build layout params, and is told not to attach, so bind
   * receives the layout root itself; attachToParent true then needs a non-null parent for addView.
   */
  @NonNull
  public static ItemLogisticViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistic_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticViewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first absent
    // child; with iv_green and tv_time both missing, only iv_green is reported.
    missingId: {
      id = R.id.iv_green;
      ImageView ivGreen = ViewBindings.findChildViewById(rootView, id);
      if (ivGreen == null) {
        break missingId;
      }

      id = R.id.iv_orange;
      SleTextButton ivOrange = ViewBindings.findChildViewById(rootView, id);
      if (ivOrange == null) {
        break missingId;
      }

      id = R.id.logistic_root_view;
      ConstraintLayout logisticRootView = ViewBindings.findChildViewById(rootView, id);
      if (logisticRootView == null) {
        break missingId;
      }

      id = R.id.tv_address_msg;
      TextView tvAddressMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressMsg == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      id = R.id.view_left_bottom_line;
      View viewLeftBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftBottomLine == null) {
        break missingId;
      }

      id = R.id.view_left_top_line;
      View viewLeftTopLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftTopLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root class passes every lookup and then
      // throws ClassCastException here.
      return new ItemLogisticViewBinding((ConstraintLayout) rootView, ivGreen, ivOrange,
          logisticRootView, tvAddressMsg, tvTime, viewBottomGe, viewLeftBottomLine, viewLeftTopLine);
    }
    // Reached only by a break; with iv_orange missing, the message ends in
    // com.pririnix.cgs:id/iv_orange.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
