/*
 * Gives typed access to the child_item_layout_mine_menu layout: a ConstraintLayout root holding
 * two ImageViews and a TextView. inflate builds the tree and passes it to bind. bind looks up
 * itemMenuLogo, itemMenuName and viewPoint in that order, and throws with the first missing id's
 * resource name rather than return a binding with a null field.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class ChildItemLayoutMineMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView itemMenuLogo;

  @NonNull
  public final TextView itemMenuName;

  @NonNull
  public final ImageView viewPoint;

  /**
   * Private, so instances are built only by bind after all three lookups succeeded.
   */
  private ChildItemLayoutMineMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView itemMenuLogo, @NonNull TextView itemMenuName,
      @NonNull ImageView viewPoint) {
    this.rootView = rootView;
    this.itemMenuLogo = itemMenuLogo;
    this.itemMenuName = itemMenuName;
    this.viewPoint = viewPoint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChildItemLayoutMineMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChildItemLayoutMineMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, but attaching is left to the next step so
    // bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.child_item_layout_mine_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChildItemLayoutMineMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Order decides what is reported. If both itemMenuName and viewPoint are missing, the break
      // after itemMenuName leaves id there, and only that name appears in the message.
      id = R.id.itemMenuLogo;
      ImageView itemMenuLogo = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuLogo == null) {
        break missingId;
      }

      id = R.id.itemMenuName;
      TextView itemMenuName = ViewBindings.findChildViewById(rootView, id);
      if (itemMenuName == null) {
        break missingId;
      }

      id = R.id.viewPoint;
      ImageView viewPoint = ViewBindings.findChildViewById(rootView, id);
      if (viewPoint == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. It throws ClassCastException
      // otherwise, after the children were already found.
      return new ChildItemLayoutMineMenuBinding((ConstraintLayout) rootView, itemMenuLogo,
          itemMenuName, viewPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
