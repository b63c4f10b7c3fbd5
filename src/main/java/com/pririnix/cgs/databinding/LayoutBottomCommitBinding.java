/*
 * Holds typed references to the views of layout_bottom_commit: an OqsCommonButtonRoundView and
 * four TextViews under a ConstraintLayout root. inflate builds the tree and forwards its root to
 * bind. bind looks up each of the five views by id in field order and builds the binding only when
 * all are present; otherwise it throws with the name of the first id not found.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;

public final class LayoutBottomCommitBinding implements ViewBinding {
  /**
   * Root of the layout, set by bind's cast and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView commitBtnView;

  @NonNull
  public final TextView tvTotalCookie;

  @NonNull
  public final TextView tvTotalEnergy;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvTotalPriceLabel;

  private LayoutBottomCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView commitBtnView, @NonNull TextView tvTotalCookie,
      @NonNull TextView tvTotalEnergy, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvTotalPriceLabel) {
    this.rootView = rootView;
    this.commitBtnView = commitBtnView;
    this.tvTotalCookie = tvTotalCookie;
    this.tvTotalEnergy = tvTotalEnergy;
    this.tvTotalPrice = tvTotalPrice;
    this.tvTotalPriceLabel = tvTotalPriceLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes inflate return this layout's root rather than the parent.
    // The parent still gives layout params, and the optional attach below needs it non-null.
    View root = inflater.inflate(R.layout.layout_bottom_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomCommitBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // For example, if tv_total_energy is absent, the first two lookups succeed and the third
    // returns null. The break leaves id at R.id.tv_total_energy, so the message names it, and
    // tv_total_price is never looked up.
    missingId: {
      id = R.id.commit_btn_view;
      OqsCommonButtonRoundView commitBtnView = ViewBindings.findChildViewById(rootView, id);
      if (commitBtnView == null) {
        break missingId;
      }

      id = R.id.tv_total_cookie;
      TextView tvTotalCookie = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalCookie == null) {
        break missingId;
      }

      id = R.id.tv_total_energy;
      TextView tvTotalEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalEnergy == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total_price_label;
      TextView tvTotalPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPriceLabel == null) {
        break missingId;
      }

      // Runs only after all five lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new LayoutBottomCommitBinding((ConstraintLayout) rootView, commitBtnView,
          tvTotalCookie, tvTotalEnergy, tvTotalPrice, tvTotalPriceLabel);
    }
    // Builds the message from the resource name of the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
