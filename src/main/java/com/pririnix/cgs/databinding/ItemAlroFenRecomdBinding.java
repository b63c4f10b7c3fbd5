/*
 * Binds a recommendation card row with seventeen public children: cards, images, text labels, tag
 * and price containers, a progress bar, a mask button, and a nested binding for an included
 * like-container layout. bind resolves the children one id at a time in field order and stops at
 * the first one that is absent. Two entries are not plain lookups. conItemContainer is the root
 * view itself, and likeLayout is a second binding built from the included layout's view. Every
 * field is final and non-null once construction succeeds.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleStrokeTextView;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlroFenRecomdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBg;

  /**
   * Same object as the root view. bind assigns the cast root here and does not search for it, so
   * it can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout conItemContainer;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivXiangou;

  /**
   * Holds a nested binding, not a View. The included layout's children are reached through this
   * object's own fields.
   */
  @NonNull
  public final LayoutLikeContainerBinding likeLayout;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final ProgressBar oqiListItemProgrssView;

  @NonNull
  public final ImageView playCate;

  @NonNull
  public final LinearLayout priceLl;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final SleTextButton tvMaskMsg;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLeftLabel;

  @NonNull
  public final SimpleStrokeTextView tvProgress;

  @NonNull
  public final TextView tvUp;

  private ItemAlroFenRecomdBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardBg,
      @NonNull ConstraintLayout conItemContainer, @NonNull CardView contentCard,
      @NonNull RoundImageView ivContent, @NonNull ImageView ivXiangou,
      @NonNull LayoutLikeContainerBinding likeLayout, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llTags, @NonNull ProgressBar oqiListItemProgrssView,
      @NonNull ImageView playCate, @NonNull LinearLayout priceLl, @NonNull TextView tvContent,
      @NonNull SleTextButton tvMaskMsg, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLeftLabel, @NonNull SimpleStrokeTextView tvProgress,
      @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.conItemContainer = conItemContainer;
    this.contentCard = contentCard;
    this.ivContent = ivContent;
    this.ivXiangou = ivXiangou;
    this.likeLayout = likeLayout;
    this.llContent = llContent;
    this.llTags = llTags;
    this.oqiListItemProgrssView = oqiListItemProgrssView;
    this.playCate = playCate;
    this.priceLl = priceLl;
    this.tvContent = tvContent;
    this.tvMaskMsg = tvMaskMsg;
    this.tvPrice = tvPrice;
    this.tvPriceLeftLabel = tvPriceLeftLabel;
    this.tvProgress = tvProgress;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlroFenRecomdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlroFenRecomdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, which leaves root as the card's own ConstraintLayout for
    // bind. attachToParent true needs a non-null parent, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.item_oqi_detail_recomd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlroFenRecomdBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Lookups follow field order. The first absent id in that order is the one reported: cardBg,
      // then contentCard, iv_content and so on down to tv_up.
      id = R.id.cardBg;
      CardView cardBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      // findChildViewById searches only beneath the given root and not the root itself. A
      // container that is the root must therefore be taken from rootView directly. A root that is
      // not a ConstraintLayout fails here with ClassCastException, before any further lookup.
      ConstraintLayout conItemContainer = (ConstraintLayout) rootView;

      id = R.id.contentCard;
      CardView contentCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_xiangou;
      ImageView ivXiangou = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivXiangou == null) {
        break missingId;
      }

      id = R.id.like_layout;
      // Kept as a plain View because its only use is as the root passed to the nested binding on
      // the next line.
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. It runs before the remaining
      // lookups, so a problem inside the included layout surfaces in the way that class decides,
      // ahead of any later missing id here.
      LayoutLikeContainerBinding binding_likeLayout = LayoutLikeContainerBinding.bind(likeLayout);

      id = R.id.llContent;
      LinearLayout llContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      // The field name keeps this resource id's spelling. If the id changes in the layout, this
      // constant and the field must be renamed to match.
      id = R.id.oqi_list_item_progrss_view;
      ProgressBar oqiListItemProgrssView = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (oqiListItemProgrssView == null) {
        break missingId;
      }

      id = R.id.playCate;
      ImageView playCate = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (playCate == null) {
        break missingId;
      }

      id = R.id.priceLl;
      LinearLayout priceLl = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mask_msg;
      SleTextButton tvMaskMsg = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvMaskMsg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_left_label;
      TextView tvPriceLeftLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      // Cast to the project's stroke text widget. A plain TextView under this id would throw
      // ClassCastException, not the missing-view exception.
      SimpleStrokeTextView tvProgress = (SimpleStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order exactly. Several neighbours
      // share a type (TextView, LinearLayout, CardView), so a swap would still compile.
      return new ItemAlroFenRecomdBinding((ConstraintLayout) rootView, cardBg, conItemContainer,
          contentCard, ivContent, ivXiangou, binding_likeLayout, llContent, llTags,
          oqiListItemProgrssView, playCate, priceLl, tvContent, tvMaskMsg, tvPrice,
          tvPriceLeftLabel, tvProgress, tvUp);
    }
    // Reached only through a break. id holds the last id assigned, which is the first one not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
