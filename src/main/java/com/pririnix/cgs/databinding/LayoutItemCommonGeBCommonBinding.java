/*
 * Binds layout_item_common_ge_b_common, which contains an included layout bound through
 * LayoutItemCommonGeLbRectBinding. bind first takes the root as conGachaCommonBottom. It then
 * finds the include's root by its include id and hands it to the nested bind, and finally finds
 * two plain views. A missing include or a missing plain view ends in this method's
 * NullPointerException. A missing child inside the included layout is thrown by
 * LayoutItemCommonGeLbRectBinding.bind instead.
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

public final class LayoutItemCommonGeBCommonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout conGachaCommonBottom;

  /**
   * A nested binding whose getRoot is the view with id include_oqi_common_lb_ge.
   */
  @NonNull
  public final LayoutItemCommonGeLbRectBinding includeOqiCommonLbGe;

  @NonNull
  public final View viewRbGe;

  @NonNull
  public final View viewRightGe;

  private LayoutItemCommonGeBCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conGachaCommonBottom,
      @NonNull LayoutItemCommonGeLbRectBinding includeOqiCommonLbGe, @NonNull View viewRbGe,
      @NonNull View viewRightGe) {
    this.rootView = rootView;
    this.conGachaCommonBottom = conGachaCommonBottom;
    this.includeOqiCommonLbGe = includeOqiCommonLbGe;
    this.viewRbGe = viewRbGe;
    this.viewRightGe = viewRightGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeBCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeBCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_common_ge_b_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeBCommonBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // The root itself, so no lookup is needed. A root that is not a ConstraintLayout throws
      // ClassCastException here, before any id is set.
      ConstraintLayout conGachaCommonBottom = (ConstraintLayout) rootView;

      id = R.id.include_oqi_common_lb_ge;
      View includeOqiCommonLbGe = ViewBindings.findChildViewById(rootView, id);
      if (includeOqiCommonLbGe == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so a fault inside the included layout
      // is reported even if view_rb_ge is also missing.
      LayoutItemCommonGeLbRectBinding binding_includeOqiCommonLbGe = LayoutItemCommonGeLbRectBinding.bind(includeOqiCommonLbGe);

      id = R.id.view_rb_ge;
      View viewRbGe = ViewBindings.findChildViewById(rootView, id);
      if (viewRbGe == null) {
        break missingId;
      }

      id = R.id.view_right_ge;
      View viewRightGe = ViewBindings.findChildViewById(rootView, id);
      if (viewRightGe == null) {
        break missingId;
      }

      return new LayoutItemCommonGeBCommonBinding((ConstraintLayout) rootView,
          conGachaCommonBottom, binding_includeOqiCommonLbGe, viewRbGe, viewRightGe);
    }
    // id is the include id, view_rb_ge or view_right_ge, depending on which lookup broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
