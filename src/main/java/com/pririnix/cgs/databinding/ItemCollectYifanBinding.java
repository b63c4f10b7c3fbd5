/*
 * Binds the item_collect_yifan layout. inflate builds it, and bind resolves eighteen required
 * child views plus the like_layout view, which is wrapped in its own LayoutLikeContainerBinding.
 * bind checks children in declaration order and stops at the first absent id, throwing with that
 * id's resource name. Only a complete set reaches the private constructor, and the result exposes
 * the root as a ConstraintLayout and each child as a final field.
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
import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleStrokeTextView;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCollectYifanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names are the layout ids in camel case, so tv_price_left_label becomes tvPriceLeftLabel,
   * while ids already in camel case, such as btnLayout, are kept unchanged.
   */
  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final SleTextButton btnLeft;

  @NonNull
  public final SleTextButton btnRight;

  @NonNull
  public final CardView cardBg;

  /**
   * Typed as SleConstraintLayout, so bind's assignment requires that class or a subclass under the
   * contentCard id.
   */
  @NonNull
  public final SleConstraintLayout contentCard;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivXiangou;

  /**
   * Holds the nested binding built from the view found under like_layout, not that view itself.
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

  /**
   * A SimpleStrokeTextView rather than a plain TextView, so bind's typed lookup of tv_progress
   * needs that widget class.
   */
  @NonNull
  public final SimpleStrokeTextView tvProgress;

  @NonNull
  public final TextView tvUp;

  /**
   * Takes twenty arguments in the same order as the field declarations; adding a view means
   * updating this list, the fields and the call in bind together.
   */
  private ItemCollectYifanBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull SleTextButton btnLeft,
      @NonNull SleTextButton btnRight, @NonNull CardView cardBg,
      @NonNull SleConstraintLayout contentCard, @NonNull RoundImageView ivContent,
      @NonNull ImageView ivXiangou, @NonNull LayoutLikeContainerBinding likeLayout,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llTags,
      @NonNull ProgressBar oqiListItemProgrssView, @NonNull ImageView playCate,
      @NonNull LinearLayout priceLl, @NonNull TextView tvContent,
      @NonNull SleTextButton tvMaskMsg, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceLeftLabel, @NonNull SimpleStrokeTextView tvProgress,
      @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.cardBg = cardBg;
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
  public static ItemCollectYifanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached item; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectYifanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the same inflate-then-add pattern as the other bindings: the parent supplies layout
    // params, and the returned root is the item, not the parent.
    View root = inflater.inflate(R.layout.item_collect_yifan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectYifanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in declaration order; the first absent id ends the block, with id naming it.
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

      id = R.id.cardBg;
      CardView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.contentCard;
      SleConstraintLayout contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_xiangou;
      ImageView ivXiangou = ViewBindings.findChildViewById(rootView, id);
      if (ivXiangou == null) {
        break missingId;
      }

      // Found as a plain View because it is passed to another binding's bind instead of being
      // stored directly.
      id = R.id.like_layout;
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }
      // Runs right after the null check and before llContent is looked up, so anything
      // LayoutLikeContainerBinding.bind throws leaves this method before the remaining checks.
      LayoutLikeContainerBinding binding_likeLayout = LayoutLikeContainerBinding.bind(likeLayout);

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.oqi_list_item_progrss_view;
      ProgressBar oqiListItemProgrssView = ViewBindings.findChildViewById(rootView, id);
      if (oqiListItemProgrssView == null) {
        break missingId;
      }

      id = R.id.playCate;
      ImageView playCate = ViewBindings.findChildViewById(rootView, id);
      if (playCate == null) {
        break missingId;
      }

      id = R.id.priceLl;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_mask_msg;
      SleTextButton tvMaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskMsg == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_left_label;
      TextView tvPriceLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLeftLabel == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      SimpleStrokeTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // The nested binding, not the raw likeLayout view, goes in as the ninth argument to match
      // the likeLayout field.
      return new ItemCollectYifanBinding((ConstraintLayout) rootView, btnLayout, btnLeft, btnRight,
          cardBg, contentCard, ivContent, ivXiangou, binding_likeLayout, llContent, llTags,
          oqiListItemProgrssView, playCate, priceLl, tvContent, tvMaskMsg, tvPrice,
          tvPriceLeftLabel, tvProgress, tvUp);
    }
    // Turns the failed id into its full resource name for the message; getResourceName itself
    // throws if the id has no resource entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
