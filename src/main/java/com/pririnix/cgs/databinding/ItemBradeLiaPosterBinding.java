/*
 * Binds the item_flea_market_poster layout: inflate creates the view tree, and bind takes the root
 * as cclContainer and then collects five required descendants. Lookups run in a fixed order and
 * stop at the first missing id, which is reported by name through a NullPointerException.
 * Otherwise every field of the returned binding is non-null.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import win.regin.common.RoundImageView;

public final class ItemBradeLiaPosterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as the private root returned by getRoot, because bind assigns rootView
   * to it instead of searching for it.
   */
  @NonNull
  public final ConstraintLayout cclContainer;

  @NonNull
  public final ConstraintLayout clEmptyItem;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final RoundImageView ivCover;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvTime;

  private ItemBradeLiaPosterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cclContainer, @NonNull ConstraintLayout clEmptyItem,
      @NonNull CardView cvItem, @NonNull RoundImageView ivCover, @NonNull TextView tvProductName,
      @NonNull TextView tvProductPrice, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.cclContainer = cclContainer;
    this.clEmptyItem = clEmptyItem;
    this.cvItem = cvItem;
    this.ivCover = ivCover;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeLiaPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeLiaPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so root is always the layout root, and it is added
    // to parent only on request; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_flea_market_poster, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeLiaPosterBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported by name.
    int id;
    missingId: {
      // The root is taken directly instead of by id, because findChildViewById searches only below
      // rootView and would never return the root itself.
      ConstraintLayout cclContainer = (ConstraintLayout) rootView;

      // clEmptyItem is checked first, so when several views are absent the error names it ahead of
      // the others.
      id = R.id.clEmptyItem;
      ConstraintLayout clEmptyItem = ViewBindings.findChildViewById(rootView, id);
      if (clEmptyItem == null) {
        break missingId;
      }

      id = R.id.cvItem;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The root is cast twice, here and for cclContainer above; a root that is not a
      // ConstraintLayout already fails at the earlier cast, before any lookup runs.
      return new ItemBradeLiaPosterBinding((ConstraintLayout) rootView, cclContainer,
          clEmptyItem, cvItem, ivCover, tvProductName, tvProductPrice, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
