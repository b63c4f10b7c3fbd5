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
import com.youth.banner.Banner;

/**
 * Holds the views of the activity_more_ip layout. bind sets every field only after all four
 * lookups succeed, so none is ever null.
 */
public final class ActivityMoreIpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner ipBanner;

  @NonNull
  public final GachaSwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvIpData;

  @NonNull
  public final RecyclerView rvIpDetail;

  private ActivityMoreIpBinding(@NonNull ConstraintLayout rootView, @NonNull Banner ipBanner,
      @NonNull GachaSwipeRefreshLayout refreshView, @NonNull RecyclerView rvIpData,
      @NonNull RecyclerView rvIpDetail) {
    this.rootView = rootView;
    this.ipBanner = ipBanner;
    this.refreshView = refreshView;
    this.rvIpData = rvIpData;
    this.rvIpDetail = rvIpDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  @NonNull
  public static ActivityMoreIpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is set and {@code parent} is {@code null}.
   */
  @NonNull
  public static ActivityMoreIpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here. The parent only lends its layout params to the new
    // root. Inflating with true would return the parent instead of the root, and bind would then
    // search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_more_ip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing views to an already inflated view hierarchy.
   */
  @NonNull
  public static ActivityMoreIpBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message.
    int id;
    // Lookups run in field order. The first one that finds nothing breaks out with id still naming
    // that view, so the exception reports only the first missing view.
    missingId: {
      id = R.id.ipBanner;
      Banner ipBanner = ViewBindings.findChildViewById(rootView, id);
      if (ipBanner == null) {
        break missingId;
      }

      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvIpData;
      RecyclerView rvIpData = ViewBindings.findChildViewById(rootView, id);
      if (rvIpData == null) {
        break missingId;
      }

      id = R.id.rvIpDetail;
      RecyclerView rvIpDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvIpDetail == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the layout's top view is not a ConstraintLayout.
      return new ActivityMoreIpBinding((ConstraintLayout) rootView, ipBanner, refreshView,
          rvIpData, rvIpDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
