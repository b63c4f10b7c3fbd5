/*
 * Gives typed access to the views of the item_commit_order layout. inflate builds the layout, and
 * bind looks up eight required children, including a plain View named line and a RoundImageView,
 * before constructing the holder. A missing id aborts with that id's resource name.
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


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommitOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed TextView; bind's assignment fails with ClassCastException if the view under
   * ccpv_paw_number is some other class.
   */
  @NonNull
  public final TextView ccpvPawNumber;

  @NonNull
  public final RoundImageView ivContent;

  /**
   * Typed only as View, so any widget class under the line id is accepted.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPostcardDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Argument order matches the field order and the call in bind; all arguments are non-null
   * because bind stops before construction on any miss.
   */
  private ItemCommitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView ccpvPawNumber, @NonNull RoundImageView ivContent, @NonNull View line,
      @NonNull TextView tvCount, @NonNull TextView tvPostcardDesc, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLabel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ccpvPawNumber = ccpvPawNumber;
    this.ivContent = ivContent;
    this.line = line;
    this.tvCount = tvCount;
    this.tvPostcardDesc = tvPostcardDesc;
    this.tvPrice = tvPrice;
    this.tvPriceLabel = tvPriceLabel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only informs the root's layout params; attachment, if requested, happens on the
    // next lines, so the layout root itself is returned.
    View root = inflater.inflate(R.layout.item_commit_order, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommitOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every lookup reuses id, so its last value is the one reported; with both tv_count and
    // tv_title missing, the message names tv_count.
    missingId: {
      id = R.id.ccpv_paw_number;
      TextView ccpvPawNumber = ViewBindings.findChildViewById(rootView, id);
      if (ccpvPawNumber == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_postcard_desc;
      TextView tvPostcardDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardDesc == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout, as getRoot's return type
      // promises.
      return new ItemCommitOrderBinding((ConstraintLayout) rootView, ccpvPawNumber, ivContent, line,
          tvCount, tvPostcardDesc, tvPrice, tvPriceLabel, tvTitle);
    }
    // Reached only through a break, where id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
