/*
 * Binds the item_bottom_menu_recy layout, whose ConstraintLayout root holds one AppBottomMenuView.
 * inflate creates the layout and hands it to bind. bind looks up that one child and either wraps
 * it with the root or throws, naming its id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.AppBottomMenuView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBottomMenuRecyBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppBottomMenuView appMenuItem;

  private ItemBottomMenuRecyBinding(ConstraintLayout rootView,
      AppBottomMenuView appMenuItem) {
    this.rootView = rootView;
    this.appMenuItem = appMenuItem;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemBottomMenuRecyBinding inflate(LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, so the
    // layout_ attributes on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  public static ItemBottomMenuRecyBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bottom_menu_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemBottomMenuRecyBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.appMenuItem;
      // A view with this id that is not an AppBottomMenuView fails the cast with
      // ClassCastException, not with the missing-view message.
      AppBottomMenuView appMenuItem = (AppBottomMenuView) ViewBindings.findChildViewById(rootView, id);
      if (appMenuItem == null) {
        break missingId;
      }

      return new ItemBottomMenuRecyBinding((ConstraintLayout) rootView, appMenuItem);
    }
    // This line is reached only through the break, so id holds appMenuItem's resource id, the
    // block's one lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
