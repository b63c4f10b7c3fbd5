/*
 * Inflates or binds the header_oqs_noob_main layout, whose ConstraintLayout root must contain one
 * ImageView, iv_noob_bg. Either inflate overload ends in bind. bind returns an instance only when
 * that ImageView is found, and otherwise throws a NullPointerException that carries the resource
 * name.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderOqsNoobMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivNoobBg;

  private HeaderOqsNoobMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivNoobBg) {
    this.rootView = rootView;
    this.ivNoobBg = ivNoobBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderOqsNoobMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderOqsNoobMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but is not attached by the
    // inflater. The root is added to the parent only when attachToParent is true, which then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.header_oqs_noob_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderOqsNoobMainBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.iv_noob_bg;
      ImageView ivNoobBg = ViewBindings.findChildViewById(rootView, id);
      if (ivNoobBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException before any
      // binding is returned.
      return new HeaderOqsNoobMainBinding((ConstraintLayout) rootView, ivNoobBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
