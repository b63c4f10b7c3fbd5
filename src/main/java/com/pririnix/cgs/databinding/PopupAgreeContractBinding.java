/*
 * Binds the popup_agree_contract layout, exposing a SimpleSelectCheckView, a FrameLayout, a
 * TextView and a WebView as typed fields. inflate builds the tree and passes its root to bind.
 * bind finds each of the four children by id in order and throws naming the first one absent. Only
 * when all four are found does it construct the binding.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleSelectCheckView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Each instance holds the four views found by one bind call. A fresh inflate yields separate
 * views.
 */
public final class PopupAgreeContractBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleSelectCheckView checkAgree;

  @NonNull
  public final FrameLayout flContract;

  @NonNull
  public final TextView tvContract;

  /**
   * The WebView comes from the inflated layout. This binding loads no content into it.
   */
  @NonNull
  public final WebView wvContract;

  private PopupAgreeContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleSelectCheckView checkAgree, @NonNull FrameLayout flContract,
      @NonNull TextView tvContract, @NonNull WebView wvContract) {
    this.rootView = rootView;
    this.checkAgree = checkAgree;
    this.flContract = flContract;
    this.tvContract = tvContract;
    this.wvContract = wvContract;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static PopupAgreeContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupAgreeContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added by hand after a detached inflate, so root stays the inflated layout. A
    // null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.popup_agree_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupAgreeContractBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id is stored before each lookup so the code after the block can name the first view
      // not found.
      id = R.id.check_agree;
      SimpleSelectCheckView checkAgree = ViewBindings.findChildViewById(rootView, id);
      if (checkAgree == null) {
        break missingId;
      }

      id = R.id.fl_contract;
      FrameLayout flContract = ViewBindings.findChildViewById(rootView, id);
      if (flContract == null) {
        break missingId;
      }

      id = R.id.tv_contract;
      TextView tvContract = ViewBindings.findChildViewById(rootView, id);
      if (tvContract == null) {
        break missingId;
      }

      id = R.id.wv_contract;
      WebView wvContract = ViewBindings.findChildViewById(rootView, id);
      if (wvContract == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new PopupAgreeContractBinding((ConstraintLayout) rootView, checkAgree, flContract,
          tvContract, wvContract);
    }
    // Example: if wv_contract is absent, the first three checks pass, id holds R.id.wv_contract,
    // and the thrown message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
