/*
 * Binds the pop_prize_receive layout, exposing its root and five descendants as typed fields.
 * inflate creates the tree and passes its root to bind. bind takes conDlgRoot from the root itself
 * and looks up the other four views by id, throwing on the first one missing. Only a complete set
 * reaches the private constructor.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * rootView and conDlgRoot refer to one object. Callers may use either, with no difference.
 */
public final class PopPrizeReceiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the other fields, this one is not looked up. bind assigns the root here, since
   * findChildViewById searches only below the root.
   */
  @NonNull
  public final ConstraintLayout conDlgRoot;

  @NonNull
  public final SleConstraintLayout conInnerContent;

  @NonNull
  public final OqsCommonButtonRoundView confirmBtnView;

  @NonNull
  public final RecyclerView prizeRecycle;

  @NonNull
  public final TextView prizeTip;

  @NonNull
  public final TextView tvTip;

  private PopPrizeReceiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conDlgRoot, @NonNull SleConstraintLayout conInnerContent,
      @NonNull OqsCommonButtonRoundView confirmBtnView, @NonNull RecyclerView prizeRecycle,
      @NonNull TextView prizeTip, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.conDlgRoot = conDlgRoot;
    this.conInnerContent = conInnerContent;
    this.confirmBtnView = confirmBtnView;
    this.prizeRecycle = prizeRecycle;
    this.prizeTip = prizeTip;
    this.tvTip = tvTip;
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
  public static PopPrizeReceiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrizeReceiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then adding keeps root as the layout rather than the parent. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_prize_receive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrizeReceiveBinding bind(@NonNull View rootView) {
    int id;
    // A root that is not a ConstraintLayout fails with ClassCastException at the next statement,
    // before any child lookup runs.
    missingId: {
      // The root view itself serves as conDlgRoot.
      ConstraintLayout conDlgRoot = (ConstraintLayout) rootView;

      // id is first set here. Every break below follows an assignment, so id always names the view
      // that failed.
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

      id = R.id.prizeRecycle;
      RecyclerView prizeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (prizeRecycle == null) {
        break missingId;
      }

      id = R.id.prizeTip;
      TextView prizeTip = ViewBindings.findChildViewById(rootView, id);
      if (prizeTip == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as conDlgRoot. prizeRecycle comes back
      // with no adapter set by this code.
      return new PopPrizeReceiveBinding((ConstraintLayout) rootView, conDlgRoot, conInnerContent,
          confirmBtnView, prizeRecycle, prizeTip, tvTip);
    }
    // Example: if prizeTip is absent, the first three lookups pass, id holds R.id.prizeTip, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
