/*
 * Binds the R.layout.popup_privacy_contract_tips popup: inflate builds the tree, and bind takes
 * the root itself as conDlgRoot, then finds one LinearLayout and three TextViews beneath it by id.
 * It throws with the name of the first one it cannot find, so a returned binding has all five view
 * fields non-null.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

/**
 * 隐私协议提示弹窗 View Binding 类。
 */
public final class PopupPrivacyContractTipsBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as conDlgRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conDlgRoot;

  @NonNull
  public final LinearLayout eggGuestLayout;

  @NonNull
  public final TextView tcPrivacy1;

  @NonNull
  public final TextView tcPrivacy2;

  @NonNull
  public final TextView tcPrivacy3;

  private PopupPrivacyContractTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDlgRoot, @NonNull LinearLayout eggGuestLayout,
      @NonNull TextView tcPrivacy1, @NonNull TextView tcPrivacy2, @NonNull TextView tcPrivacy3) {
    this.rootView = rootView;
    this.conDlgRoot = conDlgRoot;
    this.eggGuestLayout = eggGuestLayout;
    this.tcPrivacy1 = tcPrivacy1;
    this.tcPrivacy2 = tcPrivacy2;
    this.tcPrivacy3 = tcPrivacy3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPrivacyContractTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPrivacyContractTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent, if given, only shapes the root's layout params, and
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_privacy_contract_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPrivacyContractTipsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Cast before any id is assigned, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-view message; each break below follows an
      // assignment to id, so id is always set when the throw reads it.
      ConstraintLayout conDlgRoot = (ConstraintLayout) rootView;

      id = R.id.egg_guest_layout;
      LinearLayout eggGuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggGuestLayout == null) {
        break missingId;
      }

      id = R.id.tc_privacy1;
      TextView tcPrivacy1 = ViewBindings.findChildViewById(rootView, id);
      if (tcPrivacy1 == null) {
        break missingId;
      }

      id = R.id.tc_privacy2;
      TextView tcPrivacy2 = ViewBindings.findChildViewById(rootView, id);
      if (tcPrivacy2 == null) {
        break missingId;
      }

      id = R.id.tc_privacy3;
      TextView tcPrivacy3 = ViewBindings.findChildViewById(rootView, id);
      if (tcPrivacy3 == null) {
        break missingId;
      }

      // conDlgRoot and the first argument are the same root view.
      return new PopupPrivacyContractTipsBinding((ConstraintLayout) rootView, conDlgRoot,
          eggGuestLayout, tcPrivacy1, tcPrivacy2, tcPrivacy3);
    }
    // Runs only after a break, with id holding the last id tried, for example R.id.tc_privacy2
    // when tc_privacy1 was found and tc_privacy2 was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
