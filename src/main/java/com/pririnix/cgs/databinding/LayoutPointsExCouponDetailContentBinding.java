/*
 * Binds the layout_points_ex_coupon_detail_content layout to typed fields. inflate builds the view
 * tree from that layout and calls bind. bind finds the ExPointMoneyView and the four TextViews
 * under the root and fails on the first one that is absent, and getRoot exposes the
 * ConstraintLayout at the top. Nothing is shared between instances; each binding keeps only the
 * views found when it was made.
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

public final class LayoutPointsExCouponDetailContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExPointMoneyView exCoinPointView;

  @NonNull
  public final TextView tvDiscountLimit;

  @NonNull
  public final TextView tvExDetailTitle;

  @NonNull
  public final TextView tvLimitCount;

  @NonNull
  public final TextView tvStockCount;

  private LayoutPointsExCouponDetailContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExPointMoneyView exCoinPointView, @NonNull TextView tvDiscountLimit,
      @NonNull TextView tvExDetailTitle, @NonNull TextView tvLimitCount,
      @NonNull TextView tvStockCount) {
    this.rootView = rootView;
    this.exCoinPointView = exCoinPointView;
    this.tvDiscountLimit = tvDiscountLimit;
    this.tvExDetailTitle = tvExDetailTitle;
    this.tvLimitCount = tvLimitCount;
    this.tvStockCount = tvStockCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsExCouponDetailContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form for a detached root; it delegates to the three-argument inflate with a null
    // parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsExCouponDetailContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; when requested, it is done just after by addView,
    // and in either case bind works on the layout's own root.
    View root = inflater.inflate(R.layout.layout_points_ex_coupon_detail_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsExCouponDetailContentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, ex_coin_point_view first and tv_stock_count last, so if two
    // views are missing the exception names the earlier one.
    missingId: {
      id = R.id.ex_coin_point_view;
      // findChildViewById searches the descendants of rootView, not rootView itself, and the cast
      // expects the view with this ID to be an ExPointMoneyView; another type throws
      // ClassCastException rather than reaching the break.
      ExPointMoneyView exCoinPointView = (ExPointMoneyView) ViewBindings.findChildViewById(rootView, id);
      if (exCoinPointView == null) {
        break missingId;
      }

      id = R.id.tv_discount_limit;
      TextView tvDiscountLimit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountLimit == null) {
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

      id = R.id.tv_stock_count;
      TextView tvStockCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvStockCount == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned a view, which is what lets every field be
      // non-null.
      return new LayoutPointsExCouponDetailContentBinding((ConstraintLayout) rootView,
          exCoinPointView, tvDiscountLimit, tvExDetailTitle, tvLimitCount, tvStockCount);
    }
    // id here is the ID of the lookup that just failed, because each step writes id before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
