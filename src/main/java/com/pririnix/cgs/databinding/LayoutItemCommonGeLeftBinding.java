/*
 * Wraps the layout_item_common_ge_left layout, which has no bound children, so the binding holds
 * only its root view. bind does no id lookups, accepts a root of any View class and rejects only
 * null.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnix.cgs.R;

public final class LayoutItemCommonGeLeftBinding implements ViewBinding {
  /**
   * Typed View rather than ConstraintLayout, so getRoot returns whatever class the layout's root
   * has.
   */
  @NonNull
  private final View rootView;

  private LayoutItemCommonGeLeftBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_item_common_ge_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeLeftBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so this check throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new LayoutItemCommonGeLeftBinding(rootView);
  }
}
