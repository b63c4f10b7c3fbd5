/*
 * Binds a ConstraintLayout-rooted dialog layout whose only required child is a RecyclerView.
 * inflate delegates to bind, which returns the holder or throws naming the missing list id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutPayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView payDialogRecy;

  private LayoutPayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView payDialogRecy) {
    this.rootView = rootView;
    this.payDialogRecy = payDialogRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the call returns the inflated root rather than parent; the optional
    // attach follows through addView.
    View root = inflater.inflate(R.layout.layout_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.payDialogRecy;
      RecyclerView payDialogRecy = ViewBindings.findChildViewById(rootView, id);
      // A null here skips construction and reaches the throw with id set to payDialogRecy. This
      // also happens when the root is not a ViewGroup.
      if (payDialogRecy == null) {
        break missingId;
      }

      // Nothing checks the root's class earlier, so a root of another class throws
      // ClassCastException here.
      return new LayoutPayDialogBinding((ConstraintLayout) rootView, payDialogRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
