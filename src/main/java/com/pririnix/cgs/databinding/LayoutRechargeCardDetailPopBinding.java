/*
 * Binds layout_recharge_card_detail_pop, holding its eight looked-up children plus
 * detailCradPopRoot, which is the root view itself rather than a child. Creation always runs
 * through bind, either directly or after one of the inflate overloads. bind stops at the first
 * absent id and throws, so a returned binding never has a null field. Casts in bind fix the root
 * type to ConstraintLayout.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRechargeCardDetailPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView cardDetailHeader;

  @NonNull
  public final RecyclerView cardDetailRecy;

  @NonNull
  public final GachaSwipeRefreshLayout cardDetailRefresh;

  @NonNull
  public final SleTextButton confirmButton;

  /**
   * Refers to the same object as rootView; bind fills it from the cast root, so no id lookup can
   * fail for it.
   */
  @NonNull
  public final ConstraintLayout detailCradPopRoot;

  @NonNull
  public final SleTextButton detailsCardBg;

  @NonNull
  public final ImageView detailsCardFooter;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Takes views already checked by bind; receiving the same object for rootView and
   * detailCradPopRoot is what keeps those two fields consistent.
   */
  private LayoutRechargeCardDetailPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView cardDetailHeader, @NonNull RecyclerView cardDetailRecy,
      @NonNull GachaSwipeRefreshLayout cardDetailRefresh, @NonNull SleTextButton confirmButton,
      @NonNull ConstraintLayout detailCradPopRoot, @NonNull SleTextButton detailsCardBg,
      @NonNull ImageView detailsCardFooter, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.cardDetailHeader = cardDetailHeader;
    this.cardDetailRecy = cardDetailRecy;
    this.cardDetailRefresh = cardDetailRefresh;
    this.confirmButton = confirmButton;
    this.detailCradPopRoot = detailCradPopRoot;
    this.detailsCardBg = detailsCardBg;
    this.detailsCardFooter = detailsCardFooter;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static LayoutRechargeCardDetailPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and attaches only on request, in that order, so the value handed to bind is
   * always the layout root and never parent.
   */
  @NonNull
  public static LayoutRechargeCardDetailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recharge_card_detail_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRechargeCardDetailPopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // id is overwritten before each of the eight lookups, so after a break it names the one that
    // failed. Example: with tv1 missing, id equals R.id.tv1 and the exception message names tv1's
    // resource entry.
    missingId: {
      id = R.id.cardDetailHeader;
      RoundImageView cardDetailHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailHeader == null) {
        break missingId;
      }

      id = R.id.cardDetailRecy;
      RecyclerView cardDetailRecy = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailRecy == null) {
        break missingId;
      }

      id = R.id.cardDetailRefresh;
      GachaSwipeRefreshLayout cardDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailRefresh == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      SleTextButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      // This cast sits between the confirm_button and detailsCardBg lookups, so a root of the
      // wrong type throws ClassCastException only after the first four children were found.
      ConstraintLayout detailCradPopRoot = (ConstraintLayout) rootView;

      id = R.id.detailsCardBg;
      SleTextButton detailsCardBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardBg == null) {
        break missingId;
      }

      id = R.id.detailsCardFooter;
      ImageView detailsCardFooter = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardFooter == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      return new LayoutRechargeCardDetailPopBinding((ConstraintLayout) rootView, cardDetailHeader,
          cardDetailRecy, cardDetailRefresh, confirmButton, detailCradPopRoot, detailsCardBg,
          detailsCardFooter, tv1, tv2);
    }
    // Runs only after a break, turning the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
