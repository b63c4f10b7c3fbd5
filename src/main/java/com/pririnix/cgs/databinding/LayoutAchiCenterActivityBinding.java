/*
 * Holds typed references to the two child views of layout_achi_center_activity, a TextView and a
 * RecyclerView, under a ConstraintLayout root. inflate builds the tree and hands its root to bind,
 * which looks up both views and throws with the name of the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutAchiCenterActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView achiTime;

  @NonNull
  public final RecyclerView achieveRecy;

  private LayoutAchiCenterActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView achiTime, @NonNull RecyclerView achieveRecy) {
    this.rootView = rootView;
    this.achiTime = achiTime;
    this.achieveRecy = achieveRecy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAchiCenterActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAchiCenterActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root, not the parent. The parent
    // only supplies layout params, and the optional attach that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_achi_center_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAchiCenterActivityBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // achiTime is checked before achieveRecy, so if both are missing, the error names achiTime.
    missingId: {
      id = R.id.achiTime;
      TextView achiTime = ViewBindings.findChildViewById(rootView, id);
      if (achiTime == null) {
        break missingId;
      }

      id = R.id.achieveRecy;
      RecyclerView achieveRecy = ViewBindings.findChildViewById(rootView, id);
      if (achieveRecy == null) {
        break missingId;
      }

      // Fails with ClassCastException if the view given to bind is not a ConstraintLayout.
      return new LayoutAchiCenterActivityBinding((ConstraintLayout) rootView, achiTime,
          achieveRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
