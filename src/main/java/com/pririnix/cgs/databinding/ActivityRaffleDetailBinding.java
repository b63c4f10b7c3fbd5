/*
 * Connects the activity_raffle_detail layout to typed references for its list, refresh container
 * and join button. inflate builds the tree and passes its root to bind, which resolves each view
 * by id and returns a new instance holding them in final fields. Callers that already have an
 * inflated tree call bind directly.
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
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRaffleDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView detailRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout detailRefresh;

  @NonNull
  public final OqsCommonButtonRoundView joinBtn;

  private ActivityRaffleDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView detailRecycle, @NonNull GachaSwipeRefreshLayout detailRefresh,
      @NonNull OqsCommonButtonRoundView joinBtn) {
    this.rootView = rootView;
    this.detailRecycle = detailRecycle;
    this.detailRefresh = detailRefresh;
    this.joinBtn = joinBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRaffleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRaffleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself and uses the
    // parent only for layout parameters. Adding the root is left to the next step, and
    // attachToParent true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_raffle_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRaffleDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in a fixed order, so when both detailRecycle and joinBtn are absent the error
    // names detailRecycle, the first one checked.
    missingId: {
      id = R.id.detailRecycle;
      RecyclerView detailRecycle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (detailRecycle == null) {
        break missingId;
      }

      id = R.id.detailRefresh;
      GachaSwipeRefreshLayout detailRefresh = (GachaSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (detailRefresh == null) {
        break missingId;
      }

      id = R.id.joinBtn;
      OqsCommonButtonRoundView joinBtn = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (joinBtn == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a ConstraintLayout; otherwise this
      // throws ClassCastException, not the missing-view error.
      return new ActivityRaffleDetailBinding((ConstraintLayout) rootView, detailRecycle,
          detailRefresh, joinBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
