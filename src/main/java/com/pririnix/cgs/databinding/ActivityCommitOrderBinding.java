/*
 * Binds activity_commit_order, whose root is a LinearLayout rather than a ConstraintLayout, so
 * getRoot returns LinearLayout. bind looks up nine descendants in order. Two of them, iBottom and
 * iTop, are include roots that are wrapped at once in CommitOrderFooterView2Binding and
 * CommitOrderHeaderviewBinding, so those fields hold nested bindings rather than views. The first
 * null lookup stops the sequence and throws a NullPointerException naming that id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCommitOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout btom;

  @NonNull
  public final CardView cvItem;

  /**
   * A nested binding for the included footer; its inner views are reached through its own fields.
   */
  @NonNull
  public final CommitOrderFooterView2Binding iBottom;

  @NonNull
  public final CommitOrderHeaderviewBinding iTop;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final OqsCommonButtonRoundView tvCommitButton;

  @NonNull
  public final TextView tvPostageShow;

  @NonNull
  public final TextView tvTip;

  /**
   * Typed as plain View, so no cast is done and a view of any class under this id is accepted.
   */
  @NonNull
  public final View vTopLine;

  private ActivityCommitOrderBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout btom, @NonNull CardView cvItem,
      @NonNull CommitOrderFooterView2Binding iBottom, @NonNull CommitOrderHeaderviewBinding iTop,
      @NonNull RecyclerView recyData, @NonNull OqsCommonButtonRoundView tvCommitButton,
      @NonNull TextView tvPostageShow, @NonNull TextView tvTip, @NonNull View vTopLine) {
    this.rootView = rootView;
    this.btom = btom;
    this.cvItem = cvItem;
    this.iBottom = iBottom;
    this.iTop = iTop;
    this.recyData = recyData;
    this.tvCommitButton = tvCommitButton;
    this.tvPostageShow = tvPostageShow;
    this.tvTip = tvTip;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root. A true attachToParent then adds
    // it manually and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_commit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommitOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id holding the lookup that failed, and the code after this labeled block
    // turns that id into the error message.
    missingId: {
      id = R.id.btom;
      ConstraintLayout btom = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (btom == null) {
        break missingId;
      }

      id = R.id.cvItem;
      CardView cvItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iBottom;
      // Kept as a View under the include's id so that the footer binding's bind can build from it.
      // Any exception from that call propagates before iTop is looked up.
      View iBottom = ViewBindings.findChildViewById(rootView, id);
      if (iBottom == null) {
        break missingId;
      }
      CommitOrderFooterView2Binding iBottomBinding = CommitOrderFooterView2Binding.bind(iBottom);

      id = R.id.iTop;
      View iTop = ViewBindings.findChildViewById(rootView, id);
      if (iTop == null) {
        break missingId;
      }
      // Same pattern as the footer: the header binding is built from the include root before
      // recy_data is searched.
      CommitOrderHeaderviewBinding iTopBinding = CommitOrderHeaderviewBinding.bind(iTop);

      id = R.id.recy_data;
      RecyclerView recyData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_commit_button;
      OqsCommonButtonRoundView tvCommitButton = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (tvCommitButton == null) {
        break missingId;
      }

      id = R.id.tv_postage_show;
      TextView tvPostageShow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPostageShow == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = ViewBindings.findChildViewById(rootView, id);
      if (vTopLine == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if the layout root has another type.
      return new ActivityCommitOrderBinding((LinearLayout) rootView, btom, cvItem, iBottomBinding,
          iTopBinding, recyData, tvCommitButton, tvPostageShow, tvTip, vTopLine);
    }
    // Example: a layout lacking tv_tip passes the seven lookups from btom through tv_postage_show.
    // id then holds R.id.tv_tip, and the message ends with its package:id/tv_tip name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
