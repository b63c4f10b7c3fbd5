/*
 * Binds the header_task_center_layout hierarchy: a ConstraintLayout root with four TextViews
 * (cookieDetail, cookieNumTv, cookieTip and taskDescTv). Inflation goes through either inflate
 * overload into bind. bind looks up the four views in declaration order and gives up at the first
 * one that is absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HeaderTaskCenterLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cookieDetail;

  @NonNull
  public final TextView cookieNumTv;

  @NonNull
  public final TextView cookieTip;

  @NonNull
  public final TextView taskDescTv;

  private HeaderTaskCenterLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cookieDetail, @NonNull TextView cookieNumTv, @NonNull TextView cookieTip,
      @NonNull TextView taskDescTv) {
    this.rootView = rootView;
    this.cookieDetail = cookieDetail;
    this.cookieNumTv = cookieNumTv;
    this.cookieTip = cookieTip;
    this.taskDescTv = taskDescTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTaskCenterLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTaskCenterLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take the parent's layout
    // params while the inflated root is the value returned. An explicit addView follows only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_task_center_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTaskCenterLayoutBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // id is overwritten before every lookup. A break therefore reports the first missing view: if
    // cookieDetail and cookieNumTv exist but cookieTip does not, the exception names cookieTip,
    // and taskDescTv is never searched.
    missingId: {
      id = R.id.cookieDetail;
      TextView cookieDetail = ViewBindings.findChildViewById(rootView, id);
      if (cookieDetail == null) {
        break missingId;
      }

      id = R.id.cookieNumTv;
      TextView cookieNumTv = ViewBindings.findChildViewById(rootView, id);
      if (cookieNumTv == null) {
        break missingId;
      }

      id = R.id.cookieTip;
      TextView cookieTip = ViewBindings.findChildViewById(rootView, id);
      if (cookieTip == null) {
        break missingId;
      }

      id = R.id.taskDescTv;
      TextView taskDescTv = ViewBindings.findChildViewById(rootView, id);
      if (taskDescTv == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null views. The root cast requires a
      // ConstraintLayout.
      return new HeaderTaskCenterLayoutBinding((ConstraintLayout) rootView, cookieDetail,
          cookieNumTv, cookieTip, taskDescTv);
    }
    // The numeric ID is converted to its resource name so the thrown message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
