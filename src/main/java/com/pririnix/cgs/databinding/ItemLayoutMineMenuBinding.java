/*
 * Binds the item_layout_mine_menu layout to typed view references. inflate builds the view tree
 * and passes its root to bind. bind finds a CardView, a TextView and a RecyclerView under that
 * root and stores them, together with the ConstraintLayout root, in one immutable holder. Whether
 * callers inflate a new tree or bind an existing one, both paths end in bind, so an absent id
 * fails the same way.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLayoutMineMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView conItemsContainer;

  @NonNull
  public final TextView mineMenuItemName;

  @NonNull
  public final RecyclerView mineMenuItemsRecy;

  /**
   * Private, so instances come only from bind, which checks each view before calling this.
   */
  private ItemLayoutMineMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView conItemsContainer, @NonNull TextView mineMenuItemName,
      @NonNull RecyclerView mineMenuItemsRecy) {
    this.rootView = rootView;
    this.conItemsContainer = conItemsContainer;
    this.mineMenuItemName = mineMenuItemName;
    this.mineMenuItemsRecy = mineMenuItemsRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attach false, so the parent only supplies layout params and the
    // returned root stays the item itself. When attachToParent is true, parent must be non-null,
    // or the addView call below fails.
    View root = inflater.inflate(R.layout.item_layout_mine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutMineMenuBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.con_items_container;
      CardView conItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (conItemsContainer == null) {
        break missingId;
      }

      id = R.id.mineMenuItemName;
      TextView mineMenuItemName = ViewBindings.findChildViewById(rootView, id);
      if (mineMenuItemName == null) {
        break missingId;
      }

      id = R.id.mineMenuItemsRecy;
      RecyclerView mineMenuItemsRecy = ViewBindings.findChildViewById(rootView, id);
      if (mineMenuItemsRecy == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, but only after all three lookups have succeeded.
      return new ItemLayoutMineMenuBinding((ConstraintLayout) rootView, conItemsContainer,
          mineMenuItemName, mineMenuItemsRecy);
    }
    // Only the first absent id in lookup order is reported. If mineMenuItemName and
    // mineMenuItemsRecy are both missing, the message names mineMenuItemName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
