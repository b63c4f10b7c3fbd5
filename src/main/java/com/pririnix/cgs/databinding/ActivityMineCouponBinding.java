/*
 * Binds the activity_mine_coupon layout to typed fields for a DslTabLayout, a ViewPager2 and an
 * ImageView under a LinearLayout root. inflate builds the tree, and bind resolves the three ids in
 * the order couponTab, couponVP, ivBack. The first absent id ends binding with a
 * NullPointerException carrying its resource name.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;

/**
 * View Binding for the R.layout.activity_mine_coupon resource layout file.
 */
public final class ActivityMineCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DslTabLayout couponTab;

  @NonNull
  public final ViewPager2 couponVP;

  @NonNull
  public final ImageView ivBack;

  private ActivityMineCouponBinding(@NonNull LinearLayout rootView,
      @NonNull DslTabLayout couponTab, @NonNull ViewPager2 couponVP, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.couponTab = couponTab;
    this.couponVP = couponVP;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does it when asked, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mine_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineCouponBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. When a lookup returns null, the value left in id is
    // exactly that view's id, which the error message below uses.
    missingId: {
      id = R.id.couponTab;
      DslTabLayout couponTab = ViewBindings.findChildViewById(rootView, id);
      if (couponTab == null) {
        break missingId;
      }

      id = R.id.couponVP;
      ViewPager2 couponVP = ViewBindings.findChildViewById(rootView, id);
      if (couponVP == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ActivityMineCouponBinding((LinearLayout) rootView, couponTab, couponVP, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
