/*
 * Binds the views of one item of layout_gacha_viewpager_item: a circular image, a label, two
 * nested ConstraintLayouts, pairs of shop text views and a position text. inflate creates the
 * tree, and bind resolves thirteen required children by id in order, throwing with the first
 * missing id's name if one is absent. gachaItemViewpager needs no lookup or null check, so it and
 * getRoot return the same object. A returned binding therefore has all fourteen public fields
 * non-null.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;


import win.regin.common.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGachaViewpagerItemBinding implements ViewBinding {
  /**
   * Same object as gachaItemViewpager; both come from the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout gachaItemDetailBg;

  @NonNull
  public final ConstraintLayout gachaItemDetailImg;

  @NonNull
  public final CircleImageView gachaItemImg;

  @NonNull
  public final TextView gachaItemLableImg;

  /**
   * Filled from the root itself rather than a child, so changes made through it apply to the whole
   * item view.
   */
  @NonNull
  public final ConstraintLayout gachaItemViewpager;

  @NonNull
  public final TextView shopFree;

  @NonNull
  public final TextView shopFreeDesc;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView shopNameDesc;

  @NonNull
  public final TextView shopSell;

  @NonNull
  public final TextView shopSellDesc;

  @NonNull
  public final TextView shopStatus;

  @NonNull
  public final TextView shopStatusDesc;

  @NonNull
  public final TextView tvPosition;

  private LayoutGachaViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout gachaItemDetailBg, @NonNull ConstraintLayout gachaItemDetailImg,
      @NonNull CircleImageView gachaItemImg, @NonNull TextView gachaItemLableImg,
      @NonNull ConstraintLayout gachaItemViewpager, @NonNull TextView shopFree,
      @NonNull TextView shopFreeDesc, @NonNull TextView shopName, @NonNull TextView shopNameDesc,
      @NonNull TextView shopSell, @NonNull TextView shopSellDesc, @NonNull TextView shopStatus,
      @NonNull TextView shopStatusDesc, @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.gachaItemDetailBg = gachaItemDetailBg;
    this.gachaItemDetailImg = gachaItemDetailImg;
    this.gachaItemImg = gachaItemImg;
    this.gachaItemLableImg = gachaItemLableImg;
    this.gachaItemViewpager = gachaItemViewpager;
    this.shopFree = shopFree;
    this.shopFreeDesc = shopFreeDesc;
    this.shopName = shopName;
    this.shopNameDesc = shopNameDesc;
    this.shopSell = shopSell;
    this.shopSellDesc = shopSellDesc;
    this.shopStatus = shopStatus;
    this.shopStatusDesc = shopStatusDesc;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no container layout params; the caller must add it to a parent
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so this call returns the item root; when attachToParent is true
    // the root is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_gacha_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaViewpagerItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks here with id set to the failing id; for example, if shopName is
    // missing after the six earlier lookups succeeded, the exception names shopName.
    missingId: {
      id = R.id.gachaItemDetailBg;
      ConstraintLayout gachaItemDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (gachaItemDetailBg == null) {
        break missingId;
      }

      id = R.id.gachaItemDetailImg;
      ConstraintLayout gachaItemDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (gachaItemDetailImg == null) {
        break missingId;
      }

      id = R.id.gachaItemImg;
      CircleImageView gachaItemImg = ViewBindings.findChildViewById(rootView, id);
      if (gachaItemImg == null) {
        break missingId;
      }

      id = R.id.gachaItemLableImg;
      TextView gachaItemLableImg = ViewBindings.findChildViewById(rootView, id);
      if (gachaItemLableImg == null) {
        break missingId;
      }

      // The root layout itself is the gachaItemViewpager view.
      ConstraintLayout gachaItemViewpager = (ConstraintLayout) rootView;

      // The root was cast to ConstraintLayout just above, so a root of another type fails with
      // ClassCastException before these lookups, unless one of the four lookups above already
      // broke out.
      id = R.id.shopFree;
      TextView shopFree = ViewBindings.findChildViewById(rootView, id);
      if (shopFree == null) {
        break missingId;
      }

      id = R.id.shopFreeDesc;
      TextView shopFreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopFreeDesc == null) {
        break missingId;
      }

      id = R.id.shopName;
      TextView shopName = ViewBindings.findChildViewById(rootView, id);
      if (shopName == null) {
        break missingId;
      }

      id = R.id.shopNameDesc;
      TextView shopNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopNameDesc == null) {
        break missingId;
      }

      id = R.id.shopSell;
      TextView shopSell = ViewBindings.findChildViewById(rootView, id);
      if (shopSell == null) {
        break missingId;
      }

      id = R.id.shopSellDesc;
      TextView shopSellDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopSellDesc == null) {
        break missingId;
      }

      id = R.id.shopStatus;
      TextView shopStatus = ViewBindings.findChildViewById(rootView, id);
      if (shopStatus == null) {
        break missingId;
      }

      id = R.id.shopStatusDesc;
      TextView shopStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (shopStatusDesc == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // The first argument and gachaItemViewpager both come from casting the same rootView.
      return new LayoutGachaViewpagerItemBinding((ConstraintLayout) rootView, gachaItemDetailBg,
          gachaItemDetailImg, gachaItemImg, gachaItemLableImg, gachaItemViewpager, shopFree,
          shopFreeDesc, shopName, shopNameDesc, shopSell, shopSellDesc, shopStatus, shopStatusDesc,
          tvPosition);
    }
    // Turns the numeric id left by the failed lookup into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
