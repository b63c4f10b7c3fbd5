/*
 * Binds the layout_points_ex_product_detail_content layout, giving typed access to one
 * ExPointMoneyView and five TextViews under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind checks the six IDs one after another and builds the binding only if all
 * of them exist; otherwise it throws with the name of the first missing ID. The binding holds no
 * other state, and getRoot returns the same root that bind was given.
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
import com.pririnix.cgs.widget.ExPointMoneyView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPointsExProductDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExPointMoneyView exPointMoneyView;

  @NonNull
  public final TextView tvExDetailTitle;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final TextView tvPostageDesc;

  @NonNull
  public final TextView tvStampCount;

  @NonNull
  public final TextView tvStockCount;

  private LayoutPointsExProductDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExPointMoneyView exPointMoneyView, @NonNull TextView tvExDetailTitle,
      @NonNull TextView tvLimitCount, @NonNull TextView tvPostageDesc,
      @NonNull TextView tvStampCount, @NonNull TextView tvStockCount) {
    this.rootView = rootView;
    this.exPointMoneyView = exPointMoneyView;
    this.tvExDetailTitle = tvExDetailTitle;
    this.tvLimitCount = tvLimitCount;
    this.tvPostageDesc = tvPostageDesc;
    this.tvStampCount = tvStampCount;
    this.tvStockCount = tvStockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsExProductDetailContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shortcut for a root that is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsExProductDetailContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true, the root is added to parent with
    // addView before bind runs.
    View root = inflater.inflate(R.layout.layout_points_ex_product_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsExProductDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in the order of the fields. For example, if tv_postage_desc and
    // tv_stamp_count are both absent, the first three steps succeed and tv_postage_desc fails on
    // the fourth. id then holds tv_postage_desc, and the check for tv_stamp_count never runs.
    missingId: {
      id = R.id.ex_point_money_view;
      // The search covers only the views below rootView, so an ID placed on the root itself would
      // count as missing.
      ExPointMoneyView exPointMoneyView = (ExPointMoneyView) ViewBindings.findChildViewById(rootView, id);
      if (exPointMoneyView == null) {
        break missingId;
      }

      id = R.id.tv_ex_detail_title;
      TextView tvExDetailTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExDetailTitle == null) {
        break missingId;
      }

      id = R.id.tv_limit_count;
      TextView tvLimitCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimitCount == null) {
        break missingId;
      }

      id = R.id.tv_postage_desc;
      TextView tvPostageDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostageDesc == null) {
        break missingId;
      }

      id = R.id.tv_stamp_count;
      TextView tvStampCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStampCount == null) {
        break missingId;
      }

      id = R.id.tv_stock_count;
      TextView tvStockCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      // All six views are non-null here, so every @NonNull field holds a real view; the cast
      // requires the root to be a ConstraintLayout.
      return new LayoutPointsExProductDetailContentBinding((ConstraintLayout) rootView,
          exPointMoneyView, tvExDetailTitle, tvLimitCount, tvPostageDesc, tvStampCount,
          tvStockCount);
    }
    // Turns the failed ID into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
