/*
 * Ties the layout_points_ex_detail_bottom layout to typed fields for an ExPointMoneyView, an
 * ImageView, an OqsCommonButtonRoundView and a TextView, plus the ConstraintLayout root that
 * getRoot returns. Both inflate methods end in bind, which resolves the four children in a set
 * order and either constructs the binding or throws for the first ID not found.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.ExPointMoneyView;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPointsExDetailBottomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExPointMoneyView exPointMoneyViewBottom;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final OqsCommonButtonRoundView oqsExtBtnView;

  @NonNull
  public final TextView tvCost;

  private LayoutPointsExDetailBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExPointMoneyView exPointMoneyViewBottom, @NonNull ImageView imageView,
      @NonNull OqsCommonButtonRoundView oqsExtBtnView, @NonNull TextView tvCost) {
    this.rootView = rootView;
    this.exPointMoneyViewBottom = exPointMoneyViewBottom;
    this.imageView = imageView;
    this.oqsExtBtnView = oqsExtBtnView;
    this.tvCost = tvCost;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsExDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsExDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params, and attachToParent is
    // applied afterwards with addView. With attachToParent false, the caller must add getRoot to a
    // container itself.
    View root = inflater.inflate(R.layout.layout_points_ex_detail_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsExDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as the failure path: any null lookup breaks out to the throw below
    // and skips construction.
    missingId: {
      id = R.id.ex_point_money_view_bottom;
      ExPointMoneyView exPointMoneyViewBottom = (ExPointMoneyView) ViewBindings.findChildViewById(rootView, id);
      if (exPointMoneyViewBottom == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.oqs_ext_btn_view;
      // Each cast is checked only at run time; a view of another class under this ID throws
      // ClassCastException instead of the missing-view exception.
      OqsCommonButtonRoundView oqsExtBtnView = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (oqsExtBtnView == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout, since it is cast here and
      // stored as rootView.
      return new LayoutPointsExDetailBottomBinding((ConstraintLayout) rootView,
          exPointMoneyViewBottom, imageView, oqsExtBtnView, tvCost);
    }
    // The message is built from the resource name of the failing ID, so a missing tv_cost reports
    // that name rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
