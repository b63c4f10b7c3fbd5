/*
 * Holds typed references to the thirteen child views of the layout_machine_buy_commit_msg layout,
 * kept beside its ConstraintLayout root. Both inflate overloads end in bind, and a caller can also
 * pass an already inflated view straight to bind. bind looks up every child by id and throws if
 * any is absent. Only then does it call the private constructor, so every public field is non-null
 * once an instance exists.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutMachineBuyCommitMsgBinding implements ViewBinding {

  
  /**
   * bind casts the view it receives to ConstraintLayout, so a layout whose top element is any
   * other type fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout couponLayout; 

  public final ImageView ivGoSelectCoupon; 

  public final TextView tvBuyNumberLabel; 

  public final TextView tvCouponLabel; 

  public final TextView tvFinalPayPrice; 

  public final TextView tvFinalPayPriceLabel; 

  public final TextView tvMaxCoupon; 

  public final TextView tvName; 

  public final TextView tvNameLabel; 

  public final TextView tvNeedPayPrice; 

  public final TextView tvPayPriceLabel; 

  public final TextView tvProductBuyNumber; 

  public final TextView tvSelectCoupon; 


  

  /**
   * The parent is null, so LayoutInflater ignores the layout_* attributes on the layout's root
   * element, and the returned view has no layout parameters until something adds it to a parent.
   */
  public static LayoutMachineBuyCommitMsgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Satisfies ViewBinding with the same object getRootView returns, typed only as View.
   */
  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Inflation always passes false, so parent only supplies layout parameters, and the view is then
   * added by hand when asked. parent must be non-null when attachToParent is true, or addView
   * fails.
   */
  public static LayoutMachineBuyCommitMsgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_machine_buy_commit_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public ConstraintLayout getRootView() {
    return rootView;
  }

  private LayoutMachineBuyCommitMsgBinding(ConstraintLayout rootView, ConstraintLayout couponLayout, ImageView ivGoSelectCoupon, TextView tvBuyNumberLabel, TextView tvCouponLabel, TextView tvFinalPayPrice, TextView tvFinalPayPriceLabel, TextView tvMaxCoupon, TextView tvName, TextView tvNameLabel, TextView tvNeedPayPrice, TextView tvPayPriceLabel, TextView tvProductBuyNumber, TextView tvSelectCoupon) {
    this.rootView = rootView;
    this.couponLayout = couponLayout;this.ivGoSelectCoupon = ivGoSelectCoupon;this.tvBuyNumberLabel = tvBuyNumberLabel;this.tvCouponLabel = tvCouponLabel;this.tvFinalPayPrice = tvFinalPayPrice;this.tvFinalPayPriceLabel = tvFinalPayPriceLabel;this.tvMaxCoupon = tvMaxCoupon;this.tvName = tvName;this.tvNameLabel = tvNameLabel;this.tvNeedPayPrice = tvNeedPayPrice;this.tvPayPriceLabel = tvPayPriceLabel;this.tvProductBuyNumber = tvProductBuyNumber;this.tvSelectCoupon = tvSelectCoupon;
  }

  
  /**
   * Accepts any view inflated from this layout, however it was created. If a required child is
   * missing, it throws a NullPointerException naming the first id it could not find.
   */
  public static LayoutMachineBuyCommitMsgBinding bind(View rootView) {
    

    
    // Holds the id being looked up, so after a break it still names exactly the view that was
    // missing.
    int id;
    // Each lookup breaks out of this labelled block on null, so reaching the return means all
    // thirteen children were found. If several ids are missing, only the first in this order is
    // reported, for example couponLayout before any TextView.
    missingId: {
      id = R.id.couponLayout;
      // The result is assigned to the declared type, so a view with this id that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.iv_go_select_coupon;
      ImageView ivGoSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSelectCoupon == null) {
        break missingId;
      }

      id = R.id.tv_buy_number_label;
      TextView tvBuyNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_coupon_label;
      TextView tvCouponLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponLabel == null) {
        break missingId;
      }

      id = R.id.tv_final_pay_price;
      TextView tvFinalPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_final_pay_price_label;
      TextView tvFinalPayPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPayPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_max_coupon;
      TextView tvMaxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoupon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_name_label;
      TextView tvNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNameLabel == null) {
        break missingId;
      }

      id = R.id.tv_need_pay_price;
      TextView tvNeedPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_label;
      TextView tvPayPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_buy_number;
      TextView tvProductBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      return new LayoutMachineBuyCommitMsgBinding((ConstraintLayout) rootView, couponLayout, ivGoSelectCoupon,
          tvBuyNumberLabel, tvCouponLabel, tvFinalPayPrice, tvFinalPayPriceLabel, tvMaxCoupon, tvName,
          tvNameLabel, tvNeedPayPrice, tvPayPriceLabel, tvProductBuyNumber, tvSelectCoupon);
    }
    // Turns the numeric id into its resource name, for example "com.pririnix.cgs:id/tv_name", so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // This local and the block label share the name missingId without clashing, because Java keeps
    // labels in a separate namespace.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
