/*
 * Wraps an inflated custom_loading_popup layout, which must have a FrameLayout root, and exposes
 * only that root with no child views. Callers either inflate the layout through one of the two
 * inflate overloads, which both end in bind, or call bind on a view they already have.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnix.cgs.R;

public final class CustomLoadingPopupBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private CustomLoadingPopupBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomLoadingPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoadingPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only supplies layout parameters, and
    // attaching is done by the addView call below.
    View root = inflater.inflate(R.layout.custom_loading_popup, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoadingPopupBinding bind(@NonNull View rootView) {
    // Null is rejected at runtime even though the parameter is annotated, and the message names
    // the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails this cast with ClassCastException.
    return new CustomLoadingPopupBinding((FrameLayout) rootView);
  }
}
