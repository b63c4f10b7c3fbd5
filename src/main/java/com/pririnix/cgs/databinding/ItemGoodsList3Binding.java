/*
 * Binds a goods list item layout under a ConstraintLayout root. It holds fifteen looked-up
 * children, one nested binding for an included like container, and a container field that is the
 * root itself. The inflate overloads hand the inflated root to bind. bind checks cardBg first,
 * takes the root as the container, and then looks up the remaining ids in order, wrapping the
 * included layout in its own binding. It returns the complete binding or throws naming the first
 * missing id.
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

public final class ItemGoodsList3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBg;

  /**
   * Set from the root itself in bind, not from a lookup, so it is the same object that getRoot
   * returns.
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
   * A nested binding rather than a view. The include's own view is likeLayout.getRoot(), and its
   * children are reached through that binding's fields.
   */
  @NonNull
  public final LayoutLikeContainerBinding likeLayout;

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

  /**
   * Parameters are matched by position, and several share a type (four TextViews, two CardViews,
   * two LinearLayouts). Fields, this list and the call at the end of bind must stay in the same
   * order, or views bind to the wrong fields without any compile error.
   */
  private ItemGoodsList3Binding(@NonNull ConstraintLayout rootView, @NonNull CardView cardBg,
      @NonNull ConstraintLayout conItemContainer, @NonNull CardView contentCard,
      @NonNull RoundImageView ivContent, @NonNull ImageView ivXiangou,
      @NonNull LayoutLikeContainerBinding likeLayout, @NonNull LinearLayout llTags,
      @NonNull ProgressBar oqiListItemProgrssView, @NonNull ImageView playCate,
      @NonNull LinearLayout priceLl, @NonNull TextView tvContent, @NonNull SleTextButton tvMaskMsg,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLeftLabel,
      @NonNull SimpleStrokeTextView tvProgress, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.conItemContainer = conItemContainer;
    this.contentCard = contentCard;
    this.ivContent = ivContent;
    this.ivXiangou = ivXiangou;
    this.likeLayout = likeLayout;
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

  @NonNull
  public static ItemGoodsList3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done by addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_goods_list3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsList3Binding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so a break leaves the failing id there for the throw below.
    // With both contentCard and tvUp absent, contentCard is reported because it is checked
    // earlier.
    missingId: {
      id = R.id.cardBg;
      CardView cardBg = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      // The item container is the root view itself.
      ConstraintLayout conItemContainer = (ConstraintLayout) rootView;

      // The container step did no lookup, so id is reassigned here before the next check.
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

      // Only the included view's existence is checked at this level. It is then treated as the
      // sub-layout's root and passed to that sub-layout's own bind.
      id = R.id.like_layout;
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }
      LayoutLikeContainerBinding binding_likeLayout = LayoutLikeContainerBinding.bind(likeLayout);

      id = R.id.ll_tags;
      LinearLayout llTags = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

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
      // The cast throws ClassCastException if the view at this id is not a SimpleStrokeTextView.
      // Only a missing view takes the break path.
      SimpleStrokeTextView tvProgress = (SimpleStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // rootView is cast a second time here, so the root argument and conItemContainer end up as
      // the same ConstraintLayout.
      return new ItemGoodsList3Binding((ConstraintLayout) rootView, cardBg, conItemContainer,
          contentCard, ivContent, ivXiangou, binding_likeLayout, llTags, oqiListItemProgrssView,
          playCate, priceLl, tvContent, tvMaskMsg, tvPrice, tvPriceLeftLabel, tvProgress, tvUp);
    }
    // Reached only through a break, with id naming the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
