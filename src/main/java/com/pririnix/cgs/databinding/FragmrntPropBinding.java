/*
 * Binds the fragmrnt_prop layout: a ConstraintLayout root with a GachaSwipeRefreshLayout and a
 * RecyclerView found by id. inflate creates the view tree and bind wraps it, so code holding an
 * existing root can skip inflate and call bind directly.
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
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

public final class FragmrntPropBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaSwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvData;

  private FragmrntPropBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaSwipeRefreshLayout refreshLayout, @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmrntPropBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmrntPropBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns this layout's root, which bind requires;
    // attaching is then done by hand when attachToParent is true.
    View root = inflater.inflate(R.layout.fragmrnt_prop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmrntPropBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The field refreshLayout comes from id refresh_layout, not swipe_refresh_layout as in the
      // other bindings here; these are distinct resources, so the two must not be mixed up when
      // editing layouts.
      id = R.id.refresh_layout;
      GachaSwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // Checked after refresh_layout, so if both are missing, the error names refresh_layout.
      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The root is cast rather than checked; a root of another type throws ClassCastException
      // here.
      return new FragmrntPropBinding((ConstraintLayout) rootView, refreshLayout, rvData);
    }
    // id still holds the failing lookup, so the message names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
