/*
 * Binds item_popup_window_sort. bind finds ivSortSelectTip, line and tvSort below a
 * ConstraintLayout root, in that order, and hands them to the private constructor. A missing id
 * aborts with the resource name of the first one absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPopupWindowSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSortSelectTip;

  /**
   * Typed as plain View, so any widget class with id line is accepted; the other two fields need
   * an ImageView and a TextView.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView tvSort;

  private ItemPopupWindowSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSortSelectTip, @NonNull View line, @NonNull TextView tvSort) {
    this.rootView = rootView;
    this.ivSortSelectTip = ivSortSelectTip;
    this.line = line;
    this.tvSort = tvSort;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupWindowSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's XML layout attributes get no LayoutParams until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupWindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_popup_window_sort, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupWindowSortBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup returns null when the id is absent, which sends control out of the labelled
      // block with id still set to the failing value.
      id = R.id.iv_sort_select_tip;
      ImageView ivSortSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSelectTip == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_sort;
      TextView tvSort = ViewBindings.findChildViewById(rootView, id);
      if (tvSort == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout.
      return new ItemPopupWindowSortBinding((ConstraintLayout) rootView, ivSortSelectTip, line,
          tvSort);
    }
    // If ivSortSelectTip and line are found but tv_sort is not, id equals R.id.tv_sort here, and
    // its full resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
