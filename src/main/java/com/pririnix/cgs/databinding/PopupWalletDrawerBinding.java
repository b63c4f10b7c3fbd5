/*
 * Binds the wallet drawer popup layout, exposing its ConstraintLayout root plus a FrameLayout, a
 * RecyclerView, two OqsCommonButtonRoundView controls and a TextView. Callers use inflate, which
 * inflates the layout and calls bind, or call bind on an existing root. bind casts the root first,
 * then resolves the five children in a set order and throws with the first absent id. A layout
 * that drops one of these views therefore fails at bind time rather than at first use of the
 * field.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupWalletDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final OqsCommonButtonRoundView tvConfirm;

  @NonNull
  public final OqsCommonButtonRoundView tvReset;

  @NonNull
  public final TextView tvTypeTip;

  /**
   * Private; bind is the only caller and passes the cast root for both rootView and clRoot.
   */
  private PopupWalletDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull FrameLayout flBottom,
      @NonNull RecyclerView rvData, @NonNull OqsCommonButtonRoundView tvConfirm,
      @NonNull OqsCommonButtonRoundView tvReset, @NonNull TextView tvTypeTip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.flBottom = flBottom;
    this.rvData = rvData;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
    this.tvTypeTip = tvTypeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWalletDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, returning a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWalletDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attachToRoot false keeps the returned view the layout
    // root, which bind needs.
    View root = inflater.inflate(R.layout.popup_wallet_drawer, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWalletDrawerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // This cast runs before id is set, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // From here on id is assigned before every possible break, so the throw after the block
      // always has an id to report.
      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      OqsCommonButtonRoundView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      OqsCommonButtonRoundView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_type_tip;
      TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTip == null) {
        break missingId;
      }

      // rootView and clRoot receive the same cast root.
      return new PopupWalletDrawerBinding((ConstraintLayout) rootView, clRoot, flBottom, rvData,
          tvConfirm, tvReset, tvTypeTip);
    }
    // Example: if fl_bottom, rvData and tv_confirm resolve but tv_reset does not, id is
    // R.id.tv_reset at the break and the message names it; tv_type_tip is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
