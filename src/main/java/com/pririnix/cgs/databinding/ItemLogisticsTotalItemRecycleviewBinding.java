/*
 * Binds the item_logistics_total_item_recycleview layout. inflate builds the tree and passes it to
 * bind, which finds four child views by id and hands them, with the root, to the private
 * constructor, whose final fields callers then read. A missing child ends binding with
 * NullPointerException instead of returning a partial binding.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

public final class ItemLogisticsTotalItemRecycleviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemDesc;

  /**
   * Typed as RoundCircleWithBorderImageView, so the lookup result is cast to that class; a plain
   * ImageView under itemImg would throw ClassCastException in bind.
   */
  @NonNull
  public final RoundCircleWithBorderImageView itemImg;

  @NonNull
  public final TextView itemName;

  private ItemLogisticsTotalItemRecycleviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCount, @NonNull TextView itemDesc,
      @NonNull RoundCircleWithBorderImageView itemImg, @NonNull TextView itemName) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemDesc = itemDesc;
    this.itemImg = itemImg;
    this.itemName = itemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLogisticsTotalItemRecycleviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params to the inflater; the root is attached afterwards by
   * addView when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ItemLogisticsTotalItemRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_logistics_total_item_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLogisticsTotalItemRecycleviewBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    // The checks run itemCount, itemDesc, itemImg, then itemName; the first null breaks out with
    // id still set to that lookup's id, and later lookups are skipped.
    missingId: {
      id = R.id.itemCount;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.itemDesc;
      TextView itemDesc = ViewBindings.findChildViewById(rootView, id);
      if (itemDesc == null) {
        break missingId;
      }

      id = R.id.itemImg;
      RoundCircleWithBorderImageView itemImg = ViewBindings.findChildViewById(rootView, id);
      if (itemImg == null) {
        break missingId;
      }

      id = R.id.itemName;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout happens only after all four children are found.
      return new ItemLogisticsTotalItemRecycleviewBinding((ConstraintLayout) rootView, itemCount,
          itemDesc, itemImg, itemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
