/*
 * Binds a footer row that has no required children: just a ConstraintLayout root. bind checks the
 * root and wraps it, so there is no per-child lookup and no missing-id path.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;

public final class ItemOqiFootBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemOqiFootBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other bindings, inflation does not attach by itself. A true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_oqi_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiFootBinding bind(@NonNull View rootView) {
    // The only check this binding makes. A null root passed in despite the annotation throws a
    // NullPointerException with message rootView here, and not at some later use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast is unchecked, so a root of any other type throws ClassCastException.
    return new ItemOqiFootBinding((ConstraintLayout) rootView);
  }
}
