/*
 * Binds the two plain view children of layout_item_common_ge_lt. LayoutItemCommonGeTBinding calls
 * this bind for its included copy of the layout. Lookups run in the order view_ge_top_lt_ge, then
 * view_left_ge. The first one absent produces NullPointerException naming its id.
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

public final class LayoutItemCommonGeLtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View viewGeTopLtGe;

  /**
   * Uses the same view_left_ge id as LayoutItemCommonGeLbRectBinding. Each lookup searches only
   * under its own root, so the two do not collide.
   */
  @NonNull
  public final View viewLeftGe;

  private LayoutItemCommonGeLtBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewGeTopLtGe, @NonNull View viewLeftGe) {
    this.rootView = rootView;
    this.viewGeTopLtGe = viewGeTopLtGe;
    this.viewLeftGe = viewLeftGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeLtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeLtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_item_common_ge_lt, parent, false);
    // A null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeLtBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      id = R.id.view_ge_top_lt_ge;
      View viewGeTopLtGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGeTopLtGe == null) {
        break missingId;
      }

      id = R.id.view_left_ge;
      View viewLeftGe = ViewBindings.findChildViewById(rootView, id);
      if (viewLeftGe == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. The cast runs only after both lookups succeed.
      return new LayoutItemCommonGeLtBinding((ConstraintLayout) rootView, viewGeTopLtGe, viewLeftGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
