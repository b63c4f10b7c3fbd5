/*
 * Binds the item_layout_search_swap_list layout to typed references: a divider-like plain View, a
 * RoundCircleWithBorderImageView and three TextViews under a ConstraintLayout root. inflate turns
 * the layout resource into a view tree and passes the root to bind. bind looks up each child by id
 * in a fixed order and either returns the filled holder or throws naming the first missing id. The
 * fields are final and set once, so a holder always points at the views it was bound to.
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
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLayoutSearchSwapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View line;

  /**
   * The layout must declare this exact class, or a subclass, under shopImg. Otherwise the typed
   * lookup in bind fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RoundCircleWithBorderImageView shopImg;

  @NonNull
  public final TextView shopPrice;

  @NonNull
  public final TextView shopTitle;

  @NonNull
  public final TextView title;

  private ItemLayoutSearchSwapListBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RoundCircleWithBorderImageView shopImg, @NonNull TextView shopPrice,
      @NonNull TextView shopTitle, @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.shopImg = shopImg;
    this.shopPrice = shopPrice;
    this.shopTitle = shopTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSearchSwapListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSearchSwapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and attachment is done by hand below. This means parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_layout_search_swap_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSearchSwapListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.line;
      // Lookup order decides which id the error names. If shopPrice and title are both absent, the
      // message reports shopPrice, because the block exits at the first failure.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.shopImg;
      RoundCircleWithBorderImageView shopImg = ViewBindings.findChildViewById(rootView, id);
      if (shopImg == null) {
        break missingId;
      }

      id = R.id.shopPrice;
      TextView shopPrice = ViewBindings.findChildViewById(rootView, id);
      if (shopPrice == null) {
        break missingId;
      }

      id = R.id.shopTitle;
      TextView shopTitle = ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after all five children are found. A root that is not a
      // ConstraintLayout throws ClassCastException at this point.
      return new ItemLayoutSearchSwapListBinding((ConstraintLayout) rootView, line, shopImg,
          shopPrice, shopTitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
