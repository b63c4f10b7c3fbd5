/*
 * Binds the layout_machine_pay_view layout. Fifteen child views, including the app's
 * BuyAgreementView and PayLayout widgets, are found by id and kept as public final fields beside
 * the ConstraintLayout root. Both inflate overloads lead into bind, which checks each lookup
 * before running the private constructor, so a built instance never holds a null field. Any
 * missing id ends bind with a NullPointerException instead of a partly filled binding.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.BuyAgreementView;
import com.pririnix.cgs.widget.PayLayout;

public final class LayoutMachinePayViewBinding implements ViewBinding {

  
  /**
   * bind casts the view it receives to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout conLotteryContainer; 

  public final ConstraintLayout conSelectCoupon; 

  /**
   * Typed as BuyAgreementView, so the view with id gachaAgree must be that class or a subclass, or
   * bind throws ClassCastException.
   */
  public final BuyAgreementView gachaAgree; 

  public final ScrollView gachaScroll; 

  /**
   * Like gachaAgree, the psv_view child must be a PayLayout or a subclass for the typed lookup in
   * bind to succeed.
   */
  public final PayLayout psvView; 

  public final TextView tvCouponPrice; 

  public final TextView tvLotteryCount; 

  public final TextView tvLotteryFive; 

  public final TextView tvLotteryOne; 

  public final TextView tvLotteryThree; 

  public final TextView tvMaxCoupon; 

  public final TextView tvPayDesc; 

  public final TextView tvPurchaseCount; 

  public final TextView tvSelectCoupon; 

  public final TextView tvSelectPayChannel; 


  

  /**
   * With a null parent, the root element's layout_* attributes are dropped, and the view has no
   * layout parameters until it is added somewhere.
   */
  public static LayoutMachinePayViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Returns the ConstraintLayout root widened to View, as ViewBinding requires.
   */
  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Passing false to the inflater lets parent provide layout parameters without attaching. addView
   * then attaches only on request, which requires a non-null parent in that case.
   */
  public static LayoutMachinePayViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_machine_pay_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public ConstraintLayout getRootView() {
    return rootView;
  }

  private LayoutMachinePayViewBinding(ConstraintLayout rootView, ConstraintLayout conLotteryContainer, ConstraintLayout conSelectCoupon, BuyAgreementView gachaAgree, ScrollView gachaScroll, PayLayout psvView, TextView tvCouponPrice, TextView tvLotteryCount, TextView tvLotteryFive, TextView tvLotteryOne, TextView tvLotteryThree, TextView tvMaxCoupon, TextView tvPayDesc, TextView tvPurchaseCount, TextView tvSelectCoupon, TextView tvSelectPayChannel) {
    this.rootView = rootView;
    this.conLotteryContainer = conLotteryContainer;this.conSelectCoupon = conSelectCoupon;this.gachaAgree = gachaAgree;this.gachaScroll = gachaScroll;this.psvView = psvView;this.tvCouponPrice = tvCouponPrice;this.tvLotteryCount = tvLotteryCount;this.tvLotteryFive = tvLotteryFive;this.tvLotteryOne = tvLotteryOne;this.tvLotteryThree = tvLotteryThree;this.tvMaxCoupon = tvMaxCoupon;this.tvPayDesc = tvPayDesc;this.tvPurchaseCount = tvPurchaseCount;this.tvSelectCoupon = tvSelectCoupon;this.tvSelectPayChannel = tvSelectPayChannel;
  }

  
  /**
   * Looks up the fifteen children of a view inflated from this layout, in the fixed order below,
   * and either returns a complete binding or throws.
   */
  public static LayoutMachinePayViewBinding bind(View rootView) {
    

    
    // Tracks the id of the current lookup, so that after a break the error message names the view
    // that was absent.
    int id;
    // A break from anywhere in this block skips the return and falls through to the exception
    // below, so only the first missing id in lookup order is reported.
    missingId: {
      id = R.id.con_lottery_container;
      ConstraintLayout conLotteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (conLotteryContainer == null) {
        break missingId;
      }

      id = R.id.con_select_coupon;
      ConstraintLayout conSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (conSelectCoupon == null) {
        break missingId;
      }

      id = R.id.gachaAgree;
      // The generic result is assigned to BuyAgreementView, so a view of another class found at
      // this id fails with ClassCastException, not with the missing-view message.
      BuyAgreementView gachaAgree = ViewBindings.findChildViewById(rootView, id);
      if (gachaAgree == null) {
        break missingId;
      }

      id = R.id.gachaScroll;
      ScrollView gachaScroll = ViewBindings.findChildViewById(rootView, id);
      if (gachaScroll == null) {
        break missingId;
      }

      id = R.id.psv_view;
      PayLayout psvView = ViewBindings.findChildViewById(rootView, id);
      if (psvView == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_lottery_count;
      TextView tvLotteryCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryCount == null) {
        break missingId;
      }

      id = R.id.tv_lottery_five;
      TextView tvLotteryFive = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryFive == null) {
        break missingId;
      }

      id = R.id.tv_lottery_one;
      TextView tvLotteryOne = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryOne == null) {
        break missingId;
      }

      id = R.id.tv_lottery_three;
      TextView tvLotteryThree = ViewBindings.findChildViewById(rootView, id);
      if (tvLotteryThree == null) {
        break missingId;
      }

      id = R.id.tv_max_coupon;
      TextView tvMaxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoupon == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      // This id is written in camel case, unlike most ids here. It must keep exactly this spelling
      // in the layout for the lookup to find it.
      id = R.id.tvPurchaseCount;
      TextView tvPurchaseCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchaseCount == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      id = R.id.tv_select_pay_channel;
      TextView tvSelectPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPayChannel == null) {
        break missingId;
      }

      // Arguments must follow the private constructor's parameter order. Many are TextViews, so
      // swapping two would still compile but bind the wrong views to the fields.
      return new LayoutMachinePayViewBinding((ConstraintLayout) rootView, conLotteryContainer, conSelectCoupon,
          gachaAgree, gachaScroll, psvView, tvCouponPrice, tvLotteryCount, tvLotteryFive, tvLotteryOne,
          tvLotteryThree, tvMaxCoupon, tvPayDesc, tvPurchaseCount, tvSelectCoupon, tvSelectPayChannel);
    }
    // Resolves the id to a name such as "com.pririnix.cgs:id/tv_pay_desc" for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, with id holding the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
