/*
 * Binds the activity_search layout: a nested EmptyViewBinding, a NestedScrollView, an
 * OqiSearchHotHistoryView, a refresh container, a RecyclerView and a DslTabLayout, plus the root
 * under two names. inflate delegates to bind, which resolves children in order. bind builds the
 * nested binding as soon as its container is found and throws on the first absent id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.OqiSearchHotHistoryView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a view; its views come from EmptyViewBinding.bind applied
   * to the view found under R.id.empty_view.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  @NonNull
  public final NestedScrollView nvs;

  @NonNull
  public final OqiSearchHotHistoryView oqiSearchHotHistory;

  @NonNull
  public final GachaSwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  /**
   * The root itself, assigned without a lookup, so seRoot and getRoot() are one object.
   */
  @NonNull
  public final ConstraintLayout seRoot;

  @NonNull
  public final DslTabLayout tabLayout;

  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull NestedScrollView nvs,
      @NonNull OqiSearchHotHistoryView oqiSearchHotHistory,
      @NonNull GachaSwipeRefreshLayout refreshView, @NonNull RecyclerView rvData,
      @NonNull ConstraintLayout seRoot, @NonNull DslTabLayout tabLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.nvs = nvs;
    this.oqiSearchHotHistory = oqiSearchHotHistory;
    this.refreshView = refreshView;
    this.rvData = rvData;
    this.seRoot = seRoot;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind receives the layout root; attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // EmptyViewBinding.bind runs before the remaining lookups, so any failure inside it surfaces
      // ahead of a missing nvs or tabLayout. If a later lookup fails, this result is discarded.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.nvs;
      NestedScrollView nvs = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nvs == null) {
        break missingId;
      }

      id = R.id.oqi_search_hot_history;
      OqiSearchHotHistoryView oqiSearchHotHistory = (OqiSearchHotHistoryView) ViewBindings.findChildViewById(rootView, id);
      if (oqiSearchHotHistory == null) {
        break missingId;
      }

      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = (GachaSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // Casting the root here, between lookups, means a root that is not a ConstraintLayout throws
      // ClassCastException only after the first five ids were found.
      ConstraintLayout seRoot = (ConstraintLayout) rootView;

      id = R.id.tabLayout;
      DslTabLayout tabLayout = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // All six child lookups and the nested bind have succeeded by this point; the root is cast
      // again for the private field.
      return new ActivitySearchBinding((ConstraintLayout) rootView, binding_emptyView, nvs,
          oqiSearchHotHistory, refreshView, rvData, seRoot, tabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
