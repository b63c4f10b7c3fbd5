/*
 * Gives typed access to the refresh container and the RecyclerView of the activity_raffle_list
 * layout, plus its ConstraintLayout root. inflate creates the tree and delegates to bind, and bind
 * can also be called on a tree inflated elsewhere. Either way a missing view ends in an exception
 * rather than a null field.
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
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRaffleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaSwipeRefreshLayout raffleListRefresh;

  @NonNull
  public final RecyclerView reffleListRecy;

  private ActivityRaffleListBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaSwipeRefreshLayout raffleListRefresh,
      @NonNull RecyclerView reffleListRecy) {
    this.rootView = rootView;
    this.raffleListRefresh = raffleListRefresh;
    this.reffleListRecy = reffleListRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaffleListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaffleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, even when attaching is asked for, so bind always
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_raffle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaffleListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Because raffleListRefresh is resolved first, a layout lacking both views reports
    // raffleListRefresh, in the form package:id/raffleListRefresh.
    missingId: {
      id = R.id.raffleListRefresh;
      GachaSwipeRefreshLayout raffleListRefresh = (GachaSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (raffleListRefresh == null) {
        break missingId;
      }

      id = R.id.reffleListRecy;
      RecyclerView reffleListRecy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (reffleListRecy == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout, while the two children
      // only need to be among its descendants.
      return new ActivityRaffleListBinding((ConstraintLayout) rootView, raffleListRefresh,
          reffleListRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
