/*
 * Wraps the redraw-gacha popup layout so callers reach its ConstraintLayout root and eleven public
 * view fields through typed references instead of repeated findViewById calls. Callers get an
 * instance from one of the inflate overloads, which inflate the layout and hand its root to bind,
 * or by calling bind directly on an already inflated root. bind resolves each child and throws
 * before construction if one is absent, so every field of a built binding is non-null. The private
 * constructor only stores what bind passes in.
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

public final class PopupRedrawGachaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView cancelBtnView;

  /**
   * Not a child lookup: bind casts the root view itself into this field, so it always equals
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout conDlgRoot;

  @NonNull
  public final ConstraintLayout conDoubleOqsBtnContainer;

  @NonNull
  public final SleConstraintLayout conInnerContent;

  @NonNull
  public final OqsCommonButtonRoundView confirmBtnView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvDetailRule;

  @NonNull
  public final TextView tvExpend;

  @NonNull
  public final TextView tvGetProp;

  @NonNull
  public final TextView tvSurplus;

  @NonNull
  public final TextView tvTip;

  /**
   * Private, so bind is the only way to build an instance, and it runs only after every lookup has
   * returned a view.
   */
  private PopupRedrawGachaBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView cancelBtnView, @NonNull ConstraintLayout conDlgRoot,
      @NonNull ConstraintLayout conDoubleOqsBtnContainer,
      @NonNull SleConstraintLayout conInnerContent,
      @NonNull OqsCommonButtonRoundView confirmBtnView, @NonNull LinearLayout llContent,
      @NonNull TextView tvDetailRule, @NonNull TextView tvExpend, @NonNull TextView tvGetProp,
      @NonNull TextView tvSurplus, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.cancelBtnView = cancelBtnView;
    this.conDlgRoot = conDlgRoot;
    this.conDoubleOqsBtnContainer = conDoubleOqsBtnContainer;
    this.conInnerContent = conInnerContent;
    this.confirmBtnView = confirmBtnView;
    this.llContent = llContent;
    this.tvDetailRule = tvDetailRule;
    this.tvExpend = tvExpend;
    this.tvGetProp = tvGetProp;
    this.tvSurplus = tvSurplus;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupRedrawGachaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupRedrawGachaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the inflater build layout params from
    // parent without adding the view, so the returned view is the layout's own root, which bind
    // needs.
    View root = inflater.inflate(R.layout.popup_redraw_gacha, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupRedrawGachaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves the block with id still holding the id that just failed, and the lookups
    // after it are skipped; the throw below reports that id.
    missingId: {
      id = R.id.cancel_btn_view;
      OqsCommonButtonRoundView cancelBtnView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnView == null) {
        break missingId;
      }

      // A cast, not a lookup, so a root that is not a ConstraintLayout fails here with a
      // ClassCastException rather than with the missing-view message.
      ConstraintLayout conDlgRoot = (ConstraintLayout) rootView;

      id = R.id.con_double_oqs_btn_container;
      ConstraintLayout conDoubleOqsBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (conDoubleOqsBtnContainer == null) {
        break missingId;
      }

      id = R.id.con_inner_content;
      SleConstraintLayout conInnerContent = ViewBindings.findChildViewById(rootView, id);
      if (conInnerContent == null) {
        break missingId;
      }

      id = R.id.confirm_btn_view;
      OqsCommonButtonRoundView confirmBtnView = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtnView == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvDetailRule;
      TextView tvDetailRule = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailRule == null) {
        break missingId;
      }

      id = R.id.tvExpend;
      TextView tvExpend = ViewBindings.findChildViewById(rootView, id);
      if (tvExpend == null) {
        break missingId;
      }

      id = R.id.tvGetProp;
      TextView tvGetProp = ViewBindings.findChildViewById(rootView, id);
      if (tvGetProp == null) {
        break missingId;
      }

      id = R.id.tvSurplus;
      TextView tvSurplus = ViewBindings.findChildViewById(rootView, id);
      if (tvSurplus == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast again for rootView, so rootView and conDlgRoot end up as the same view.
      return new PopupRedrawGachaBinding((ConstraintLayout) rootView, cancelBtnView, conDlgRoot,
          conDoubleOqsBtnContainer, conInnerContent, confirmBtnView, llContent, tvDetailRule,
          tvExpend, tvGetProp, tvSurplus, tvTip);
    }
    // Reached only through a break; for example, if cancel_btn_view and
    // con_double_oqs_btn_container resolve but con_inner_content does not, id is
    // R.id.con_inner_content and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
