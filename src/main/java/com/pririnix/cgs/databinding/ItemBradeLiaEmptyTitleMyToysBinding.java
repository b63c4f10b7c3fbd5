/*
 * Wraps the item_flea_market_empty_title_my_toys layout and exposes only its ConstraintLayout
 * root; bind looks up no children, so it fails only on a null root or a root of another type.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;

public final class ItemBradeLiaEmptyTitleMyToysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemBradeLiaEmptyTitleMyToysBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeLiaEmptyTitleMyToysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeLiaEmptyTitleMyToysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flea_market_empty_title_my_toys, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeLiaEmptyTitleMyToysBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast, since casting null never throws, and
    // getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemBradeLiaEmptyTitleMyToysBinding((ConstraintLayout) rootView);
  }
}
