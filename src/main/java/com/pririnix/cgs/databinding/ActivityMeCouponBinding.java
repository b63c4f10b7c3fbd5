/*
 * Binds the activity_me_coupon layout, whose root is a LinearLayout, to typed fields for its
 * GachaSwipeRefreshLayout and RecyclerView. inflate builds the tree and passes the root to bind,
 * which requires both children by id and throws a NullPointerException naming the first one that
 * is absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

/**
 * View Binding for the R.layout.activity_me_coupon resource layout file.
 */
public final class ActivityMeCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GachaSwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  private ActivityMeCouponBinding(@NonNull LinearLayout rootView,
      @NonNull GachaSwipeRefreshLayout refreshView, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params; attaching, when requested, happens afterwards
    // through addView. A true attachToParent with a null parent therefore fails at that call.
    View root = inflater.inflate(R.layout.activity_me_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMeCouponBinding bind(@NonNull View rootView) {
    int id;
    // refreshView is checked before rvData, so if both are absent the message names refreshView.
    missingId: {
      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityMeCouponBinding((LinearLayout) rootView, refreshView, rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
