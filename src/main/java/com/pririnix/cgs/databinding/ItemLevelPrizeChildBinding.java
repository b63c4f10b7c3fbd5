/*
 * Binds the item_level_prize_child layout to typed references: two TextViews and a
 * RoundCircleWithBorderImageView under a ConstraintLayout root. inflate produces the view tree and
 * passes its root to bind. bind looks up the three children in a fixed order and either returns
 * one immutable holder or throws naming the first missing id.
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

public final class ItemLevelPrizeChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView prizeCount;

  /**
   * The layout must declare this exact class, or a subclass, under prizeImg. Otherwise the typed
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final RoundCircleWithBorderImageView prizeImg;

  @NonNull
  public final TextView prizeName;

  private ItemLevelPrizeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView prizeCount, @NonNull RoundCircleWithBorderImageView prizeImg,
      @NonNull TextView prizeName) {
    this.rootView = rootView;
    this.prizeCount = prizeCount;
    this.prizeImg = prizeImg;
    this.prizeName = prizeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelPrizeChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelPrizeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and addView below does the attaching. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_level_prize_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelPrizeChildBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // The order prizeCount, prizeImg, prizeName decides which id is reported. If prizeCount and
      // prizeName are both missing, only prizeCount is named.
      id = R.id.prizeCount;
      TextView prizeCount = ViewBindings.findChildViewById(rootView, id);
      if (prizeCount == null) {
        break missingId;
      }

      id = R.id.prizeImg;
      RoundCircleWithBorderImageView prizeImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.prizeName;
      TextView prizeName = ViewBindings.findChildViewById(rootView, id);
      if (prizeName == null) {
        break missingId;
      }

      // The root cast comes after all lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here instead of the missing-view error.
      return new ItemLevelPrizeChildBinding((ConstraintLayout) rootView, prizeCount, prizeImg,
          prizeName);
    }
    // For example, a missing prizeName yields "Missing required view with ID:
    // com.pririnix.cgs:id/prizeName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
