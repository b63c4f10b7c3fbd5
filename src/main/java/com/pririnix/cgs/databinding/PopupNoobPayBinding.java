/*
 * Binds popup_noob_pay: a ConstraintLayout root holding a close image, a SleConstraintLayout
 * content panel, a RecyclerView, a pay button and a TextView. inflate creates the views and passes
 * them to bind. bind checks the five children by id and builds the instance only if all are
 * present.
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

public final class PopupNoobPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPayClose;

  /**
   * bind casts to SleConstraintLayout, so the view with the payContent id must be of that class.
   */
  @NonNull
  public final SleConstraintLayout payContent;

  @NonNull
  public final RecyclerView payRecyView;

  @NonNull
  public final OqsCommonButtonRoundView tvPay;

  @NonNull
  public final TextView tvPayTypeSelect;

  private PopupNoobPayBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivPayClose,
      @NonNull SleConstraintLayout payContent, @NonNull RecyclerView payRecyView,
      @NonNull OqsCommonButtonRoundView tvPay, @NonNull TextView tvPayTypeSelect) {
    this.rootView = rootView;
    this.ivPayClose = ivPayClose;
    this.payContent = payContent;
    this.payRecyView = payRecyView;
    this.tvPay = tvPay;
    this.tvPayTypeSelect = tvPayTypeSelect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoobPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets parent for layout params but never attaches. The root is added here only
   * when attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static PopupNoobPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_noob_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids are tried in the order iv_pay_close, payContent, payRecyView, tv_pay, tv_pay_type_select.
   * If all but tv_pay are present, the exception names tv_pay and the last lookup never runs.
   */
  @NonNull
  public static PopupNoobPayBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first id that is missing.
    int id;
    missingId: {
      id = R.id.iv_pay_close;
      ImageView ivPayClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPayClose == null) {
        break missingId;
      }

      id = R.id.payContent;
      SleConstraintLayout payContent =
          (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (payContent == null) {
        break missingId;
      }

      id = R.id.payRecyView;
      RecyclerView payRecyView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (payRecyView == null) {
        break missingId;
      }

      id = R.id.tv_pay;
      OqsCommonButtonRoundView tvPay =
          (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (tvPay == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_select;
      TextView tvPayTypeSelect = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeSelect == null) {
        break missingId;
      }

      return new PopupNoobPayBinding((ConstraintLayout) rootView, ivPayClose, payContent,
          payRecyView, tvPay, tvPayTypeSelect);
    }
    // Reports the failed id by resource name, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
