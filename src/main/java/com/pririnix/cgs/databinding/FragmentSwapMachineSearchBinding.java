/*
 * Binds the fragment_swap_machine_search layout. inflate builds the layout, and bind collects five
 * named children under a ConstraintLayout root into final public fields. The empty_view child is
 * turned into a nested EmptyViewBinding during binding, so callers reach it through emptyView
 * rather than through a raw View. Any missing child stops binding with a NullPointerException that
 * names it.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

public final class FragmentSwapMachineSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  /**
   * Typed as a nested binding, not a View; its root is the view found under R.id.empty_view.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final CardView resultContent;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private FragmentSwapMachineSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull EmptyViewBinding emptyView, @NonNull CardView resultContent,
      @NonNull RecyclerView resultList, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.emptyView = emptyView;
    this.resultContent = resultContent;
    this.resultList = resultList;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapMachineSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapMachineSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind needs,
    // while parent is still used to build layout params.
    View root = inflater.inflate(R.layout.fragment_swap_machine_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapMachineSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // bottom is checked first, so if it and later children are all missing, the error names
      // bottom.
      id = R.id.bottom;
      View bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, so anything
      // EmptyViewBinding.bind throws surfaces before resultContent, resultList and
      // swipeRefreshLayout are checked.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.resultContent;
      CardView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout at the top of the layout; any other root type throws
      // ClassCastException here.
      return new FragmentSwapMachineSearchBinding((ConstraintLayout) rootView, bottom,
          binding_emptyView, resultContent, resultList, swipeRefreshLayout);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
