/*
 * Binds the layout_swap_list layout, which holds a RecyclerView and an included empty view. bind
 * wraps the included view in its own EmptyViewBinding before looking up the list. A missing ID
 * makes bind throw before any binding is built.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSwapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final RecyclerView swapList;

  /**
   * emptyView is a nested binding rather than a View, so callers reach the included layout's
   * children through it.
   */
  private LayoutSwapListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull RecyclerView swapList) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.swapList = swapList;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static LayoutSwapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attaching happens separately, and
    // only when a non-null parent is passed with attachToParent true.
    View root = inflater.inflate(R.layout.layout_swap_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwapListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The included view is bound as soon as it is found, so whatever EmptyViewBinding.bind does
      // runs before swapList is searched.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.swapList;
      RecyclerView swapList = ViewBindings.findChildViewById(rootView, id);
      if (swapList == null) {
        break missingId;
      }

      return new LayoutSwapListBinding((ConstraintLayout) rootView, binding_emptyView, swapList);
    }
    // Reached only through a break, with id holding either the empty_view ID or the swapList ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
