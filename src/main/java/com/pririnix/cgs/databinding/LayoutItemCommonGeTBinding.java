/*
 * Binds layout_item_common_ge_t, which holds two included layouts and no plain views of its own.
 * bind finds each include root by id and passes it to LayoutItemCommonGeLtBinding.bind or
 * LayoutItemCommonGeRtRectBinding.bind, so both fields are whole nested bindings. The left-top
 * include is resolved completely, including its own children, before the right-top include is
 * searched for. A miss at either level ends in NullPointerException naming the missing id.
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

public final class LayoutItemCommonGeTBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its getRoot is the view with id include_oqi_common_lt_ge in this layout.
   */
  @NonNull
  public final LayoutItemCommonGeLtBinding includeOqiCommonLtGe;

  @NonNull
  public final LayoutItemCommonGeRtRectBinding includeOqiCommonRtGe;

  private LayoutItemCommonGeTBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutItemCommonGeLtBinding includeOqiCommonLtGe,
      @NonNull LayoutItemCommonGeRtRectBinding includeOqiCommonRtGe) {
    this.rootView = rootView;
    this.includeOqiCommonLtGe = includeOqiCommonLtGe;
    this.includeOqiCommonRtGe = includeOqiCommonRtGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeTBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeTBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_common_ge_t, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeTBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      id = R.id.include_oqi_common_lt_ge;
      View includeOqiCommonLtGe = ViewBindings.findChildViewById(rootView, id);
      if (includeOqiCommonLtGe == null) {
        break missingId;
      }
      // The nested bind throws its own NullPointerException for a missing child, and this method's
      // id is not used for it.
      LayoutItemCommonGeLtBinding binding_includeOqiCommonLtGe = LayoutItemCommonGeLtBinding.bind(includeOqiCommonLtGe);

      id = R.id.include_oqi_common_rt_ge;
      View includeOqiCommonRtGe = ViewBindings.findChildViewById(rootView, id);
      if (includeOqiCommonRtGe == null) {
        break missingId;
      }
      LayoutItemCommonGeRtRectBinding binding_includeOqiCommonRtGe = LayoutItemCommonGeRtRectBinding.bind(includeOqiCommonRtGe);

      return new LayoutItemCommonGeTBinding((ConstraintLayout) rootView, binding_includeOqiCommonLtGe,
          binding_includeOqiCommonRtGe);
    }
    // Reached only when one of the two include ids is not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
