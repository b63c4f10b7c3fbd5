/*
 * Binds layout_item_common_ge_lb_rect, a ConstraintLayout with four plain View children, exposed
 * as final fields. LayoutItemCommonGeBCommonBinding also reuses this class as the nested binding
 * for its included copy of this layout. bind resolves view_bottom_ge, view_bottom_ge2,
 * view_left_ge and view_left_second_ge in that order. It fails with NullPointerException on the
 * first one that is absent.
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

public final class LayoutItemCommonGeLbRectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View viewBottomGe;

  @NonNull
  public final View viewBottomGe2;

  @NonNull
  public final View viewLeftGe;

  @NonNull
  public final View viewLeftSecondGe;

  private LayoutItemCommonGeLbRectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewBottomGe, @NonNull View viewBottomGe2, @NonNull View viewLeftGe,
      @NonNull View viewLeftSecondGe) {
    this.rootView = rootView;
    this.viewBottomGe = viewBottomGe;
    this.viewBottomGe2 = viewBottomGe2;
    this.viewLeftGe = viewLeftGe;
    this.viewLeftSecondGe = viewLeftSecondGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeLbRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeLbRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the result is the layout's root. The parent is still used to generate the
    // root's layout parameters.
    View root = inflater.inflate(R.layout.layout_item_common_ge_lb_rect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeLbRectBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // Example: if only view_left_ge is missing, the first two lookups succeed and id becomes
      // R.id.view_left_ge before the break. The message then names it, and view_left_second_ge is
      // never looked up.
      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge2;
      View viewBottomGe2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe2 == null) {
        break missingId;
      }

      id = R.id.view_left_ge;
      View viewLeftGe = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftGe == null) {
        break missingId;
      }

      id = R.id.view_left_second_ge;
      View viewLeftSecondGe = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftSecondGe == null) {
        break missingId;
      }

      // The root is cast only after all four children are found. A non-ConstraintLayout root fails
      // here with ClassCastException.
      return new LayoutItemCommonGeLbRectBinding((ConstraintLayout) rootView, viewBottomGe,
          viewBottomGe2, viewLeftGe, viewLeftSecondGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
