/*
 * Holds typed references to the views of the layout_oqi_detail_header layout, so callers reach
 * them without repeated lookups. Either inflate overload builds the view tree and hands it to
 * bind. bind looks up each of the twenty-two child views by id, stops at the first one that is
 * absent, and otherwise passes them all to the private constructor. The root must be a
 * ConstraintLayout, because bind casts it to that type for getRoot. After a successful bind every
 * public field is final and non-null, so the binding stays tied to that one view tree.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.ui.oqs.widget.AlroFenProgressView;
import com.pririnix.cgs.ui.oqs.widget.AlroFenTabView;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlroFenHeaderBinding implements ViewBinding {

  /**
   * The inflated root itself, exposed through getRoot. It is never looked up by id: it is the view
   * handed to bind, not one of its children.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardListContent;

  @NonNull
  public final CardView detailCardContent;

  @NonNull
  public final TextView detailLevelLimit;

  @NonNull
  public final CardView detailsCardBg;

  @NonNull
  public final RoundImageView ivOqiHeadCenterImg;

  /**
   * Typed only as View, so callers get just the base View API from it without a cast; the same
   * holds for linebottom below.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View linebottom;

  @NonNull
  public final RecyclerView alroFenConRecy;

  /**
   * Bound from R.id.oqi_detail_progress_second, not from an id matching the field name, so
   * searching the layout for the field name will not find it.
   */
  @NonNull
  public final AlroFenProgressView alroFenProgressSecond;

  /**
   * Bound from R.id.oqi_detail_progress_view, an id that differs from the field name.
   */
  @NonNull
  public final AlroFenProgressView alroFenProgressView;

  @NonNull
  public final RecyclerView alroFenRecommendRecy;

  @NonNull
  public final RecyclerView alroFenRecordRecy;

  /**
   * Bound from R.id.oqi_detail_tab_view, an id that differs from the field name.
   */
  @NonNull
  public final AlroFenTabView alroFenTabView;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final ConstraintLayout recommendLayout;

  @NonNull
  public final ConstraintLayout recordLayout;

  @NonNull
  public final CardView rewardLayout;

  /**
   * A SleTextButton rather than a TextView, even though it carries the tv prefix of its
   * neighbours; bind looks it up with that type.
   */
  @NonNull
  public final SleTextButton tvDetailMaskTip;

  @NonNull
  public final TextView tvPriceDes;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvPriceOnce;

  @NonNull
  public final TextView tvTitle;

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached; the caller must add it to a hierarchy itself.
   */
  @NonNull
  public static LayoutAlroFenHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlroFenHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attach so LayoutInflater returns the layout's own root rather than
    // parent. When parent is present it still supplies layout params for that root.
    View root = inflater.inflate(R.layout.layout_oqi_detail_header, parent, false);
    // Attaching is done by hand after inflation. A true flag requires a non-null parent, since
    // addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is absent, bind throws NullPointerException after the root has already
    // been added to parent.
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Argument order must match the call in bind. Many neighbours share a type (four CardViews,
   * three RecyclerViews, two AlroFenProgressViews, several TextViews), so a swap still compiles
   * but binds the wrong view.
   */
  private LayoutAlroFenHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardListContent, @NonNull CardView detailCardContent,
      @NonNull TextView detailLevelLimit, @NonNull CardView detailsCardBg,
      @NonNull RoundImageView ivOqiHeadCenterImg, @NonNull View line, @NonNull View linebottom,
      @NonNull RecyclerView alroFenConRecy,
      @NonNull AlroFenProgressView alroFenProgressSecond,
      @NonNull AlroFenProgressView alroFenProgressView,
      @NonNull RecyclerView alroFenRecommendRecy, @NonNull RecyclerView alroFenRecordRecy,
      @NonNull AlroFenTabView alroFenTabView, @NonNull LinearLayout priceLayout,
      @NonNull ConstraintLayout recommendLayout, @NonNull ConstraintLayout recordLayout,
      @NonNull CardView rewardLayout, @NonNull SleTextButton tvDetailMaskTip,
      @NonNull TextView tvPriceDes, @NonNull TextView tvPriceLabel, @NonNull TextView tvPriceOnce,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardListContent = cardListContent;
    this.detailCardContent = detailCardContent;
    this.detailLevelLimit = detailLevelLimit;
    this.detailsCardBg = detailsCardBg;
    this.ivOqiHeadCenterImg = ivOqiHeadCenterImg;
    this.line = line;
    this.linebottom = linebottom;
    this.alroFenConRecy = alroFenConRecy;
    this.alroFenProgressSecond = alroFenProgressSecond;
    this.alroFenProgressView = alroFenProgressView;
    this.alroFenRecommendRecy = alroFenRecommendRecy;
    this.alroFenRecordRecy = alroFenRecordRecy;
    this.alroFenTabView = alroFenTabView;
    this.priceLayout = priceLayout;
    this.recommendLayout = recommendLayout;
    this.recordLayout = recordLayout;
    this.rewardLayout = rewardLayout;
    this.tvDetailMaskTip = tvDetailMaskTip;
    this.tvPriceDes = tvPriceDes;
    this.tvPriceLabel = tvPriceLabel;
    this.tvPriceOnce = tvPriceOnce;
    this.tvTitle = tvTitle;
  }

  /**
   * Works on a view tree that is already inflated and fails at once rather than returning a partly
   * filled binding.
   */
  @NonNull
  public static LayoutAlroFenHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    // Each break leaves this labelled block with id still holding the id just searched, so the
    // code after the block knows which lookup failed; reaching the return inside means none did.
    // For example, if cardListContent is found but detailCardContent is not, id is
    // R.id.detailCardContent when control reaches the throw.
    missingId: {
      id = R.id.cardListContent;
      // findChildViewById searches the views beneath rootView, not rootView itself. The result
      // type is taken from the local variable, so a view of another class under this id fails here
      // with ClassCastException.
      CardView cardListContent = ViewBindings.findChildViewById(rootView, id);
      if (cardListContent == null) {
        break missingId;
      }

      id = R.id.detailCardContent;
      CardView detailCardContent = ViewBindings.findChildViewById(rootView, id);
      if (detailCardContent == null) {
        break missingId;
      }

      id = R.id.detailLevelLimit;
      TextView detailLevelLimit = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelLimit == null) {
        break missingId;
      }

      id = R.id.detailsCardBg;
      CardView detailsCardBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardBg == null) {
        break missingId;
      }

      id = R.id.iv_oqi_head_center_img;
      RoundImageView ivOqiHeadCenterImg = ViewBindings.findChildViewById(rootView, id);
      if (ivOqiHeadCenterImg == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linebottom;
      View linebottom = ViewBindings.findChildViewById(rootView, id);
      if (linebottom == null) {
        break missingId;
      }

      id = R.id.alroFenConRecy;
      RecyclerView alroFenConRecy = ViewBindings.findChildViewById(rootView, id);
      if (alroFenConRecy == null) {
        break missingId;
      }

      id = R.id.oqi_detail_progress_second;
      AlroFenProgressView alroFenProgressSecond = ViewBindings.findChildViewById(rootView, id);
      if (alroFenProgressSecond == null) {
        break missingId;
      }

      id = R.id.oqi_detail_progress_view;
      AlroFenProgressView alroFenProgressView = ViewBindings.findChildViewById(rootView, id);
      if (alroFenProgressView == null) {
        break missingId;
      }

      id = R.id.alroFenRecommendRecy;
      RecyclerView alroFenRecommendRecy = ViewBindings.findChildViewById(rootView, id);
      if (alroFenRecommendRecy == null) {
        break missingId;
      }

      id = R.id.alroFenRecordRecy;
      RecyclerView alroFenRecordRecy = ViewBindings.findChildViewById(rootView, id);
      if (alroFenRecordRecy == null) {
        break missingId;
      }

      id = R.id.oqi_detail_tab_view;
      AlroFenTabView alroFenTabView = ViewBindings.findChildViewById(rootView, id);
      if (alroFenTabView == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.recommendLayout;
      ConstraintLayout recommendLayout = ViewBindings.findChildViewById(rootView, id);
      if (recommendLayout == null) {
        break missingId;
      }

      id = R.id.recordLayout;
      ConstraintLayout recordLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordLayout == null) {
        break missingId;
      }

      id = R.id.rewardLayout;
      CardView rewardLayout = ViewBindings.findChildViewById(rootView, id);
      if (rewardLayout == null) {
        break missingId;
      }

      id = R.id.tv_detail_mask_tip;
      SleTextButton tvDetailMaskTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMaskTip == null) {
        break missingId;
      }

      id = R.id.tv_price_des;
      TextView tvPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_price_once;
      TextView tvPriceOnce = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOnce == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all the child lookups have succeeded.
      return new LayoutAlroFenHeaderBinding((ConstraintLayout) rootView, cardListContent,
          detailCardContent, detailLevelLimit, detailsCardBg, ivOqiHeadCenterImg, line, linebottom,
          alroFenConRecy, alroFenProgressSecond, alroFenProgressView, alroFenRecommendRecy,
          alroFenRecordRecy, alroFenTabView, priceLayout, recommendLayout, recordLayout,
          rewardLayout, tvDetailMaskTip, tvPriceDes, tvPriceLabel, tvPriceOnce, tvTitle);
    }
    // getResourceName gives the full package:type/entry name of the failing id. For an id unknown
    // to these resources it throws Resources.NotFoundException instead of reaching the next line.
    String missingId = rootView.getResources().getResourceName(id);
    // Lookups stop at the first absence, so each call reports only one missing view even if
    // several are missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
