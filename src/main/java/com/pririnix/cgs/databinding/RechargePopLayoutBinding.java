/*
 * Holds typed references to the views of a recharge pop-up: a confirm-pay button, a payment list,
 * a close icon, a title, a content container and the root itself. Construction always flows
 * through bind, reached directly or from either inflate method. bind resolves each child id in a
 * fixed order and throws on the first one that is absent. The root also fills the rechargePopRoot
 * field, so getRoot and rechargePopRoot return the same view.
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
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargePopLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView confirmPayBtn;

  @NonNull
  public final RecyclerView paymentRecycle;

  @NonNull
  public final ImageView popClose;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final SleConstraintLayout rechargeContent;

  /**
   * Same object as rootView; bind takes it from the root instead of looking it up by id.
   */
  @NonNull
  public final ConstraintLayout rechargePopRoot;

  private RechargePopLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView confirmPayBtn, @NonNull RecyclerView paymentRecycle,
      @NonNull ImageView popClose, @NonNull TextView popTitle,
      @NonNull SleConstraintLayout rechargeContent, @NonNull ConstraintLayout rechargePopRoot) {
    this.rootView = rootView;
    this.confirmPayBtn = confirmPayBtn;
    this.paymentRecycle = paymentRecycle;
    this.popClose = popClose;
    this.popTitle = popTitle;
    this.rechargeContent = rechargeContent;
    this.rechargePopRoot = rechargePopRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargePopLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargePopLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only on request, so a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.recharge_pop_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargePopLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first null breaks out with id naming that view, so later
    // views are not searched. If paymentRecycle is absent, for example, the error names
    // paymentRecycle even when popClose is also absent.
    missingId: {
      id = R.id.confirmPayBtn;
      OqsCommonButtonRoundView confirmPayBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmPayBtn == null) {
        break missingId;
      }

      id = R.id.paymentRecycle;
      RecyclerView paymentRecycle = ViewBindings.findChildViewById(rootView, id);
      if (paymentRecycle == null) {
        break missingId;
      }

      id = R.id.popClose;
      ImageView popClose = ViewBindings.findChildViewById(rootView, id);
      if (popClose == null) {
        break missingId;
      }

      id = R.id.popTitle;
      TextView popTitle = ViewBindings.findChildViewById(rootView, id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.rechargeContent;
      SleConstraintLayout rechargeContent = ViewBindings.findChildViewById(rootView, id);
      if (rechargeContent == null) {
        break missingId;
      }

      // rechargePopRoot needs no lookup because it is the root; the cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      ConstraintLayout rechargePopRoot = (ConstraintLayout) rootView;

      return new RechargePopLayoutBinding((ConstraintLayout) rootView, confirmPayBtn,
          paymentRecycle, popClose, popTitle, rechargeContent, rechargePopRoot);
    }
    // Converts the id left by the failing lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
