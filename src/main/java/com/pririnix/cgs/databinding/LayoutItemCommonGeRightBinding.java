/*
 * Binds the three plain view children of layout_item_common_ge_right. bind searches for
 * view_right_fill, view_right_ge and view_right_ge2 in that order and records each id before
 * searching. On the first miss it throws NullPointerException with that id's resource name. When
 * all three are found, it casts the root to ConstraintLayout and builds the binding.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutItemCommonGeRightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewRightFill;

  /**
   * The same id is used by fields in LayoutItemCommonGeBCommonBinding and
   * LayoutItemCommonGeRtRectBinding. Each bind searches only its own root, so they stay separate.
   */
  @NonNull
  public final View viewRightGe;

  @NonNull
  public final View viewRightGe2;

  private LayoutItemCommonGeRightBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewRightFill, @NonNull View viewRightGe, @NonNull View viewRightGe2) {
    this.rootView = rootView;
    this.viewRightFill = viewRightFill;
    this.viewRightGe = viewRightGe;
    this.viewRightGe2 = viewRightGe2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root and not the parent.
    View root = inflater.inflate(R.layout.layout_item_common_ge_right, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeRightBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // Example: if view_right_ge2 is the only missing view, id ends as R.id.view_right_ge2 after
      // two successful lookups, and the exception names it.
      id = R.id.view_right_fill;
      View viewRightFill = ViewBindings.findChildViewById(rootView, id);
      if (viewRightFill == null) {
        break missingId;
      }

      id = R.id.view_right_ge;
      View viewRightGe = ViewBindings.findChildViewById(rootView, id);
      if (viewRightGe == null) {
        break missingId;
      }

      id = R.id.view_right_ge2;
      View viewRightGe2 = ViewBindings.findChildViewById(rootView, id);
      if (viewRightGe2 == null) {
        break missingId;
      }

      return new LayoutItemCommonGeRightBinding((ConstraintLayout) rootView, viewRightFill,
          viewRightGe, viewRightGe2);
    }
    // getResourceName gives the package:type/entry form of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
