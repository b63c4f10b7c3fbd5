/*
 * Inflates the activity_ip_list layout and exposes its filter and sort bar, swipe-refresh
 * container and IP RecyclerView over a LinearLayout root. inflate produces the tree and hands it
 * to bind, which must find all three children before it builds the binding.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.FilterSortLayout;

public final class ActivityIpListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FilterSortLayout fsl;

  public final GachaSwipeRefreshLayout refreshView;

  public final RecyclerView rvIpListData;

  private ActivityIpListBinding(LinearLayout rootView, FilterSortLayout fsl,
      GachaSwipeRefreshLayout refreshView, RecyclerView rvIpListData) {
    this.rootView = rootView;
    this.fsl = fsl;
    this.refreshView = refreshView;
    this.rvIpListData = rvIpListData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityIpListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIpListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is applied with a manual addView below, which needs parent to be non-null
    // when it is true.
    View root = inflater.inflate(R.layout.activity_ip_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIpListBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // Checks go fsl, refreshView, rvIpListData; the first one absent ends the block and is the
      // only id reported.
      id = R.id.fsl;
      FilterSortLayout fsl = ViewBindings.findChildViewById(rootView, id);
      if (fsl == null) {
        break missingId;
      }

      id = R.id.refreshView;
      // The generic lookup is cast to the declared type on assignment, so a view with this id but
      // a different class fails with ClassCastException rather than the missing-view error.
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvIpListData;
      RecyclerView rvIpListData = ViewBindings.findChildViewById(rootView, id);
      if (rvIpListData == null) {
        break missingId;
      }

      return new ActivityIpListBinding((LinearLayout) rootView, fsl, refreshView, rvIpListData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
