/*
 * Gives typed access to popup_exchange, a LinearLayout root that also fills exchangeLayout.
 * inflate creates the tree and hands it to bind, which looks up seven children by id: a money
 * view, an edit field, two images and three text views. It builds the binding only when all are
 * found. The first missing id ends bind with a NullPointerException naming it.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.ExPointMoneyView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupExchangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExPointMoneyView epmvMoney;

  /**
   * Typed EditText, so the view with et_vaule must be an EditText or subclass, or the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final EditText etVaule;

  /**
   * Same instance as rootView. It comes from the root cast in bind, never from a lookup, so it
   * cannot be reported missing.
   */
  @NonNull
  public final LinearLayout exchangeLayout;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivSub;

  @NonNull
  public final TextView tvExchangeCountTip;

  @NonNull
  public final TextView tvLimitDesc;

  @NonNull
  public final TextView tvMoneyTip;

  private PopupExchangeBinding(@NonNull LinearLayout rootView, @NonNull ExPointMoneyView epmvMoney,
      @NonNull EditText etVaule, @NonNull LinearLayout exchangeLayout, @NonNull ImageView ivAdd,
      @NonNull ImageView ivSub, @NonNull TextView tvExchangeCountTip,
      @NonNull TextView tvLimitDesc, @NonNull TextView tvMoneyTip) {
    this.rootView = rootView;
    this.epmvMoney = epmvMoney;
    this.etVaule = etVaule;
    this.exchangeLayout = exchangeLayout;
    this.ivAdd = ivAdd;
    this.ivSub = ivSub;
    this.tvExchangeCountTip = tvExchangeCountTip;
    this.tvLimitDesc = tvLimitDesc;
    this.tvMoneyTip = tvMoneyTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params, and attaching is done by addView below, so the inflated
    // root is what bind receives. A null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.popup_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupExchangeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.epmv_money;
      ExPointMoneyView epmvMoney = (ExPointMoneyView) ViewBindings.findChildViewById(rootView, id);
      if (epmvMoney == null) {
        break missingId;
      }

      id = R.id.et_vaule;
      EditText etVaule = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etVaule == null) {
        break missingId;
      }

      // This cast sits between lookups. A missing epmv_money or et_vaule is reported first;
      // otherwise a root that is not a LinearLayout throws ClassCastException here, before iv_add
      // is searched.
      LinearLayout exchangeLayout = (LinearLayout) rootView;

      id = R.id.iv_add;
      ImageView ivAdd = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_sub;
      ImageView ivSub = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSub == null) {
        break missingId;
      }

      id = R.id.tv_exchange_count_tip;
      TextView tvExchangeCountTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExchangeCountTip == null) {
        break missingId;
      }

      id = R.id.tv_limit_desc;
      TextView tvLimitDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLimitDesc == null) {
        break missingId;
      }

      id = R.id.tv_money_tip;
      TextView tvMoneyTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyTip == null) {
        break missingId;
      }

      // exchangeLayout and the root argument are the same object, cast twice from rootView.
      return new PopupExchangeBinding((LinearLayout) rootView, epmvMoney, etVaule, exchangeLayout,
          ivAdd, ivSub, tvExchangeCountTip, tvLimitDesc, tvMoneyTip);
    }
    // getResourceName gives the package:type/entry name of the failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
