/*
 * Binds the item_raffle_box layout, giving typed access to a cover image and a name text under a
 * ConstraintLayout root. inflate makes the tree, adds it to parent when attachToParent is true,
 * and calls bind. bind finds iv_cover and then tv_name, and either builds the binding or throws
 * with the first absent view's name.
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

public final class ItemRaffleBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView ivCover;

  @NonNull
  public final TextView tvName;

  private ItemRaffleBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView ivCover, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only takes layout params from parent, so bind gets the
    // item's own root; the attach below requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_raffle_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleBoxBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // Order matters for the error: when both views are absent, the message names iv_cover, because
    // that lookup runs first and breaks out.
    missingId: {
      id = R.id.iv_cover;
      RoundCircleWithBorderImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemRaffleBoxBinding((ConstraintLayout) rootView, ivCover, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown at bind time, so a layout that lacks iv_cover or tv_name fails before any field can
    // be read.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
