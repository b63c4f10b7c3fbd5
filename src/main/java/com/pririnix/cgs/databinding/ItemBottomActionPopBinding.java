/*
 * Inflates the item_bottom_action_pop layout, or wraps one that is already inflated, and holds
 * direct references to its two text views and its line view. Both inflate overloads end in bind.
 * bind looks up the children by id and builds the binding only when it finds all three. Otherwise
 * it throws, naming the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBottomActionPopBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView actionItem;

  public final TextView actionLastItem;

  public final View line;

  private ItemBottomActionPopBinding(ConstraintLayout rootView,
      TextView actionItem, TextView actionLastItem, View line) {
    this.rootView = rootView;
    this.actionItem = actionItem;
    this.actionLastItem = actionLastItem;
    this.line = line;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBottomActionPopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemBottomActionPopBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching happens separately
    // below. A null parent with attachToParent true therefore fails at addView.
    View root = inflater.inflate(R.layout.item_bottom_action_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBottomActionPopBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are missing only the first in this order
      // is reported.
      id = R.id.actionItem;
      TextView actionItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionItem == null) {
        break missingId;
      }

      id = R.id.actionLastItem;
      TextView actionLastItem = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (actionLastItem == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // This cast needs the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new ItemBottomActionPopBinding((ConstraintLayout) rootView, actionItem,
          actionLastItem, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
