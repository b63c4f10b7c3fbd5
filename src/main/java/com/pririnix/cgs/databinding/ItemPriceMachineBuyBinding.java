/*
 * Binds item_price_machine_buy, whose root is a LinearLayout. bind requires four TextViews:
 * suppleTv, tv_final_pay_price_view, tv_preorder_price_tip_view and tv_preorder_price_view. It
 * returns them together with that root, or throws naming the first id it cannot find.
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

public final class ItemPriceMachineBuyBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, so callers get the concrete root type without a cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView suppleTv;

  @NonNull
  public final TextView tvFinalPayPriceView;

  @NonNull
  public final TextView tvPreorderPriceTipView;

  @NonNull
  public final TextView tvPreorderPriceView;

  /**
   * All four parameters after the root are TextViews, so the order in bind's call must match this
   * signature; a swap would compile but put each text into the wrong view.
   */
  private ItemPriceMachineBuyBinding(@NonNull LinearLayout rootView, @NonNull TextView suppleTv,
      @NonNull TextView tvFinalPayPriceView, @NonNull TextView tvPreorderPriceTipView,
      @NonNull TextView tvPreorderPriceView) {
    this.rootView = rootView;
    this.suppleTv = suppleTv;
    this.tvFinalPayPriceView = tvFinalPayPriceView;
    this.tvPreorderPriceTipView = tvPreorderPriceTipView;
    this.tvPreorderPriceView = tvPreorderPriceView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceMachineBuyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no LayoutParams until a caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceMachineBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root; a non-null parent still
    // supplies LayoutParams for it.
    View root = inflater.inflate(R.layout.item_price_machine_buy, parent, false);
    // Requires a non-null parent when true; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceMachineBuyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // findChildViewById searches below the root and returns null when the id is absent. A view
      // with this id that is not a TextView fails the generic cast with ClassCastException.
      id = R.id.suppleTv;
      TextView suppleTv = ViewBindings.findChildViewById(rootView, id);
      if (suppleTv == null) {
        break missingId;
      }

      id = R.id.tv_final_pay_price_view;
      TextView tvFinalPayPriceView = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalPayPriceView == null) {
        break missingId;
      }

      id = R.id.tv_preorder_price_tip_view;
      TextView tvPreorderPriceTipView = ViewBindings.findChildViewById(rootView, id);
      if (tvPreorderPriceTipView == null) {
        break missingId;
      }

      id = R.id.tv_preorder_price_view;
      TextView tvPreorderPriceView = ViewBindings.findChildViewById(rootView, id);
      if (tvPreorderPriceView == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if bind receives a tree with a
      // different root class.
      return new ItemPriceMachineBuyBinding((LinearLayout) rootView, suppleTv,
          tvFinalPayPriceView, tvPreorderPriceTipView, tvPreorderPriceView);
    }
    // Example: if suppleTv is found but tv_final_pay_price_view is not, id holds
    // R.id.tv_final_pay_price_view. The last two ids are never checked, and the message ends with
    // package:id/tv_final_pay_price_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
