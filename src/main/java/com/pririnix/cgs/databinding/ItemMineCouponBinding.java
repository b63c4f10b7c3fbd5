/*
 * Binds the item_mine_coupon layout, whose sixteen child views are looked up by id and held in
 * final fields. inflate creates the tree and calls bind, and bind can also be used alone on a tree
 * already inflated from the same layout; either path reaches the private constructor only after
 * every lookup has returned non-null. Views of several classes are mixed, including three
 * SleTextButton views, and each lookup's result takes the type of the variable it is assigned to.
 * A failed lookup ends binding with a NullPointerException naming the missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;

public final class ItemMineCouponBinding implements ViewBinding {
  /**
   * Not public, so callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView couponBgImg;

  /**
   * couponDesc, couponType and couponUseBtn are SleTextButton views, not TextViews; bind assigns
   * each to that type, so an id that points at another class throws ClassCastException during
   * bind.
   */
  @NonNull
  public final SleTextButton couponDesc;

  @NonNull
  public final ImageView couponLable;

  /**
   * couponLine and descLine are held as plain View, so any view class under those ids is accepted.
   */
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
   * Private, so instances come only from bind, which passes every field non-null after its checks;
   * the parameter order must match the call at the end of bind.
   */
  private ItemMineCouponBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView couponBgImg,
      @NonNull SleTextButton couponDesc, @NonNull ImageView couponLable, @NonNull View couponLine,
      @NonNull TextView couponPrice, @NonNull TextView couponPriceFlag,
      @NonNull TextView couponPriceZhe, @NonNull TextView couponTime, @NonNull TextView couponTip,
      @NonNull TextView couponTitle, @NonNull SleTextButton couponType,
      @NonNull SleTextButton couponUseBtn, @NonNull TextView couponUseTip,
      @NonNull View descLine, @NonNull ImageView disCouponBgImg,
      @NonNull LinearLayout priceLayout) {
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent and nothing attached.
   */
  @NonNull
  public static ItemMineCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach, so it returns the layout root that bind needs; when
   * attachToParent is true the root is then added to parent, which must be non-null.
   */
  @NonNull
  public static ItemMineCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_mine_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineCouponBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    // Sixteen lookups in field order; the first null breaks out with id set to its id, so with
    // couponPrice and couponTip both missing, only couponPrice is reported.
    missingId: {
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

      // Last lookup; reaching it means the fifteen before it all succeeded.
      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all children are found; a different root
      // class throws ClassCastException here rather than the NullPointerException below.
      return new ItemMineCouponBinding((ConstraintLayout) rootView, couponBgImg, couponDesc,
          couponLable, couponLine, couponPrice, couponPriceFlag, couponPriceZhe, couponTime,
          couponTip, couponTitle, couponType, couponUseBtn, couponUseTip, descLine, disCouponBgImg,
          priceLayout);
    }
    // A missing couponUseBtn, for example, is reported as com.pririnix.cgs:id/couponUseBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
