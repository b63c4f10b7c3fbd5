/*
 * Binds the fragment_cgj_prize_record layout: a LinearLayout root holding a
 * GachaSwipeRefreshLayout and a RecyclerView. Both inflate overloads end in bind, which looks up
 * the refresh layout first and the list second. bind stops at the first view not found and throws
 * NullPointerException naming it. Both fields are final and set once in the private constructor.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

public final class FragmentCgjPrizeRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 刷新View
   */
  @NonNull
  public final GachaSwipeRefreshLayout refreshView;

  /**
   * 抽奖记录recyclerview
   */
  @NonNull
  public final RecyclerView rvPrizeRecord;

  private FragmentCgjPrizeRecordBinding(@NonNull LinearLayout rootView,
      @NonNull GachaSwipeRefreshLayout refreshView, @NonNull RecyclerView rvPrizeRecord) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvPrizeRecord = rvPrizeRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgjPrizeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgjPrizeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, and the parent, if any, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_cgj_prize_record, parent, false);
    if (attachToParent) {
      // attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgjPrizeRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.refreshView;
      // The generic lookup is cast by this assignment. A view with this ID that is not a
      // GachaSwipeRefreshLayout throws ClassCastException instead of taking the break.
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvPrizeRecord;
      // This is searched from the root, not from the refresh layout, so the list is found wherever
      // it sits below the root.
      RecyclerView rvPrizeRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvPrizeRecord == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new FragmentCgjPrizeRecordBinding((LinearLayout) rootView, refreshView, rvPrizeRecord);
    }
    // Lookups run in a fixed order, so if both views are missing, only refreshView's ID is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
