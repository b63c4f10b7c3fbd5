/*
 * Binds activity_gift_exchange's seven child views, including two custom widgets, into final typed
 * fields. inflate creates the tree and calls bind, which searches each id beneath the root in
 * declaration order. bind returns a binding only when every view is found; otherwise it throws
 * naming the first missing id. The references never change after construction.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.SuspendButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout <code>activity_gift_exchange.xml</code>.
 * This class holds references to views in the layout,
 * as well as a method to inflate the layout.
 */
public final class ActivityGiftExchangeBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so the layout's outer tag has to stay one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView exchangeBtn;

  @NonNull
  public final EditText exchangeCodeInput;

  @NonNull
  public final TextView exchangeTip;

  /**
   * Typed as the project's SuspendButton, so the field name and the XML id fl_button differ;
   * renaming either requires updating the lookup in bind.
   */
  @NonNull
  public final SuspendButton flButton;

  @NonNull
  public final CardView inputLayout;

  /**
   * A RelativeLayout container; its children are not bound individually and must be found through
   * it.
   */
  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tip;

  private ActivityGiftExchangeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView exchangeBtn, @NonNull EditText exchangeCodeInput,
      @NonNull TextView exchangeTip, @NonNull SuspendButton flButton,
      @NonNull CardView inputLayout, @NonNull RelativeLayout rlContainer, @NonNull TextView tip) {
    this.rootView = rootView;
    this.exchangeBtn = exchangeBtn;
    this.exchangeCodeInput = exchangeCodeInput;
    this.exchangeTip = exchangeTip;
    this.flButton = flButton;
    this.inputLayout = inputLayout;
    this.rlContainer = rlContainer;
    this.tip = tip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityGiftExchangeBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGiftExchangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater only derives layout parameters from parent; attaching
    // happens in the check below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_gift_exchange, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityGiftExchangeBinding.bind(root);
  }

  @NonNull
  public static ActivityGiftExchangeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id follows each lookup in turn. If inputLayout is missing, the four views before it are
    // found and the error names inputLayout, without searching rl_container or tip.
    missingId: {
      id = R.id.exchangeBtn;
      OqsCommonButtonRoundView exchangeBtn = ViewBindings.findChildViewById(rootView, id);
      if (exchangeBtn == null) {
        break missingId;
      }

      id = R.id.exchangeCodeInput;
      EditText exchangeCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (exchangeCodeInput == null) {
        break missingId;
      }

      id = R.id.exchangeTip;
      TextView exchangeTip = ViewBindings.findChildViewById(rootView, id);
      if (exchangeTip == null) {
        break missingId;
      }

      id = R.id.fl_button;
      SuspendButton flButton = ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      CardView inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the argument order must match the
      // constructor's parameters.
      return new ActivityGiftExchangeBinding((ConstraintLayout) rootView, exchangeBtn,
          exchangeCodeInput, exchangeTip, flButton, inputLayout, rlContainer, tip);
    }
    // Turns the integer id into its resource name so the exception names the layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
