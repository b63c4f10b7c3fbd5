/*
 * Inflates the activity_guide_login layout and exposes its root plus the check view and three text
 * views found under it. inflate creates the tree and defers to bind, which resolves each child by
 * id. bind either returns a fully populated binding or throws, naming the first id it could not
 * find.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleSelectCheckView;

public final class ActivityGuideLoginBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout glRoot;

  public final SimpleSelectCheckView scvPayBalance;

  public final TextView tvAllowContract;

  public final TextView tvPhoneLogin;

  public final TextView tvWechatLogin;

  private ActivityGuideLoginBinding(ConstraintLayout rootView, ConstraintLayout glRoot,
      SimpleSelectCheckView scvPayBalance, TextView tvAllowContract, TextView tvPhoneLogin,
      TextView tvWechatLogin) {
    this.rootView = rootView;
    this.glRoot = glRoot;
    this.scvPayBalance = scvPayBalance;
    this.tvAllowContract = tvAllowContract;
    this.tvPhoneLogin = tvPhoneLogin;
    this.tvWechatLogin = tvWechatLogin;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityGuideLoginBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGuideLoginBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches on its own; the optional addView below does that, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_guide_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGuideLoginBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    missingId: {
      // glRoot is the root view itself, so it is cast rather than searched for, since the child
      // lookups below do not examine rootView's own id.
      ConstraintLayout glRoot = (ConstraintLayout) rootView;

      // Lookups run in a fixed order and stop at the first miss, so if both scv_pay_balance and
      // tv_phone_login are absent, the message names only scv_pay_balance.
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

      id = R.id.tv_phone_login;
      TextView tvPhoneLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneLogin == null) {
        break missingId;
      }

      id = R.id.tv_wechat_login;
      TextView tvWechatLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLogin == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout a second time here, so the private root field and
      // glRoot refer to the same view.
      return new ActivityGuideLoginBinding((ConstraintLayout) rootView, glRoot, scvPayBalance,
          tvAllowContract, tvPhoneLogin, tvWechatLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
