/*
 * Binds layout_item_common_ge_rt_rect, a ConstraintLayout with four plain View children.
 * LayoutItemCommonGeTBinding reuses it for the include with id include_oqi_common_rt_ge. bind
 * looks up view_ge_top_rt_ge, view_right_ge, view_second_right_ge and view_second_top_ge in that
 * order. The first one absent ends in NullPointerException naming its id.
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

public final class LayoutItemCommonGeRtRectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four fields are typed as plain View, so no widget class is required under these ids.
   */
  @NonNull
  public final View viewGeTopRtGe;

  @NonNull
  public final View viewRightGe;

  @NonNull
  public final View viewSecondRightGe;

  @NonNull
  public final View viewSecondTopGe;

  private LayoutItemCommonGeRtRectBinding(@NonNull ConstraintLayout rootView,
      @NonNull View viewGeTopRtGe, @NonNull View viewRightGe, @NonNull View viewSecondRightGe,
      @NonNull View viewSecondTopGe) {
    this.rootView = rootView;
    this.viewGeTopRtGe = viewGeTopRtGe;
    this.viewRightGe = viewRightGe;
    this.viewSecondRightGe = viewSecondRightGe;
    this.viewSecondTopGe = viewSecondTopGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeRtRectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeRtRectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the layout root comes back. A non-null parent only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.layout_item_common_ge_rt_rect, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeRtRectBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // Example: if view_second_right_ge is missing, the first two lookups succeed and id becomes
      // R.id.view_second_right_ge before the break. view_second_top_ge is never searched.
      id = R.id.view_ge_top_rt_ge;
      View viewGeTopRtGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGeTopRtGe == null) {
        break missingId;
      }

      id = R.id.view_right_ge;
      View viewRightGe = ViewBindings.findChildViewById(rootView, id);
      if (viewRightGe == null) {
        break missingId;
      }

      id = R.id.view_second_right_ge;
      View viewSecondRightGe = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondRightGe == null) {
        break missingId;
      }

      id = R.id.view_second_top_ge;
      View viewSecondTopGe = ViewBindings.findChildViewById(rootView, id);
      if (viewSecondTopGe == null) {
        break missingId;
      }

      // The root is cast after all four lookups. A root that is not a ConstraintLayout throws
      // ClassCastException.
      return new LayoutItemCommonGeRtRectBinding((ConstraintLayout) rootView, viewGeTopRtGe,
          viewRightGe, viewSecondRightGe, viewSecondTopGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
