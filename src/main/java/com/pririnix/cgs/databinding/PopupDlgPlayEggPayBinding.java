/*
 * Gives typed access to popup_dlg_play_egg_pay, whose ConstraintLayout root is also exposed as
 * container. inflate creates the tree and passes it to bind, which looks up three children by id:
 * a close image, a MachinePayView2 and a LinearLayout. It builds the binding only when all three
 * are found, and the first missing one ends bind with a NullPointerException naming its id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.MachinePayView2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupDlgPlayEggPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so container and getRoot refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final MachinePayView2 mpvPay;

  @NonNull
  public final LinearLayout oqsBuyContent;

  private PopupDlgPlayEggPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView ivClose,
      @NonNull MachinePayView2 mpvPay, @NonNull LinearLayout oqsBuyContent) {
    this.rootView = rootView;
    this.container = container;
    this.ivClose = ivClose;
    this.mpvPay = mpvPay;
    this.oqsBuyContent = oqsBuyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupDlgPlayEggPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupDlgPlayEggPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens by addView below, which throws
    // NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.popup_dlg_play_egg_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupDlgPlayEggPayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root that is not a ConstraintLayout fails at
      // once with ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.mpv_pay;
      // The view with mpv_pay must be a MachinePayView2 or a subclass, or this cast throws
      // ClassCastException.
      MachinePayView2 mpvPay = (MachinePayView2) ViewBindings.findChildViewById(rootView, id);
      if (mpvPay == null) {
        break missingId;
      }

      id = R.id.oqs_buy_content;
      LinearLayout oqsBuyContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (oqsBuyContent == null) {
        break missingId;
      }

      return new PopupDlgPlayEggPayBinding((ConstraintLayout) rootView, container, ivClose, mpvPay,
          oqsBuyContent);
    }
    // Reached only through a break, with id holding the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
