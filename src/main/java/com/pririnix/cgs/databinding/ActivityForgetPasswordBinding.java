/*
 * Binds activity_forget_password's views into final typed fields: three text inputs, a custom
 * check view, four text views, and the root itself exposed a second time as fpRoot. inflate builds
 * the tree and passes the root to bind. bind looks up each child beneath the root and returns a
 * binding only if all are found, or throws naming the first missing id.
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

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleSelectCheckView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout <code>activity_forget_password.xml</code>.
 * This class holds references to views in the layout,
 * as well as a method to inflate the layout.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  /**
   * rootView and fpRoot refer to the same ConstraintLayout object, so getRoot and fpRoot are
   * interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInputPassword;

  @NonNull
  public final EditText etInputPhoneNumber;

  @NonNull
  public final EditText etInputVerifyCode;

  /**
   * fpRoot is the root itself rather than a child, so bind takes it by casting rootView instead of
   * searching; findChildViewById would not match the root.
   */
  @NonNull
  public final ConstraintLayout fpRoot;

  /**
   * Held as the project's own SimpleSelectCheckView type, so its specific methods need no cast.
   */
  @NonNull
  public final SimpleSelectCheckView scvPayBalance;

  @NonNull
  public final TextView tvAllowContract;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvResetTip;

  @NonNull
  public final TextView tvSendRepeat;

  private ActivityForgetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInputPassword, @NonNull EditText etInputPhoneNumber,
      @NonNull EditText etInputVerifyCode, @NonNull ConstraintLayout fpRoot,
      @NonNull SimpleSelectCheckView scvPayBalance, @NonNull TextView tvAllowContract,
      @NonNull TextView tvLogin, @NonNull TextView tvResetTip, @NonNull TextView tvSendRepeat) {
    this.rootView = rootView;
    this.etInputPassword = etInputPassword;
    this.etInputPhoneNumber = etInputPhoneNumber;
    this.etInputVerifyCode = etInputVerifyCode;
    this.fpRoot = fpRoot;
    this.scvPayBalance = scvPayBalance;
    this.tvAllowContract = tvAllowContract;
    this.tvLogin = tvLogin;
    this.tvResetTip = tvResetTip;
    this.tvSendRepeat = tvSendRepeat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout parameters are not resolved.
    return ActivityForgetPasswordBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to create layout parameters; attachToParent true requires
    // parent to be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityForgetPasswordBinding.bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id records the lookup in progress. For example, if tv_login is missing, the five child
    // lookups before it and the fpRoot cast succeed, and the error names tv_login.
    missingId: {
      id = R.id.et_input_password;
      EditText etInputPassword = ViewBindings.findChildViewById(rootView, id);
      if (etInputPassword == null) {
        break missingId;
      }

      id = R.id.et_input_phone_number;
      EditText etInputPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etInputPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_input_verify_code;
      EditText etInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (etInputVerifyCode == null) {
        break missingId;
      }

      // This step sets no id, so a non-ConstraintLayout root throws a ClassCastException here, not
      // the missing-view error.
      ConstraintLayout fpRoot = (ConstraintLayout) rootView;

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

      id = R.id.tv_reset_tip;
      TextView tvResetTip = ViewBindings.findChildViewById(rootView, id);
      if (tvResetTip == null) {
        break missingId;
      }

      id = R.id.tv_send_repeat;
      TextView tvSendRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvSendRepeat == null) {
        break missingId;
      }

      // The first argument and fpRoot come from the same cast, so both fields hold one object.
      return new ActivityForgetPasswordBinding((ConstraintLayout) rootView, etInputPassword,
          etInputPhoneNumber, etInputVerifyCode, fpRoot, scvPayBalance, tvAllowContract, tvLogin,
          tvResetTip, tvSendRepeat);
    }
    // Resolves the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
