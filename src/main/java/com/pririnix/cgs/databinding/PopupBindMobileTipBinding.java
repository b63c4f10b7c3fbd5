/*
 * Binds the popup_bind_mobile_tip layout, exposing its root as clTip plus three child views as
 * typed fields. inflate builds the tree and hands its root to bind. bind reuses the root for clTip
 * and looks up the others by id, throwing on the first one absent. The root must be a
 * ConstraintLayout, since it is cast before any lookup.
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
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * clTip and the private rootView always hold the same object, set from the root passed to bind.
 */
public final class PopupBindMobileTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Taken from the root rather than looked up, because findChildViewById searches only the root's
   * descendants.
   */
  @NonNull
  public final ConstraintLayout clTip;

  @NonNull
  public final OqsCommonButtonRoundView oqsButtonView;

  @NonNull
  public final TextView tvReserveTip;

  @NonNull
  public final TextView tvText;

  private PopupBindMobileTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTip, @NonNull OqsCommonButtonRoundView oqsButtonView,
      @NonNull TextView tvReserveTip, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.clTip = clTip;
    this.oqsButtonView = oqsButtonView;
    this.tvReserveTip = tvReserveTip;
    this.tvText = tvText;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static PopupBindMobileTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupBindMobileTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding after a detached inflate keeps root as the inflated layout rather than the parent.
    // With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.popup_bind_mobile_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupBindMobileTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root view itself serves as clTip.
      ConstraintLayout clTip = (ConstraintLayout) rootView;

      // id is first assigned here. Each later break follows an assignment, so the message after
      // the block always names the view that was missing.
      id = R.id.oqs_button_view;
      OqsCommonButtonRoundView oqsButtonView = ViewBindings.findChildViewById(rootView, id);
      if (oqsButtonView == null) {
        break missingId;
      }

      id = R.id.tv_reserve_tip;
      TextView tvReserveTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveTip == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded. The root is passed twice, as rootView and
      // as clTip.
      return new PopupBindMobileTipBinding((ConstraintLayout) rootView, clTip, oqsButtonView,
          tvReserveTip, tvText);
    }
    // Example: if tv_text is absent, the first two checks pass, id holds R.id.tv_text, and the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
