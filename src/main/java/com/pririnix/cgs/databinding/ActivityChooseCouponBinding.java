/*
 * Wraps the activity_choose_coupon layout in an object exposing its ConstraintLayout root plus two
 * text views, two RecyclerViews and a GachaSwipeRefreshLayout as typed final fields. Both inflate
 * overloads end in bind, which finds the five children in field order and either builds the
 * instance or throws a NullPointerException naming the first id not found.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityChooseCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView canUseCoupon;

  @NonNull
  public final RecyclerView canUseRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout chooseCouponRefresh;

  @NonNull
  public final TextView noUseCoupon;

  @NonNull
  public final RecyclerView noUseRecycle;

  private ActivityChooseCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView canUseCoupon, @NonNull RecyclerView canUseRecycle,
      @NonNull GachaSwipeRefreshLayout chooseCouponRefresh, @NonNull TextView noUseCoupon,
      @NonNull RecyclerView noUseRecycle) {
    this.rootView = rootView;
    this.canUseCoupon = canUseCoupon;
    this.canUseRecycle = canUseRecycle;
    this.chooseCouponRefresh = chooseCouponRefresh;
    this.noUseCoupon = noUseCoupon;
    this.noUseRecycle = noUseRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the inflated layout root, not the parent;
    // attaching is left to addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_choose_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseCouponBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id.
    int id;
    // Lookups run from canUseCoupon to noUseRecycle; if chooseCouponRefresh is absent, id holds
    // R.id.chooseCouponRefresh at the break and the two views already found are dropped.
    missingId: {
      id = R.id.canUseCoupon;
      TextView canUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (canUseCoupon == null) {
        break missingId;
      }

      id = R.id.canUseRecycle;
      RecyclerView canUseRecycle = ViewBindings.findChildViewById(rootView, id);
      if (canUseRecycle == null) {
        break missingId;
      }

      id = R.id.chooseCouponRefresh;
      GachaSwipeRefreshLayout chooseCouponRefresh = ViewBindings.findChildViewById(rootView, id);
      if (chooseCouponRefresh == null) {
        break missingId;
      }

      id = R.id.noUseCoupon;
      TextView noUseCoupon = ViewBindings.findChildViewById(rootView, id);
      if (noUseCoupon == null) {
        break missingId;
      }

      id = R.id.noUseRecycle;
      RecyclerView noUseRecycle = ViewBindings.findChildViewById(rootView, id);
      if (noUseRecycle == null) {
        break missingId;
      }

      // Only reached with all five children found; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ActivityChooseCouponBinding((ConstraintLayout) rootView, canUseCoupon,
          canUseRecycle, chooseCouponRefresh, noUseCoupon, noUseRecycle);
    }
    // Resolves the id left by the failed lookup to its package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
