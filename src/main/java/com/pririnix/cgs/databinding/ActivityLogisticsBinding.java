/*
 * Inflates the activity_logistics layout and exposes a nested binding for the logistic header, the
 * logistics RecyclerView and the swipe-refresh container over a LinearLayout root. bind first
 * finds the header's root view and hands it to ItemLogisticHeaderBinding.bind to resolve that
 * layout's own children. It then checks the remaining two views.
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

public final class ActivityLogisticsBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ItemLogisticHeaderBinding logisticHeaderView;

  public final RecyclerView recyLogisticData;

  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private ActivityLogisticsBinding(LinearLayout rootView,
      ItemLogisticHeaderBinding logisticHeaderView, RecyclerView recyLogisticData,
      GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.logisticHeaderView = logisticHeaderView;
    this.recyLogisticData = recyLogisticData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityLogisticsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLogisticsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is done by the addView below, which needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_logistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLogisticsBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.logisticHeaderView;
      // The header is fetched as a plain View because it is only the root of the nested layout;
      // its typed children come from the nested binding.
      View logisticHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (logisticHeaderView == null) {
        break missingId;
      }
      // This runs before recy_logistic_data is checked, so any exception thrown by the nested bind
      // leaves this method before the later lookups.
      ItemLogisticHeaderBinding binding_logisticHeaderView = ItemLogisticHeaderBinding.bind(logisticHeaderView);

      id = R.id.recy_logistic_data;
      RecyclerView recyLogisticData = ViewBindings.findChildViewById(rootView, id);
      if (recyLogisticData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The field logisticHeaderView holds the nested binding object, not the header View found
      // above.
      return new ActivityLogisticsBinding((LinearLayout) rootView, binding_logisticHeaderView,
          recyLogisticData, swipeRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
