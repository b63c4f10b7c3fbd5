/*
 * Inflates the activity_login_password layout and exposes the password and phone number fields,
 * the check view, two text views and the root as plRoot. Whether it is reached through inflate or
 * called directly, bind resolves each child by id in order. It either returns a complete binding
 * or throws for the first absent view.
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

public final class ActivityLoginPasswordBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final EditText etInputPassword;

  public final EditText etInputPhoneNumber;

  public final ConstraintLayout plRoot;

  public final SimpleSelectCheckView scvPayBalance;

  public final TextView tvAllowContract;

  public final TextView tvLogin;

  public final TextView tvLoginTip;

  private ActivityLoginPasswordBinding(ConstraintLayout rootView, EditText etInputPassword,
      EditText etInputPhoneNumber, ConstraintLayout plRoot, SimpleSelectCheckView scvPayBalance,
      TextView tvAllowContract, TextView tvLogin, TextView tvLoginTip) {
    this.rootView = rootView;
    this.etInputPassword = etInputPassword;
    this.etInputPhoneNumber = etInputPhoneNumber;
    this.plRoot = plRoot;
    this.scvPayBalance = scvPayBalance;
    this.tvAllowContract = tvAllowContract;
    this.tvLogin = tvLogin;
    this.tvLoginTip = tvLoginTip;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLoginPasswordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLoginPasswordBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false here and calling addView below keeps attachment under this method's control,
    // so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLoginPasswordBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // The password field is looked up before the phone number field, so if both are absent the
      // error names et_input_password.
      id = R.id.et_input_password;
      // Each lookup's result is cast to its declared type on assignment, so a view with a matching
      // id but a different class throws ClassCastException instead of reaching the missing-id
      // path.
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.et_input_phone_number;
      EditText etInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNumber == null) {
        break missingId;
      }

      // plRoot is rootView cast directly because the child lookups skip the root's own id, and id
      // is left unchanged by this step.
      ConstraintLayout plRoot = (ConstraintLayout) rootView;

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

      id = R.id.tv_login;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_login_tip;
      TextView tvLoginTip = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginTip == null) {
        break missingId;
      }

      // rootView and plRoot are the same object, passed as both the private root and the public
      // field.
      return new ActivityLoginPasswordBinding((ConstraintLayout) rootView, etInputPassword,
          etInputPhoneNumber, plRoot, scvPayBalance, tvAllowContract, tvLogin, tvLoginTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
