/*
 * Binds a goods list item layout with sixteen required children under a RelativeLayout root. Both
 * inflate overloads end in bind, which checks the sixteen ids one by one in a fixed order. bind
 * passes them all to the private constructor if every one is found, and throws at the first
 * missing one, naming its resource. Callers then reach every child through the public final
 * fields, and the whole item through getRoot.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.CenterLineText;


import win.regin.common.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGoodsList2Binding implements ViewBinding {
  /**
   * The root is a RelativeLayout, unlike the ConstraintLayout roots of the other item bindings.
   * bind casts to this type and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final CircleImageView ivGoodsImg;

  @NonNull
  public final ImageView ivGoodsType;

  @NonNull
  public final ImageView ivHxTag;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ImageView ivSubmit;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final CardView mCardView;

  /**
   * Plain View with no cast in bind, so any view class at this id is accepted.
   */
  @NonNull
  public final View mLine;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCollectCount;

  /**
   * Typed as CenterLineText, so the cast in bind throws ClassCastException if the layout places a
   * plain TextView at this id.
   */
  @NonNull
  public final CenterLineText tvPrice;

  @NonNull
  public final TextView tvSellOut;

  @NonNull
  public final TextView tvSellOutTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSellOut;

  /**
   * Arguments are positional and several share a type, for example five TextView parameters.
   * Fields, constructor parameters and the argument list in bind must stay in the same order,
   * because swapping two TextViews would still compile and silently bind the wrong views.
   */
  private ItemGoodsList2Binding(@NonNull RelativeLayout rootView, @NonNull ConstraintLayout clItem,
      @NonNull CircleImageView ivGoodsImg, @NonNull ImageView ivGoodsType,
      @NonNull ImageView ivHxTag, @NonNull ImageView ivLike, @NonNull ImageView ivSubmit,
      @NonNull ConstraintLayout likeLayout, @NonNull CardView mCardView, @NonNull View mLine,
      @NonNull TextView tvAmount, @NonNull TextView tvCollectCount,
      @NonNull CenterLineText tvPrice, @NonNull TextView tvSellOut,
      @NonNull TextView tvSellOutTime, @NonNull TextView tvTitle, @NonNull View viewSellOut) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.ivGoodsImg = ivGoodsImg;
    this.ivGoodsType = ivGoodsType;
    this.ivHxTag = ivHxTag;
    this.ivLike = ivLike;
    this.ivSubmit = ivSubmit;
    this.likeLayout = likeLayout;
    this.mCardView = mCardView;
    this.mLine = mLine;
    this.tvAmount = tvAmount;
    this.tvCollectCount = tvCollectCount;
    this.tvPrice = tvPrice;
    this.tvSellOut = tvSellOut;
    this.tvSellOutTime = tvSellOutTime;
    this.tvTitle = tvTitle;
    this.viewSellOut = viewSellOut;
  }

  @NonNull
  public static ItemGoodsList2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsList2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout params be built against it, while false keeps
    // inflate from attaching. Attaching is done by addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_goods_list2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsList2Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block has a single exit for every failed lookup. id is assigned just before each
    // lookup, so on a break it holds the failing id. With both ivLike and tvTitle absent, the
    // message names ivLike, since it is checked earlier.
    missingId: {
      id = R.id.clItem;
      ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.ivGoodsImg;
      CircleImageView ivGoodsImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ivGoodsType;
      ImageView ivGoodsType = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsType == null) {
        break missingId;
      }

      id = R.id.ivHxTag;
      ImageView ivHxTag = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivHxTag == null) {
        break missingId;
      }

      id = R.id.ivLike;
      ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivSubmit;
      ImageView ivSubmit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      id = R.id.likeLayout;
      ConstraintLayout likeLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.mCardView;
      CardView mCardView = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (mCardView == null) {
        break missingId;
      }

      id = R.id.mLine;
      // No cast is applied, so only the presence of a view with this id is required.
      View mLine = ViewBindings.findChildViewById(rootView, id);
      if (mLine == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      TextView tvAmount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      CenterLineText tvPrice = (CenterLineText) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvSellOut;
      TextView tvSellOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellOut == null) {
        break missingId;
      }

      id = R.id.tvSellOutTime;
      TextView tvSellOutTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSellOutTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSellOut;
      // Like mLine, this lookup only checks existence and accepts any view type.
      View viewSellOut = ViewBindings.findChildViewById(rootView, id);
      if (viewSellOut == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a RelativeLayout. That
      // happens only after all sixteen lookups have succeeded.
      return new ItemGoodsList2Binding((RelativeLayout) rootView, clItem, ivGoodsImg, ivGoodsType,
          ivHxTag, ivLike, ivSubmit, likeLayout, mCardView, mLine, tvAmount, tvCollectCount, tvPrice,
          tvSellOut, tvSellOutTime, tvTitle, viewSellOut);
    }
    // Converts the id left from the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
