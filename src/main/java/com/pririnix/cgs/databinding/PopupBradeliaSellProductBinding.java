/*
 * Wraps the popup_bradelia_sell_product layout, a LinearLayout holding five TextViews, in typed
 * fields. Callers either use inflate, which builds the view tree and hands it to bind, or call
 * bind on a tree inflated elsewhere. bind finds each child by id and runs the private constructor
 * only when all five are found. getRoot returns the outer LinearLayout for the caller to place or
 * show.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of popup_bradelia_sell_product. bind resolves every child before the
 * constructor runs, so no public field is null once an instance exists.
 */
public final class PopupBradeliaSellProductBinding implements ViewBinding {
  /**
   * bind casts the passed root to LinearLayout without a check, so a root of any other type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvProductSellInfo;

  @NonNull
  public final TextView tvProductTip;

  @NonNull
  public final TextView tvSellContract;

  private PopupBradeliaSellProductBinding(@NonNull LinearLayout rootView,
      @NonNull TextView line, @NonNull TextView textview1, @NonNull TextView tvProductSellInfo,
      @NonNull TextView tvProductTip, @NonNull TextView tvSellContract) {
    this.rootView = rootView;
    this.line = line;
    this.textview1 = textview1;
    this.tvProductSellInfo = tvProductSellInfo;
    this.tvProductTip = tvProductTip;
    this.tvSellContract = tvSellContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the inflater gives the root no layout params taken from
   * a parent.
   */
  @NonNull
  public static PopupBradeliaSellProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent is forced to false in the inflater call, so parent only supplies layout params.
   * The root is then added by hand when asked. A true flag needs a non-null parent, because
   * addView is called on it.
   */
  @NonNull
  public static PopupBradeliaSellProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bradelia_sell_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the first absent id. For example, when line, textview1
   * and tv_product_sell_info exist but tv_product_tip does not, the message names tv_product_tip
   * and tv_sell_contract is never searched.
   */
  @NonNull
  public static PopupBradeliaSellProductBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first id that is missing.
    int id;
    missingId: {
      id = R.id.line;
      TextView line = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tv_product_sell_info;
      TextView tvProductSellInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductSellInfo == null) {
        break missingId;
      }

      id = R.id.tv_product_tip;
      TextView tvProductTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductTip == null) {
        break missingId;
      }

      id = R.id.tv_sell_contract;
      TextView tvSellContract = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellContract == null) {
        break missingId;
      }

      return new PopupBradeliaSellProductBinding((LinearLayout) rootView, line, textview1,
          tvProductSellInfo, tvProductTip, tvSellContract);
    }
    // id still holds the lookup that failed, because each step sets it before searching.
    // getResourceName turns it into the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
