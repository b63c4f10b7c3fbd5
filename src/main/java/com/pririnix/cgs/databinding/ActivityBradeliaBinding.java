package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout <code>activity_bradelia.xml</code>. This class holds
 * references to views in the layout, as well as a method to inflate the layout.
 */
public final class ActivityBradeliaBinding implements ViewBinding {
  /**
   * bind casts the received view to LinearLayout, so the root tag of activity_bradelia must stay
   * a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ItemBradeLiaBuyHeadBinding iTop;

  @NonNull
  public final GachaSwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvData;

  private ActivityBradeliaBinding(@NonNull LinearLayout rootView,
      @NonNull ItemBradeLiaBuyHeadBinding iTop, @NonNull GachaSwipeRefreshLayout refreshView,
      @NonNull RecyclerView rvData) {
    this.rootView = rootView;
    this.iTop = iTop;
    this.refreshView = refreshView;
    this.rvData = rvData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBradeliaBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityBradeliaBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBradeliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bradelia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityBradeliaBinding.bind(root);
  }

  @NonNull
  public static ActivityBradeliaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.i_top;
      // i_top is found as a plain View because it is the root of an included layout, which is
      // wrapped in its own binding below.
      View iTop = ViewBindings.findChildViewById(rootView, id);
      if (iTop == null) {
        break missingId;
      }
      // The nested bind applies its own required-view checks and can throw for an id inside the
      // included layout. That happens before refreshView or rvData are looked up.
      ItemBradeLiaBuyHeadBinding binding_iTop = ItemBradeLiaBuyHeadBinding.bind(iTop);

      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      // The root cast happens last, so missing children are reported before a wrong root type.
      return new ActivityBradeliaBinding((LinearLayout) rootView, binding_iTop, refreshView,
          rvData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
