/*
 * Inflates the activity_login_main layout and exposes the phone number field, the check view,
 * three text views and the root itself as loginRoot. inflate builds the tree and defers to bind.
 * bind walks the children by id and returns a binding only when none is missing.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleSelectCheckView;

public final class ActivityLoginMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etInputPhoneNumber;

  public final ConstraintLayout loginRoot;

  public final SimpleSelectCheckView scvPayBalance;

  public final TextView tvAllowContract;

  public final TextView tvLoginOrRegister;

  public final TextView tvSendVertifyCode;

  private ActivityLoginMainBinding(ConstraintLayout rootView, EditText etInputPhoneNumber,
      ConstraintLayout loginRoot, SimpleSelectCheckView scvPayBalance, TextView tvAllowContract,
      TextView tvLoginOrRegister, TextView tvSendVertifyCode) {
    this.rootView = rootView;
    this.etInputPhoneNumber = etInputPhoneNumber;
    this.loginRoot = loginRoot;
    this.scvPayBalance = scvPayBalance;
    this.tvAllowContract = tvAllowContract;
    this.tvLoginOrRegister = tvLoginOrRegister;
    this.tvSendVertifyCode = tvSendVertifyCode;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Attachment is left to the addView below, which requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginMainBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // et_input_phone_number is checked first, so its absence is reported even if later views are
      // missing too.
      id = R.id.et_input_phone_number;
      EditText etInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNumber == null) {
        break missingId;
      }

      // loginRoot is the root itself, cast without a lookup and without updating id, so a failure
      // here is a ClassCastException, not the missing-view error.
      ConstraintLayout loginRoot = (ConstraintLayout) rootView;

      id = R.id.scv_pay_balance;
      SimpleSelectCheckView scvPayBalance = ViewBindings.findChildViewById(rootView, id);
      if (scvPayBalance == null) {
        break missingId;
      }

      id = R.id.tv_allow_contract;
      TextView tvAllowContract = ViewBindings.findChildViewById(rootView, id);
      if (tvAllowContract == null) {
        break missingId;
      }

      id = R.id.tv_login_or_register;
      TextView tvLoginOrRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginOrRegister == null) {
        break missingId;
      }

      id = R.id.tv_send_vertify_code;
      TextView tvSendVertifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendVertifyCode == null) {
        break missingId;
      }

      // The root is cast a second time for the private field, so that field and loginRoot hold the
      // same view.
      return new ActivityLoginMainBinding((ConstraintLayout) rootView, etInputPhoneNumber,
          loginRoot, scvPayBalance, tvAllowContract, tvLoginOrRegister, tvSendVertifyCode);
    }
    // The message joins the fixed prefix with the full resource name of whichever id broke out of
    // the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
