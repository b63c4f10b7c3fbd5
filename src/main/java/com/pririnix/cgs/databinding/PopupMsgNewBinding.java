/*
 * Binds popup_msg_new, a ConstraintLayout dialog with cancel and confirm buttons, a button
 * container, inner content layouts and two TextViews. inflate turns the layout into views and
 * calls bind. bind locates the children by id in order, throws on the first that is missing, and
 * otherwise calls the private constructor. conDlgRoot is the root itself, so getRoot and
 * conDlgRoot return the same object.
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

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupMsgNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView cancelBtnView;

  @NonNull
  public final ConstraintLayout conDlgRoot;

  @NonNull
  public final ConstraintLayout conDoubleOqsBtnContainer;

  /**
   * Typed as SleConstraintLayout from the com.freddy.silhouette library. bind casts the lookup to
   * that class, so a plain ConstraintLayout with this id would fail with ClassCastException.
   */
  @NonNull
  public final SleConstraintLayout conInnerContent;

  @NonNull
  public final OqsCommonButtonRoundView confirmBtnView;

  @NonNull
  public final TextView tvCenterMsg;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final LinearLayout viewInnerContent;

  private PopupMsgNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView cancelBtnView, @NonNull ConstraintLayout conDlgRoot,
      @NonNull ConstraintLayout conDoubleOqsBtnContainer,
      @NonNull SleConstraintLayout conInnerContent,
      @NonNull OqsCommonButtonRoundView confirmBtnView, @NonNull TextView tvCenterMsg,
      @NonNull TextView tvTip, @NonNull LinearLayout viewInnerContent) {
    this.rootView = rootView;
    this.cancelBtnView = cancelBtnView;
    this.conDlgRoot = conDlgRoot;
    this.conDoubleOqsBtnContainer = conDoubleOqsBtnContainer;
    this.conInnerContent = conInnerContent;
    this.confirmBtnView = confirmBtnView;
    this.tvCenterMsg = tvCenterMsg;
    this.tvTip = tvTip;
    this.viewInnerContent = viewInnerContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupMsgNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to the inflater only for layout params. When attachToParent is true, the root
   * is added with addView, which needs a non-null parent.
   */
  @NonNull
  public static PopupMsgNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_msg_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven ids are searched, cancel_btn_view first and view_inner_content last. The root step
   * between the first and second lookups needs no id.
   */
  @NonNull
  public static PopupMsgNewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first id that is missing.
    int id;
    missingId: {
      id = R.id.cancel_btn_view;
      OqsCommonButtonRoundView cancelBtnView =
          (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnView == null) {
        break missingId;
      }

      // The root fills this field by cast alone, so it is never reported missing, and id still
      // holds cancel_btn_view's id at this point.
      ConstraintLayout conDlgRoot = (ConstraintLayout) rootView;

      id = R.id.con_double_oqs_btn_container;
      ConstraintLayout conDoubleOqsBtnContainer =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conDoubleOqsBtnContainer == null) {
        break missingId;
      }

      id = R.id.con_inner_content;
      SleConstraintLayout conInnerContent =
          (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conInnerContent == null) {
        break missingId;
      }

      id = R.id.confirm_btn_view;
      OqsCommonButtonRoundView confirmBtnView =
          (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnView == null) {
        break missingId;
      }

      id = R.id.tv_center_msg;
      TextView tvCenterMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCenterMsg == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_inner_content;
      LinearLayout viewInnerContent =
          (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (viewInnerContent == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as conDlgRoot.
      return new PopupMsgNewBinding((ConstraintLayout) rootView, cancelBtnView, conDlgRoot,
          conDoubleOqsBtnContainer, conInnerContent, confirmBtnView, tvCenterMsg, tvTip,
          viewInnerContent);
    }
    // id is the value set just before the failed lookup; getResourceName gives its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
