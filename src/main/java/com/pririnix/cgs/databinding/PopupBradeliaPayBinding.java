/*
 * Gives typed access to the views of the popup_bradelia_pay layout. The inflate overloads create
 * the view tree and hand it to bind, or a caller passes an already inflated tree straight to bind.
 * bind looks up each required child by id in a fixed order and calls the private constructor only
 * when all are found, so every binding holds all its fields. The first id that cannot be found
 * ends bind with a NullPointerException naming that id, and no binding is returned.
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

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.GachaCatPawImageView;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.PayLayout;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for popup_bradelia_pay: a LinearLayout root with twenty-one required children. None of
 * them is the root itself, so every field comes from a lookup and every one can be reported
 * missing.
 */
public final class PopupBradeliaPayBinding implements ViewBinding {
  /**
   * The view that bind received, cast to LinearLayout; it is kept private and handed out only by
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field holds a descendant found by id under the root and is set once in the
   * constructor. The view the layout creates for an id must be of the declared class, or the cast
   * in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clBindMobileShowTip;

  @NonNull
  public final SleConstraintLayout content;

  @NonNull
  public final GachaCatPawImageView gachaCatPawView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommitBtnBuyView;

  @NonNull
  public final PayLayout payLayout;

  @NonNull
  public final TextView pointTips;

  @NonNull
  public final TextView priceFlag;

  @NonNull
  public final TextView tvMachineName;

  @NonNull
  public final TextView tvNotRedraw;

  @NonNull
  public final TextView tvPayTypeLabel;

  @NonNull
  public final TextView tvPayTypeTip;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvReserveTip;

  @NonNull
  public final TextView tvSellPrice;

  @NonNull
  public final TextView tvSellPriceLabel;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeLabel;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTipDesc;

  /**
   * Private, so instances come only from bind after every lookup returned non-null; it stores the
   * arguments as given and checks nothing itself.
   */
  private PopupBradeliaPayBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBindMobileShowTip, @NonNull SleConstraintLayout content,
      @NonNull GachaCatPawImageView gachaCatPawView, @NonNull ImageView ivClose,
      @NonNull RoundImageView ivCover, @NonNull OqsCommonButtonRoundView oqsCommitBtnBuyView,
      @NonNull PayLayout payLayout, @NonNull TextView pointTips, @NonNull TextView priceFlag,
      @NonNull TextView tvMachineName, @NonNull TextView tvNotRedraw,
      @NonNull TextView tvPayTypeLabel, @NonNull TextView tvPayTypeTip,
      @NonNull TextView tvProductName, @NonNull TextView tvReserveTip,
      @NonNull TextView tvSellPrice, @NonNull TextView tvSellPriceLabel, @NonNull TextView tvTime,
      @NonNull TextView tvTimeLabel, @NonNull TextView tvTip, @NonNull TextView tvTipDesc) {
    this.rootView = rootView;
    this.clBindMobileShowTip = clBindMobileShowTip;
    this.content = content;
    this.gachaCatPawView = gachaCatPawView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.oqsCommitBtnBuyView = oqsCommitBtnBuyView;
    this.payLayout = payLayout;
    this.pointTips = pointTips;
    this.priceFlag = priceFlag;
    this.tvMachineName = tvMachineName;
    this.tvNotRedraw = tvNotRedraw;
    this.tvPayTypeLabel = tvPayTypeLabel;
    this.tvPayTypeTip = tvPayTypeTip;
    this.tvProductName = tvProductName;
    this.tvReserveTip = tvReserveTip;
    this.tvSellPrice = tvSellPrice;
    this.tvSellPriceLabel = tvSellPriceLabel;
    this.tvTime = tvTime;
    this.tvTimeLabel = tvTimeLabel;
    this.tvTip = tvTip;
    this.tvTipDesc = tvTipDesc;
  }

  /**
   * Returns LinearLayout rather than View, a narrower return type that the ViewBinding interface
   * allows.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout_ attributes on the root of popup_bradelia_pay are not
   * applied.
   */
  @NonNull
  public static PopupBradeliaPayBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned root is attached to nothing, so the caller must add getRoot to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBradeliaPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params for the root from it, but attaching
    // is left to the code below. The result is therefore the inflated root, not parent.
    View root = inflater.inflate(R.layout.popup_bradelia_pay, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here. Because addView
      // runs before bind, a bind failure still leaves the root added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree that carries this layout's ids, such as one inflated elsewhere. The
   * LinearLayout cast of rootView runs only after all twenty-one lookups succeed.
   */
  @NonNull
  public static PopupBradeliaPayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed.
    missingId: {
      id = R.id.cl_bind_mobile_show_tip;
      // findChildViewById searches the descendants of rootView but not rootView itself, and
      // returns null when no view has the id.
      ConstraintLayout clBindMobileShowTip = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      // Lookups stop at the first null, so if both iv_close and tv_tip are absent the message
      // names only iv_close.
      if (clBindMobileShowTip == null) {
        break missingId;
      }

      id = R.id.content;
      SleConstraintLayout content = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.gacha_cat_paw_view;
      GachaCatPawImageView gachaCatPawView = (GachaCatPawImageView) ViewBindings.findChildViewById(rootView, id);
      if (gachaCatPawView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.oqs_commit_btn_buy_view;
      OqsCommonButtonRoundView oqsCommitBtnBuyView = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (oqsCommitBtnBuyView == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      PayLayout payLayout = (PayLayout) ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.pointTips;
      TextView pointTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (pointTips == null) {
        break missingId;
      }

      id = R.id.priceFlag;
      TextView priceFlag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (priceFlag == null) {
        break missingId;
      }

      id = R.id.tv_machine_name;
      TextView tvMachineName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMachineName == null) {
        break missingId;
      }

      id = R.id.tvNotRedraw;
      TextView tvNotRedraw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNotRedraw == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_label;
      TextView tvPayTypeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_tip;
      TextView tvPayTypeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeTip == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_reserve_tip;
      TextView tvReserveTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTip == null) {
        break missingId;
      }

      id = R.id.tv_sell_price;
      TextView tvSellPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellPrice == null) {
        break missingId;
      }

      id = R.id.tv_sell_price_label;
      TextView tvSellPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_label;
      TextView tvTimeLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeLabel == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tv_tip_desc;
      TextView tvTipDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipDesc == null) {
        break missingId;
      }

      // Reached only when every local is non-null. The root cast here is the only step left that
      // can fail, with ClassCastException if rootView is not a LinearLayout.
      return new PopupBradeliaPayBinding((LinearLayout) rootView, clBindMobileShowTip, content,
          gachaCatPawView, ivClose, ivCover, oqsCommitBtnBuyView, payLayout, pointTips, priceFlag,
          tvMachineName, tvNotRedraw, tvPayTypeLabel, tvPayTypeTip, tvProductName, tvReserveTip,
          tvSellPrice, tvSellPriceLabel, tvTime, tvTimeLabel, tvTip, tvTipDesc);
    }
    // getResourceName turns the numeric id into its package:type/entry name, such as one ending in
    // id/tv_tip. It throws Resources.NotFoundException if these resources don't know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; once it is present, the next missing one shows up on
    // the following call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
