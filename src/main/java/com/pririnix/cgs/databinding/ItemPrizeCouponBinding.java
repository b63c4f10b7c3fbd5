/*
 * Wraps the item_prize_coupon layout so callers reach its sixteen child views through typed final
 * fields instead of repeated lookups. Control runs from inflate, which builds the view tree and
 * may attach it, to bind, which finds each child by id in a fixed order and passes them all to the
 * private constructor. The only way to get an instance is through bind. bind either returns a
 * binding with every field set or throws, so a returned instance never holds a null view.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds only view references, so one instance belongs to one inflated tree; working on a different
 * tree means calling bind again.
 */
public final class ItemPrizeCouponBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout because bind casts the root to that class; callers
   * reach it through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and assigned once by the constructor, so it keeps pointing
   * at the view bind found for that id.
   */
  @NonNull
  public final ImageView couponBgImg;

  @NonNull
  public final SleTextButton couponDesc;

  @NonNull
  public final ImageView couponLable;

  @NonNull
  public final View couponLine;

  @NonNull
  public final TextView couponPrice;

  @NonNull
  public final TextView couponPriceFlag;

  @NonNull
  public final TextView couponPriceZhe;

  @NonNull
  public final TextView couponTime;

  @NonNull
  public final TextView couponTip;

  @NonNull
  public final TextView couponTitle;

  @NonNull
  public final SleTextButton couponType;

  @NonNull
  public final SleTextButton couponUseBtn;

  @NonNull
  public final TextView couponUseTip;

  @NonNull
  public final View descLine;

  @NonNull
  public final ImageView disCouponBgImg;

  @NonNull
  public final LinearLayout priceLayout;

  /**
   * Private so that construction goes through bind, which has already checked every argument for
   * null.
   */
  private ItemPrizeCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView couponBgImg,
      @NonNull SleTextButton couponDesc, @NonNull ImageView couponLable, @NonNull View couponLine,
      @NonNull TextView couponPrice, @NonNull TextView couponPriceFlag,
      @NonNull TextView couponPriceZhe, @NonNull TextView couponTime, @NonNull TextView couponTip,
      @NonNull TextView couponTitle, @NonNull SleTextButton couponType,
      @NonNull SleTextButton couponUseBtn, @NonNull TextView couponUseTip, @NonNull View descLine,
      @NonNull ImageView disCouponBgImg, @NonNull LinearLayout priceLayout) {
    this.rootView = rootView;
    this.couponBgImg = couponBgImg;
    this.couponDesc = couponDesc;
    this.couponLable = couponLable;
    this.couponLine = couponLine;
    this.couponPrice = couponPrice;
    this.couponPriceFlag = couponPriceFlag;
    this.couponPriceZhe = couponPriceZhe;
    this.couponTime = couponTime;
    this.couponTip = couponTip;
    this.couponTitle = couponTitle;
    this.couponType = couponType;
    this.couponUseBtn = couponUseBtn;
    this.couponUseTip = couponUseTip;
    this.descLine = descLine;
    this.disCouponBgImg = disCouponBgImg;
    this.priceLayout = priceLayout;
  }

  /**
   * Returns the same root object that bind received, so adding it to a container moves the bound
   * tree itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container.
   */
  @NonNull
  public static ItemPrizeCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false, because the attach step calls addView on
   * it.
   */
  @NonNull
  public static ItemPrizeCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the inflater uses parent only to build layout params.
    // Attaching happens below, so bind always receives this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_prize_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is absent, bind throws after the root may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemPrizeCouponBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The labeled block lets each failed lookup jump straight to the error code below. id is set
    // before each lookup, so after a break it names the view that was not found.
    missingId: {
      // Lookups run in this order, so when several views are absent only the first of them is
      // reported, starting with couponBgImg.
      id = R.id.couponBgImg;
      ImageView couponBgImg = ViewBindings.findChildViewById(rootView, id);
      if (couponBgImg == null) {
        break missingId;
      }

      id = R.id.couponDesc;
      SleTextButton couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.couponLable;
      ImageView couponLable = ViewBindings.findChildViewById(rootView, id);
      if (couponLable == null) {
        break missingId;
      }

      id = R.id.couponLine;
      View couponLine = ViewBindings.findChildViewById(rootView, id);
      if (couponLine == null) {
        break missingId;
      }

      id = R.id.couponPrice;
      TextView couponPrice = ViewBindings.findChildViewById(rootView, id);
      if (couponPrice == null) {
        break missingId;
      }

      id = R.id.couponPriceFlag;
      TextView couponPriceFlag = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceFlag == null) {
        break missingId;
      }

      id = R.id.couponPriceZhe;
      TextView couponPriceZhe = ViewBindings.findChildViewById(rootView, id);
      if (couponPriceZhe == null) {
        break missingId;
      }

      id = R.id.couponTime;
      TextView couponTime = ViewBindings.findChildViewById(rootView, id);
      if (couponTime == null) {
        break missingId;
      }

      id = R.id.couponTip;
      TextView couponTip = ViewBindings.findChildViewById(rootView, id);
      if (couponTip == null) {
        break missingId;
      }

      id = R.id.couponTitle;
      TextView couponTitle = ViewBindings.findChildViewById(rootView, id);
      if (couponTitle == null) {
        break missingId;
      }

      id = R.id.couponType;
      SleTextButton couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.couponUseBtn;
      SleTextButton couponUseBtn = ViewBindings.findChildViewById(rootView, id);
      if (couponUseBtn == null) {
        break missingId;
      }

      id = R.id.couponUseTip;
      TextView couponUseTip = ViewBindings.findChildViewById(rootView, id);
      if (couponUseTip == null) {
        break missingId;
      }

      id = R.id.descLine;
      View descLine = ViewBindings.findChildViewById(rootView, id);
      if (descLine == null) {
        break missingId;
      }

      id = R.id.disCouponBgImg;
      ImageView disCouponBgImg = ViewBindings.findChildViewById(rootView, id);
      if (disCouponBgImg == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemPrizeCouponBinding((ConstraintLayout) rootView, couponBgImg, couponDesc,
          couponLable, couponLine, couponPrice, couponPriceFlag, couponPriceZhe, couponTime,
          couponTip, couponTitle, couponType, couponUseBtn, couponUseTip, descLine, disCouponBgImg,
          priceLayout);
    }
    // Example: if couponBgImg through couponTip are found but couponTitle is not, id still holds
    // R.id.couponTitle, and getResourceName turns it into package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception means callers need no try block, and a layout that lacks a view fails
    // at bind time instead of at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
