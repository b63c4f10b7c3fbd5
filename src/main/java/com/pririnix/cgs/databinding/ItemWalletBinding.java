/*
 * Holds typed references to the views of the item_wallet layout: a cover image, a type icon, a
 * subtitle row, four text views and a plain view. The inflate overloads create the layout and pass
 * its root to bind. bind resolves all eight children in a fixed order and builds the holder
 * through the private constructor. It throws, naming the first child it cannot find. getRoot
 * returns the top-level ConstraintLayout.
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

import com.pririnix.cgs.R;

import win.regin.common.RoundImageView;

public final class ItemWalletBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Several fields here use camelCase names while their layout ids use underscores; for example,
   * this field is bound from R.id.iv_cover.
   */
  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final ImageView ivWalletType;

  @NonNull
  public final LinearLayout llSubtitle;

  @NonNull
  public final TextView tvCostTypeDesc;

  @NonNull
  public final TextView tvMoneyValue;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvTime;

  /**
   * Held as a plain View, so bind does not check its class.
   */
  @NonNull
  public final View view2;

  private ItemWalletBinding(@NonNull ConstraintLayout rootView, @NonNull RoundImageView ivCover,
      @NonNull ImageView ivWalletType, @NonNull LinearLayout llSubtitle,
      @NonNull TextView tvCostTypeDesc, @NonNull TextView tvMoneyValue,
      @NonNull TextView tvProductName, @NonNull TextView tvTime, @NonNull View view2) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivWalletType = ivWalletType;
    this.llSubtitle = llSubtitle;
    this.tvCostTypeDesc = tvCostTypeDesc;
    this.tvMoneyValue = tvMoneyValue;
    this.tvProductName = tvProductName;
    this.tvTime = tvTime;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create matching layout params without attaching; the manual
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the lookup in progress, so the error path reports the first missing view in the
    // order below. For example, if tv_money_value is absent, id is R.id.tv_money_value when the
    // break happens, and tvProductName, tvTime and view2 are never looked up.
    missingId: {
      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivWalletType;
      ImageView ivWalletType = ViewBindings.findChildViewById(rootView, id);
      if (ivWalletType == null) {
        break missingId;
      }

      id = R.id.llSubtitle;
      LinearLayout llSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitle == null) {
        break missingId;
      }

      // Error messages use the resource id's name, not the field name, so a missing view here is
      // reported as tv_cost_type_desc rather than tvCostTypeDesc.
      id = R.id.tv_cost_type_desc;
      TextView tvCostTypeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTypeDesc == null) {
        break missingId;
      }

      id = R.id.tv_money_value;
      TextView tvMoneyValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMoneyValue == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.view2;
      // findChildViewById searches only below rootView and returns null for an absent id, which
      // sends control to the error path.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned views; the cast requires the layout root to
      // be a ConstraintLayout and otherwise throws ClassCastException.
      return new ItemWalletBinding((ConstraintLayout) rootView, ivCover, ivWalletType, llSubtitle,
          tvCostTypeDesc, tvMoneyValue, tvProductName, tvTime, view2);
    }
    // Converts the failing id into its resource name, such as one ending in id/tv_time, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
