/*
 * Binds the pop_free_conflate_select_count layout, exposing its twelve child views as typed final
 * fields. inflate creates the tree and hands its root to bind. bind looks up each child by id
 * below that root, in a fixed order, and throws on the first one absent. Only a complete set
 * reaches the private constructor, so every public field is non-null once a binding exists. The
 * root must be a ConstraintLayout, since bind casts it when building the binding.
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

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is assigned once in the constructor from views found by bind, and none is reassigned
 * afterwards.
 */
public final class PopFreeConflateSelectCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * cancelBtnView and confirmBtnView share the OqsCommonButtonRoundView type and differ only by
   * the ids bind searches for.
   */
  @NonNull
  public final OqsCommonButtonRoundView cancelBtnView;

  @NonNull
  public final ConstraintLayout conDoubleOqsBtnContainer;

  @NonNull
  public final SleConstraintLayout conInnerContent;

  @NonNull
  public final OqsCommonButtonRoundView confirmBtnView;

  @NonNull
  public final RoundImageView productImg;

  @NonNull
  public final ConstraintLayout selectCountCon;

  @NonNull
  public final TextView tvAdd;

  /**
   * Typed EditText rather than TextView, unlike the other tv fields. bind's lookup casts to this
   * type, so the view with id tv_count must be an EditText.
   */
  @NonNull
  public final EditText tvCount;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvneedCount;

  private PopFreeConflateSelectCountBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView cancelBtnView,
      @NonNull ConstraintLayout conDoubleOqsBtnContainer,
      @NonNull SleConstraintLayout conInnerContent,
      @NonNull OqsCommonButtonRoundView confirmBtnView, @NonNull RoundImageView productImg,
      @NonNull ConstraintLayout selectCountCon, @NonNull TextView tvAdd, @NonNull EditText tvCount,
      @NonNull TextView tvMax, @NonNull TextView tvSub, @NonNull TextView tvTip,
      @NonNull TextView tvneedCount) {
    this.rootView = rootView;
    this.cancelBtnView = cancelBtnView;
    this.conDoubleOqsBtnContainer = conDoubleOqsBtnContainer;
    this.conInnerContent = conInnerContent;
    this.confirmBtnView = confirmBtnView;
    this.productImg = productImg;
    this.selectCountCon = selectCountCon;
    this.tvAdd = tvAdd;
    this.tvCount = tvCount;
    this.tvMax = tvMax;
    this.tvSub = tvSub;
    this.tvTip = tvTip;
    this.tvneedCount = tvneedCount;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same ConstraintLayout as getRootView, widened to View for the ViewBinding
    // contract.
    return getRootView();
  }

  @NonNull
  public static PopFreeConflateSelectCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree. The caller must attach getRoot() to a parent before it is
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopFreeConflateSelectCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating with attach false keeps root as the inflated layout, not
    // the parent that inflate would return when attaching. A true attachToParent with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.pop_free_conflate_select_count, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopFreeConflateSelectCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording the id before each lookup lets the code after the block report exactly which
      // view broke the chain. Reordering these steps changes which view is named when several are
      // absent.
      id = R.id.cancel_btn_view;
      OqsCommonButtonRoundView cancelBtnView = ViewBindings.findChildViewById(rootView, id);
      if (cancelBtnView == null) {
        break missingId;
      }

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

      id = R.id.productImg;
      RoundImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.selectCountCon;
      ConstraintLayout selectCountCon = ViewBindings.findChildViewById(rootView, id);
      if (selectCountCon == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // findChildViewById infers the return type from this variable. A view of another class under
      // tv_count fails with ClassCastException here instead of the missing-view error.
      EditText tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvMax;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = ViewBindings.findChildViewById(rootView, id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvneedCount;
      TextView tvneedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvneedCount == null) {
        break missingId;
      }

      // Runs only when all twelve lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new PopFreeConflateSelectCountBinding((ConstraintLayout) rootView, cancelBtnView,
          conDoubleOqsBtnContainer, conInnerContent, confirmBtnView, productImg, selectCountCon,
          tvAdd, tvCount, tvMax, tvSub, tvTip, tvneedCount);
    }
    // Reached only through a break, so id holds the first missing view's id. Example: if tv_sub is
    // absent, the nine earlier checks pass, and the message names that id in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
