/*
 * Binds a ConstraintLayout-rooted price and like row: a like icon with its count, an inner like
 * container, a tag row, a price row with its label and value, a plain view named priceZhan, and an
 * up label. bind looks up the nine children in order and builds the holder only if all of them
 * exist. Otherwise it throws an exception naming the first one missing.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutOuqiPriceLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final ConstraintLayout likeLayout;

  @NonNull
  public final LinearLayout llTags;

  @NonNull
  public final LinearLayout priceLl;

  /**
   * Because it is declared as a plain View, any widget carrying this id in the layout passes the
   * lookup without a cast failure.
   */
  @NonNull
  public final View priceZhan;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLeftLabel;

  @NonNull
  public final TextView tvUp;

  private LayoutOuqiPriceLikeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivLike,
      @NonNull ConstraintLayout likeLayout, @NonNull LinearLayout llTags,
      @NonNull LinearLayout priceLl, @NonNull View priceZhan, @NonNull TextView tvLikeCount,
      @NonNull TextView tvPrice, @NonNull TextView tvPriceLeftLabel, @NonNull TextView tvUp) {
    this.rootView = rootView;
    this.ivLike = ivLike;
    this.likeLayout = likeLayout;
    this.llTags = llTags;
    this.priceLl = priceLl;
    this.priceZhan = priceZhan;
    this.tvLikeCount = tvLikeCount;
    this.tvPrice = tvPrice;
    this.tvPriceLeftLabel = tvPriceLeftLabel;
    this.tvUp = tvUp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOuqiPriceLikeBinding inflate(@NonNull LayoutInflater inflater) {
    // This produces a detached root, whose layout params stay unset until it is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOuqiPriceLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root rather than parent; addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.layout_ouqi_price_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOuqiPriceLikeBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_like;
      // findChildViewById returns null when the root is not a ViewGroup. A root that is not a
      // container therefore breaks out at this first lookup, and the error names iv_like.
      ImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.like_layout;
      // This ConstraintLayout is found below the root, so it is a different object from the one
      // getRoot returns.
      ConstraintLayout likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }

      id = R.id.ll_tags;
      LinearLayout llTags = ViewBindings.findChildViewById(rootView, id);
      if (llTags == null) {
        break missingId;
      }

      id = R.id.priceLl;
      LinearLayout priceLl = ViewBindings.findChildViewById(rootView, id);
      if (priceLl == null) {
        break missingId;
      }

      id = R.id.priceZhan;
      View priceZhan = ViewBindings.findChildViewById(rootView, id);
      if (priceZhan == null) {
        break missingId;
      }

      id = R.id.tv_like_count;
      TextView tvLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeCount == null) {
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

      id = R.id.tv_up;
      TextView tvUp = ViewBindings.findChildViewById(rootView, id);
      if (tvUp == null) {
        break missingId;
      }

      // This is reached only after all nine lookups return non-null, so the root cast is the last
      // point where binding can fail.
      return new LayoutOuqiPriceLikeBinding((ConstraintLayout) rootView, ivLike, likeLayout,
          llTags, priceLl, priceZhan, tvLikeCount, tvPrice, tvPriceLeftLabel, tvUp);
    }
    // For example, if tv_price is missing but every earlier view is present, id equals
    // R.id.tv_price here. getResourceName turns it into the package-qualified name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
