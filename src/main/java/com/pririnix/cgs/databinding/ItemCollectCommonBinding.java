/*
 * Holds typed references to the views of the item_collect_common layout so callers can skip
 * repeated lookups. Either inflate overload builds the layout and hands its root to bind. bind
 * resolves ten required child views in a fixed order and builds the holder only when all of them
 * are present; otherwise it throws, naming the first missing id. Every field is final and set once
 * in the private constructor, so a binding stays tied to one inflated view tree.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCollectCommonBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, whose return type matches the ConstraintLayout cast
   * done in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final SleTextButton btnLeft;

  @NonNull
  public final SleTextButton btnRight;

  @NonNull
  public final CardView collectContent;

  @NonNull
  public final ImageView ivGoodsType;

  @NonNull
  public final ImageView ivGoodsType2;

  @NonNull
  public final RoundCircleWithBorderImageView ivImage;

  @NonNull
  public final SleTextButton tvMaskMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ItemCollectCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull SleTextButton btnLeft,
      @NonNull SleTextButton btnRight, @NonNull CardView collectContent,
      @NonNull ImageView ivGoodsType, @NonNull ImageView ivGoodsType2,
      @NonNull RoundCircleWithBorderImageView ivImage, @NonNull SleTextButton tvMaskMsg,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.collectContent = collectContent;
    this.ivGoodsType = ivGoodsType;
    this.ivGoodsType2 = ivGoodsType2;
    this.ivImage = ivImage;
    this.tvMaskMsg = tvMaskMsg;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no parent from which to build layout params for
    // the root's XML attributes, and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the root gets layout params of the parent's type; attachToRoot
    // is false so the call returns the layout's own root rather than the parent, which is what
    // bind needs.
    View root = inflater.inflate(R.layout.item_collect_common, parent, false);
    // This branch calls addView on parent, so a null parent is only valid when attachToParent is
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that
    // failed; checks stop at the first miss, so with both tvName and tv_price absent only tvName
    // is reported.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      SleTextButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      SleTextButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.collectContent;
      CardView collectContent = ViewBindings.findChildViewById(rootView, id);
      if (collectContent == null) {
        break missingId;
      }

      id = R.id.ivGoodsType;
      ImageView ivGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsType == null) {
        break missingId;
      }

      id = R.id.ivGoodsType2;
      ImageView ivGoodsType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsType2 == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundCircleWithBorderImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_mask_msg;
      SleTextButton tvMaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a layout whose root is another type throws
      // ClassCastException here, after all child checks have passed.
      return new ItemCollectCommonBinding((ConstraintLayout) rootView, btnLayout, btnLeft, btnRight,
          collectContent, ivGoodsType, ivGoodsType2, ivImage, tvMaskMsg, tvName, tvPrice);
    }
    // getResourceName gives the full package:type/entry name of the id, so the message shows the
    // layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
