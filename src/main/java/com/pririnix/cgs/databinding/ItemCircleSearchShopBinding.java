/*
 * Binds the item_circle_search_shop layout for a shop result: three stacked background layouts, a
 * divider view, a bordered round image, title and price text, and a text button. inflate creates
 * the ConstraintLayout root, adds it to the parent if asked, and hands it to bind. bind finds the
 * eight children under the root in a fixed order. It returns a binding only when every lookup
 * finds a view, and otherwise throws for the first id it could not find.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCircleSearchShopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * bottomBg, middleBg and topBg share the SleConstraintLayout type, so each of their ids must map
   * to that class or its cast in bind fails.
   */
  public final SleConstraintLayout bottomBg;

  public final View line;

  public final SleConstraintLayout middleBg;

  public final RoundCircleWithBorderImageView shopImg;

  public final TextView shopPrice;

  public final TextView shopTitle;

  /**
   * The field is typed as SleTextButton rather than TextView, so the view with id title must be
   * that class for the cast in bind to succeed.
   */
  public final SleTextButton title;

  public final SleConstraintLayout topBg;

  private ItemCircleSearchShopBinding(ConstraintLayout rootView,
      SleConstraintLayout bottomBg, View line,
      SleConstraintLayout middleBg, RoundCircleWithBorderImageView shopImg,
      TextView shopPrice, TextView shopTitle, SleTextButton title,
      SleConstraintLayout topBg) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.line = line;
    this.middleBg = middleBg;
    this.shopImg = shopImg;
    this.shopPrice = shopPrice;
    this.shopTitle = shopTitle;
    this.title = title;
    this.topBg = topBg;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCircleSearchShopBinding inflate(LayoutInflater inflater) {
    // The returned root has no parent, and it is not displayed until a caller adds getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  public static ItemCircleSearchShopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_circle_search_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCircleSearchShopBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.bottomBg;
      // Lookups go in field order, bottomBg first and topBg last. This order decides which id the
      // exception names when more than one view is missing.
      SleConstraintLayout bottomBg = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.line;
      // line is matched as a plain View, so a widget of any class with this id passes. Only a
      // missing id stops the bind here.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.middleBg;
      SleConstraintLayout middleBg = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleBg == null) {
        break missingId;
      }

      id = R.id.shopImg;
      RoundCircleWithBorderImageView shopImg = (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (shopImg == null) {
        break missingId;
      }

      id = R.id.shopPrice;
      TextView shopPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopPrice == null) {
        break missingId;
      }

      id = R.id.shopTitle;
      TextView shopTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (shopTitle == null) {
        break missingId;
      }

      id = R.id.title;
      SleTextButton title = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.topBg;
      SleConstraintLayout topBg = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      return new ItemCircleSearchShopBinding((ConstraintLayout) rootView, bottomBg, line, middleBg,
          shopImg, shopPrice, shopTitle, title, topBg);
    }
    // id is left at the failed lookup, so the message names that view's resource, such as
    // "com.pririnix.cgs:id/topBg".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
