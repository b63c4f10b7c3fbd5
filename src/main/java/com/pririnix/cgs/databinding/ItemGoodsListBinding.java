/*
 * Turns one goods-list item layout into an object with typed references to its thirteen child
 * views, so callers can fill in the card without repeated lookups. Either inflate overload builds
 * the view tree from R.layout.item_goods_list and passes it to bind. bind finds every child by id
 * and throws if any child is absent, and it can also be called directly on a view inflated
 * elsewhere. Views are looked up once, at bind time, and stored in final fields, so the layout and
 * this class must keep the same ids and view classes.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.StrokeTextView;

import win.regin.common.RoundImageView;

public final class ItemGoodsListBinding implements ViewBinding {
  /**
   * The inflated outer view, kept private and handed out through getRoot; this is the view to
   * place in a list or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final ImageView ivAmountBg;

  @NonNull
  public final RoundImageView ivGoodsImg;

  @NonNull
  public final ImageView ivGoodsType;

  @NonNull
  public final ImageView ivGoodsType2;

  @NonNull
  public final ImageView ivHxTag;

  @NonNull
  public final StrokeTextView tvAmount;

  @NonNull
  public final TextView tvCollectCount;

  @NonNull
  public final TextView tvLeftAmount;

  @NonNull
  public final TextView tvSellOut;

  @NonNull
  public final TextView tvSellOutTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSellOut;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ItemGoodsListBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cvItem,
      @NonNull ImageView ivAmountBg, @NonNull RoundImageView ivGoodsImg,
      @NonNull ImageView ivGoodsType, @NonNull ImageView ivGoodsType2, @NonNull ImageView ivHxTag,
      @NonNull StrokeTextView tvAmount, @NonNull TextView tvCollectCount,
      @NonNull TextView tvLeftAmount, @NonNull TextView tvSellOut, @NonNull TextView tvSellOutTime,
      @NonNull TextView tvTitle, @NonNull View viewSellOut) {
    this.rootView = rootView;
    this.cvItem = cvItem;
    this.ivAmountBg = ivAmountBg;
    this.ivGoodsImg = ivGoodsImg;
    this.ivGoodsType = ivGoodsType;
    this.ivGoodsType2 = ivGoodsType2;
    this.ivHxTag = ivHxTag;
    this.tvAmount = tvAmount;
    this.tvCollectCount = tvCollectCount;
    this.tvLeftAmount = tvLeftAmount;
    this.tvSellOut = tvSellOut;
    this.tvSellOutTime = tvSellOutTime;
    this.tvTitle = tvTitle;
    this.viewSellOut = viewSellOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container from which to build layout params for the
    // root element, so whoever adds the view later supplies its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent only supplies the root's
    // layout params and inflate returns the layout root rather than the parent; the addView below
    // does any attaching.
    View root = inflater.inflate(R.layout.item_goods_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing child throws only after the root is already inside the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ItemGoodsListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // Each step stores the id before the lookup, so a failed lookup leaves its own id behind for
      // the message; for example, if cvItem is found but ivAmountBg is not, id holds
      // R.id.ivAmountBg at the break.
      id = R.id.cvItem;
      // findChildViewById searches beneath the root, and the assignment casts the result to the
      // declared class, so a view of another class under this id fails with ClassCastException
      // rather than returning null.
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.ivAmountBg;
      ImageView ivAmountBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAmountBg == null) {
        break missingId;
      }

      id = R.id.ivGoodsImg;
      RoundImageView ivGoodsImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      id = R.id.ivGoodsType;
      ImageView ivGoodsType = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsType == null) {
        break missingId;
      }

      id = R.id.ivGoodsType2;
      ImageView ivGoodsType2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsType2 == null) {
        break missingId;
      }

      id = R.id.ivHxTag;
      ImageView ivHxTag = ViewBindings.findChildViewById(rootView, id);
      if (ivHxTag == null) {
        break missingId;
      }

      id = R.id.tvAmount;
      StrokeTextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tvLeftAmount;
      TextView tvLeftAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftAmount == null) {
        break missingId;
      }

      id = R.id.tvSellOut;
      TextView tvSellOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOut == null) {
        break missingId;
      }

      id = R.id.tvSellOutTime;
      TextView tvSellOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSellOutTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewSellOut;
      View viewSellOut = ViewBindings.findChildViewById(rootView, id);
      if (viewSellOut == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout throws ClassCastException if the layout's outer
      // view is of another type, even after all thirteen lookups succeed.
      return new ItemGoodsListBinding((ConstraintLayout) rootView, cvItem, ivAmountBg, ivGoodsImg,
          ivGoodsType, ivGoodsType2, ivHxTag, tvAmount, tvCollectCount, tvLeftAmount, tvSellOut,
          tvSellOutTime, tvTitle, viewSellOut);
    }
    // Reached only through a break; getResourceName turns the failing id into a name of the form
    // package:id/entry, such as package:id/ivAmountBg, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
