/*
 * Gives typed access to the views of popup_cgj_pay, whose root is a ConstraintLayout. The inflate
 * overloads create the tree and pass it to bind, which looks up seven children by id and calls the
 * private constructor only when all are found. The first missing id ends bind with a
 * NullPointerException naming it. proContent takes no lookup: it is the root itself, so it and
 * getRoot return the same object, and it can never be reported missing.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCgjPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both buttons share the OqsCommonButtonRoundView class; the views with btnAgree and btnDisAgree
   * must be of that class, or the casts in bind throw ClassCastException.
   */
  @NonNull
  public final OqsCommonButtonRoundView btnAgree;

  @NonNull
  public final OqsCommonButtonRoundView btnDisAgree;

  @NonNull
  public final LinearLayout llBottomBtn;

  /**
   * Same instance as rootView, filled from the root cast in bind.
   */
  @NonNull
  public final ConstraintLayout proContent;

  @NonNull
  public final ImageView proImgBgTop;

  @NonNull
  public final TextView proText;

  @NonNull
  public final ScrollView protextScroll;

  @NonNull
  public final TextView tvAgreeHint;

  private PopupCgjPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView btnAgree, @NonNull OqsCommonButtonRoundView btnDisAgree,
      @NonNull LinearLayout llBottomBtn, @NonNull ConstraintLayout proContent,
      @NonNull ImageView proImgBgTop, @NonNull TextView proText, @NonNull ScrollView protextScroll,
      @NonNull TextView tvAgreeHint) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisAgree = btnDisAgree;
    this.llBottomBtn = llBottomBtn;
    this.proContent = proContent;
    this.proImgBgTop = proImgBgTop;
    this.proText = proText;
    this.protextScroll = protextScroll;
    this.tvAgreeHint = tvAgreeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCgjPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCgjPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root, and attaching is done by addView below. So
    // the root rather than parent is returned, and attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.popup_cgj_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCgjPayBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.btnAgree;
      OqsCommonButtonRoundView btnAgree = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisAgree;
      OqsCommonButtonRoundView btnDisAgree = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (btnDisAgree == null) {
        break missingId;
      }

      id = R.id.llBottomBtn;
      LinearLayout llBottomBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llBottomBtn == null) {
        break missingId;
      }

      // No id update or null check is needed here: rootView is non-null, and a root of another
      // type throws ClassCastException at this line, after the first three lookups and before
      // proImgBgTop is searched.
      ConstraintLayout proContent = (ConstraintLayout) rootView;

      id = R.id.proImgBgTop;
      ImageView proImgBgTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (proImgBgTop == null) {
        break missingId;
      }

      id = R.id.proText;
      TextView proText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.protextScroll;
      ScrollView protextScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (protextScroll == null) {
        break missingId;
      }

      id = R.id.tvAgreeHint;
      TextView tvAgreeHint = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeHint == null) {
        break missingId;
      }

      return new PopupCgjPayBinding((ConstraintLayout) rootView, btnAgree, btnDisAgree, llBottomBtn,
          proContent, proImgBgTop, proText, protextScroll, tvAgreeHint);
    }
    // id still holds the id whose lookup returned null, since each one is set just before its
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
