/*
 * Binds the item_logistic_header_inner layout to typed references: two TextViews, a
 * RoundCircleWithBorderImageView and a SleConstraintLayout under a ConstraintLayout root. inflate
 * produces the view tree and passes the root to bind. bind looks up the four children by id in a
 * fixed order and either returns one immutable holder or throws naming the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLogisticHeaderInnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final RoundCircleWithBorderImageView itemImg;

  /**
   * Unlike the root, this is a SleConstraintLayout found beneath it by id. It is a separate object
   * from rootView.
   */
  @NonNull
  public final SleConstraintLayout itemLayout;

  @NonNull
  public final TextView itemName;

  private ItemLogisticHeaderInnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCount, @NonNull RoundCircleWithBorderImageView itemImg,
      @NonNull SleConstraintLayout itemLayout, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemImg = itemImg;
    this.itemLayout = itemLayout;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticHeaderInnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLogisticHeaderInnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and addView below does the attaching. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_logistic_header_inner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticHeaderInnerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemImg;
      RoundCircleWithBorderImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      // findChildViewById searches beneath the root, so this id must belong to a descendant.
      // Putting itemLayout on the root view itself would make this lookup return null.
      id = R.id.itemLayout;
      SleConstraintLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The root cast comes after all four lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new ItemLogisticHeaderInnerBinding((ConstraintLayout) rootView, itemCount, itemImg,
          itemLayout, itemName);
    }
    // If itemCount and itemName are both missing, the message names only itemCount, the first in
    // lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
