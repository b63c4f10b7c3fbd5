/*
 * Holds the fragment_mine_coupon layout's root together with its tab layout and ViewPager2, both
 * found by id. Either inflate overload produces the tree and calls bind. bind checks couponTab and
 * then couponVP, and builds the holder only if both exist.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMineCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout couponTab;

  @NonNull
  public final ViewPager2 couponVP;

  private FragmentMineCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout couponTab, @NonNull ViewPager2 couponVP) {
    this.rootView = rootView;
    this.couponTab = couponTab;
    this.couponVP = couponVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching so bind gets it back directly; attaching, when
    // requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineCouponBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // If couponTab is missing, id still equals R.id.couponTab at the exit, and couponVP is never
    // looked up; only the first absent id is reported.
    missingId: {
      id = R.id.couponTab;
      DslTabLayout couponTab = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (couponTab == null) {
        break missingId;
      }

      id = R.id.couponVP;
      ViewPager2 couponVP = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (couponVP == null) {
        break missingId;
      }

      return new FragmentMineCouponBinding((ConstraintLayout) rootView, couponTab, couponVP);
    }
    // getResourceName turns the integer id into its full resource name, so the exception text
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
