/*
 * Binds the item_logistic_header layout to typed references. Its root is a LinearLayout rather
 * than a ConstraintLayout, and ten children are found under it: two CardViews, a SleTextButton, an
 * ImageView, two RecyclerViews and four TextViews. inflate produces the view tree and passes the
 * root to bind. bind resolves the ten ids one by one in a fixed order and builds one immutable
 * holder only if all are found; otherwise it throws with the first missing id's resource name. The
 * holder's final fields keep pointing at the views of that one tree.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLogisticHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView conTop;

  @NonNull
  public final SleTextButton copyOrder;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final TextView lookAllLogistic;

  @NonNull
  public final RecyclerView muiltLogisticRecy;

  @NonNull
  public final CardView totalItemLayout;

  /**
   * A separate view from muiltLogisticRecy. Both are RecyclerViews, so each id must point at its
   * own list in the layout.
   */
  @NonNull
  public final RecyclerView totallogisticRecy;

  /**
   * A TextView whose id, totalogistic, is distinct from totallogistic_recy. Swapping the two in
   * the layout would produce a ClassCastException in bind.
   */
  @NonNull
  public final TextView totalogistic;

  @NonNull
  public final TextView tvLogisticsName;

  @NonNull
  public final TextView tvOrderNum;

  /**
   * Private, so instances come only from bind after all ten views are resolved.
   */
  private ItemLogisticHeaderBinding(@NonNull LinearLayout rootView, @NonNull CardView conTop,
      @NonNull SleTextButton copyOrder, @NonNull ImageView ivBox, @NonNull TextView lookAllLogistic,
      @NonNull RecyclerView muiltLogisticRecy, @NonNull CardView totalItemLayout,
      @NonNull RecyclerView totallogisticRecy, @NonNull TextView totalogistic,
      @NonNull TextView tvLogisticsName, @NonNull TextView tvOrderNum) {
    this.rootView = rootView;
    this.conTop = conTop;
    this.copyOrder = copyOrder;
    this.ivBox = ivBox;
    this.lookAllLogistic = lookAllLogistic;
    this.muiltLogisticRecy = muiltLogisticRecy;
    this.totalItemLayout = totalItemLayout;
    this.totallogisticRecy = totallogisticRecy;
    this.totalogistic = totalogistic;
    this.tvLogisticsName = tvLogisticsName;
    this.tvOrderNum = tvOrderNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Narrows the ViewBinding return type to LinearLayout, matching the field.
    return rootView;
  }

  @NonNull
  public static ItemLogisticHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and addView below does the attaching. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_logistic_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticHeaderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups follow the field order. If only tv_order_num is missing, all nine earlier lookups
      // still run before the block exits and the error names tv_order_num.
      id = R.id.con_top;
      CardView conTop = ViewBindings.findChildViewById(rootView, id);
      if (conTop == null) {
        break missingId;
      }

      id = R.id.copy_order;
      SleTextButton copyOrder = ViewBindings.findChildViewById(rootView, id);
      if (copyOrder == null) {
        break missingId;
      }

      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.lookAllLogistic;
      TextView lookAllLogistic = ViewBindings.findChildViewById(rootView, id);
      if (lookAllLogistic == null) {
        break missingId;
      }

      id = R.id.muiltLogisticRecy;
      RecyclerView muiltLogisticRecy = ViewBindings.findChildViewById(rootView, id);
      if (muiltLogisticRecy == null) {
        break missingId;
      }

      id = R.id.totalItemLayout;
      CardView totalItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (totalItemLayout == null) {
        break missingId;
      }

      // Note that this id has the _recy suffix while the TextView below uses totalogistic. The two
      // differ in both spelling and expected type.
      id = R.id.totallogistic_recy;
      RecyclerView totallogisticRecy = ViewBindings.findChildViewById(rootView, id);
      if (totallogisticRecy == null) {
        break missingId;
      }

      id = R.id.totalogistic;
      TextView totalogistic = ViewBindings.findChildViewById(rootView, id);
      if (totalogistic == null) {
        break missingId;
      }

      id = R.id.tv_logistics_name;
      TextView tvLogisticsName = ViewBindings.findChildViewById(rootView, id);
      if (tvLogisticsName == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNum == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after all ten lookups succeed. Any other root type throws
      // ClassCastException here.
      return new ItemLogisticHeaderBinding((LinearLayout) rootView, conTop, copyOrder, ivBox,
          lookAllLogistic, muiltLogisticRecy, totalItemLayout, totallogisticRecy, totalogistic,
          tvLogisticsName, tvOrderNum);
    }
    // Only one id is ever reported, even when several views are absent, because the block exits at
    // the first null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
