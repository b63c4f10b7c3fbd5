/*
 * Binds item_recharge_list: an EditText, a SleConstraintLayout container, a SleTextButton and two
 * TextViews inside a ConstraintLayout root. inflate creates the view tree and calls bind. bind
 * looks up the five children in field order and returns a binding only if every one is present;
 * otherwise it throws a NullPointerException carrying the missing view's resource name. Because
 * both inflate paths funnel through bind, a layout change that drops or renames any of these ids
 * breaks both.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRechargeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An EditText, so this field can hold user input; reading or validating that text is left to
   * callers.
   */
  @NonNull
  public final EditText customPriceEd;

  /**
   * This is the silhouette library's SleConstraintLayout. The cast in bind fails with a
   * ClassCastException if the layout declares a plain ConstraintLayout under customRechargeLayout.
   */
  @NonNull
  public final SleConstraintLayout customRechargeLayout;

  @NonNull
  public final SleTextButton rechargeLevelTv;

  @NonNull
  public final TextView temp;

  @NonNull
  public final TextView tipMsg;

  private ItemRechargeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText customPriceEd, @NonNull SleConstraintLayout customRechargeLayout,
      @NonNull SleTextButton rechargeLevelTv, @NonNull TextView temp, @NonNull TextView tipMsg) {
    this.rootView = rootView;
    this.customPriceEd = customPriceEd;
    this.customRechargeLayout = customRechargeLayout;
    this.rechargeLevelTv = rechargeLevelTv;
    this.temp = temp;
    this.tipMsg = tipMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to calling the three-argument overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then adds the root manually, so the same root is returned whether or
    // not it was attached.
    View root = inflater.inflate(R.layout.item_recharge_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.customPriceEd;
      EditText customPriceEd = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (customPriceEd == null) {
        break missingId;
      }

      id = R.id.customRechargeLayout;
      SleConstraintLayout customRechargeLayout =
          (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customRechargeLayout == null) {
        break missingId;
      }

      id = R.id.rechargeLevelTv;
      SleTextButton rechargeLevelTv = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (rechargeLevelTv == null) {
        break missingId;
      }

      id = R.id.temp;
      TextView temp = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (temp == null) {
        break missingId;
      }

      // The resource id is tip_msg while the field is tipMsg, so a search of the layout for the
      // field's name finds nothing.
      id = R.id.tip_msg;
      TextView tipMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipMsg == null) {
        break missingId;
      }

      return new ItemRechargeListBinding((ConstraintLayout) rootView, customPriceEd,
          customRechargeLayout, rechargeLevelTv, temp, tipMsg);
    }
    // The failing id's name is resolved through the root's Resources, which turns the integer into
    // its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
