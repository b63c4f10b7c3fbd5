/*
 * Binds the views of the popup_cabinet layout to typed final fields, so callers reach them without
 * repeated findViewById calls. Callers use one of the inflate methods, which inflate the layout
 * and pass its root to bind, or they call bind directly on a root they already hold. bind looks up
 * each required child by its resource id, casts it to its declared type and passes them all to the
 * private constructor. The first id that cannot be found stops the search and is reported in a
 * NullPointerException. Once built, the binding only holds references and does no further work.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.ProtectButton;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCabinetBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot to satisfy ViewBinding; it holds the same object as
   * llRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cabinetContent;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final OqsCommonButtonRoundView gbvCommit;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final RoundImageView ivContentStroke;

  /**
   * This is not looked up among the children. bind casts the root view itself into this field, so
   * llRoot and getRoot() return the same instance.
   */
  @NonNull
  public final ConstraintLayout llRoot;

  @NonNull
  public final ProtectButton pbProtect;

  @NonNull
  public final RecyclerView recyButtons;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvConsignmentPrice;

  @NonNull
  public final TextView tvConsignmentPriceLabel;

  @NonNull
  public final TextView tvConsignmentSoldOut;

  @NonNull
  public final TextView tvConsignmentSoldOutLabel;

  @NonNull
  public final TextView tvKeep;

  @NonNull
  public final TextView tvKeepLabel;

  @NonNull
  public final TextView tvPawPrice;

  @NonNull
  public final TextView tvPawPriceLabel;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvReversePrice;

  @NonNull
  public final TextView tvReversePriceLable;

  @NonNull
  public final ConstraintLayout vContentBgInner;

  /**
   * Private, so instances come only from bind, which has already found and cast every argument
   * before any field is set.
   */
  private PopupCabinetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cabinetContent, @NonNull CardView cvItem,
      @NonNull OqsCommonButtonRoundView gbvCommit, @NonNull ImageView ivClose,
      @NonNull RoundImageView ivContent, @NonNull RoundImageView ivContentStroke,
      @NonNull ConstraintLayout llRoot, @NonNull ProtectButton pbProtect,
      @NonNull RecyclerView recyButtons, @NonNull TextView tvCaption,
      @NonNull TextView tvConsignmentPrice, @NonNull TextView tvConsignmentPriceLabel,
      @NonNull TextView tvConsignmentSoldOut, @NonNull TextView tvConsignmentSoldOutLabel,
      @NonNull TextView tvKeep, @NonNull TextView tvKeepLabel, @NonNull TextView tvPawPrice,
      @NonNull TextView tvPawPriceLabel, @NonNull TextView tvProductPrice,
      @NonNull TextView tvReversePrice, @NonNull TextView tvReversePriceLable,
      @NonNull ConstraintLayout vContentBgInner) {
    this.rootView = rootView;
    this.cabinetContent = cabinetContent;
    this.cvItem = cvItem;
    this.gbvCommit = gbvCommit;
    this.ivClose = ivClose;
    this.ivContent = ivContent;
    this.ivContentStroke = ivContentStroke;
    this.llRoot = llRoot;
    this.pbProtect = pbProtect;
    this.recyButtons = recyButtons;
    this.tvCaption = tvCaption;
    this.tvConsignmentPrice = tvConsignmentPrice;
    this.tvConsignmentPriceLabel = tvConsignmentPriceLabel;
    this.tvConsignmentSoldOut = tvConsignmentSoldOut;
    this.tvConsignmentSoldOutLabel = tvConsignmentSoldOutLabel;
    this.tvKeep = tvKeep;
    this.tvKeepLabel = tvKeepLabel;
    this.tvPawPrice = tvPawPrice;
    this.tvPawPriceLabel = tvPawPriceLabel;
    this.tvProductPrice = tvProductPrice;
    this.tvReversePrice = tvReversePrice;
    this.tvReversePriceLable = tvReversePriceLable;
    this.vContentBgInner = vContentBgInner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. With no container to build layout params from, the inflater drops
   * root-level layout_ attributes in the XML.
   */
  @NonNull
  public static PopupCabinetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCabinetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params of the right type for it, but
    // attaching is left false and done by hand below. Passing true would make inflate return the
    // parent instead of the layout's root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.popup_cabinet, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids. rootView itself must be a
   * ConstraintLayout, or the casts for llRoot and the constructor argument throw
   * ClassCastException.
   */
  @NonNull
  public static PopupCabinetBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the identifier being searched for, so the message names that exact view. Lookups run
    // in a fixed order and stop at the first gap, so only one missing id is reported even when
    // several are absent.
    missingId: {
      id = R.id.cabinetContent;
      // Each cast assumes the view found under that id has the declared type. A view of another
      // type under the same id throws ClassCastException here, not the missing-id error.
      ConstraintLayout cabinetContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (cabinetContent == null) {
        break missingId;
      }

      id = R.id.cvItem;
      CardView cvItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.gbv_commit;
      OqsCommonButtonRoundView gbvCommit = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (gbvCommit == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_stroke;
      RoundImageView ivContentStroke = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContentStroke == null) {
        break missingId;
      }

      // There is no lookup and no null check here, because the root is cast directly and so can
      // never be the reported missing id.
      ConstraintLayout llRoot = (ConstraintLayout) rootView;

      id = R.id.pb_protect;
      ProtectButton pbProtect = (ProtectButton) ViewBindings.findChildViewById(rootView, id);
      if (pbProtect == null) {
        break missingId;
      }

      id = R.id.recy_buttons;
      RecyclerView recyButtons = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyButtons == null) {
        break missingId;
      }

      id = R.id.tv_caption;
      TextView tvCaption = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaption == null) {
        break missingId;
      }

      id = R.id.tv_consignment_price;
      TextView tvConsignmentPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentPrice == null) {
        break missingId;
      }

      id = R.id.tv_consignment_price_label;
      TextView tvConsignmentPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_consignment_sold_out;
      TextView tvConsignmentSoldOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentSoldOut == null) {
        break missingId;
      }

      id = R.id.tv_consignment_sold_out_label;
      TextView tvConsignmentSoldOutLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvConsignmentSoldOutLabel == null) {
        break missingId;
      }

      id = R.id.tv_keep;
      TextView tvKeep = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeep == null) {
        break missingId;
      }

      id = R.id.tv_keep_label;
      TextView tvKeepLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKeepLabel == null) {
        break missingId;
      }

      id = R.id.tv_paw_price;
      TextView tvPawPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPawPrice == null) {
        break missingId;
      }

      id = R.id.tv_paw_price_label;
      TextView tvPawPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPawPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_reverse_price;
      TextView tvReversePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReversePrice == null) {
        break missingId;
      }

      id = R.id.tv_reverse_price_lable;
      TextView tvReversePriceLable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReversePriceLable == null) {
        break missingId;
      }

      id = R.id.v_content_bg_inner;
      ConstraintLayout vContentBgInner = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vContentBgInner == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a non-null view.
      return new PopupCabinetBinding((ConstraintLayout) rootView, cabinetContent, cvItem, gbvCommit,
          ivClose, ivContent, ivContentStroke, llRoot, pbProtect, recyButtons, tvCaption,
          tvConsignmentPrice, tvConsignmentPriceLabel, tvConsignmentSoldOut,
          tvConsignmentSoldOutLabel, tvKeep, tvKeepLabel, tvPawPrice, tvPawPriceLabel,
          tvProductPrice, tvReversePrice, tvReversePriceLable, vContentBgInner);
    }
    // For example, if R.id.tv_keep were absent, the break leaves id equal to R.id.tv_keep.
    // getResourceName turns that into the package:type/entry form ending in id/tv_keep, and the
    // exception reads "Missing required view with ID: " followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
