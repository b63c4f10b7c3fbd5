/*
 * Binds a ConstraintLayout-rooted pager item holding a details card, two card containers, a round
 * image, five text and description pairs, a reward label with its RewardTextView, and a position
 * label. Both inflate overloads end in bind, which looks up the seventeen child views in a fixed
 * order and stops at the first missing one with an exception naming it. The holder is built only
 * when every lookup succeeds, so a returned binding has no null field.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RewardTextView;

import win.regin.common.RoundImageView;

public final class LayoutOqsGachaViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this holds a view found below the root and never the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout detailsCardBg;

  @NonNull
  public final CardView imgCardBg;

  @NonNull
  public final CardView imgCardCon;

  @NonNull
  public final RoundImageView imgWatcher;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text1Desc;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text2Desc;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text3Desc;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text4Desc;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView text5Desc;

  @NonNull
  public final TextView textReward;

  /**
   * Because it is typed as RewardTextView, the view with this id in the layout must be that class
   * or a subclass; any other TextView fails the cast in bind.
   */
  @NonNull
  public final RewardTextView textRewardDesc;

  @NonNull
  public final TextView tvPosition;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private LayoutOqsGachaViewpagerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout detailsCardBg, @NonNull CardView imgCardBg,
      @NonNull CardView imgCardCon, @NonNull RoundImageView imgWatcher, @NonNull TextView text1,
      @NonNull TextView text1Desc, @NonNull TextView text2, @NonNull TextView text2Desc,
      @NonNull TextView text3, @NonNull TextView text3Desc, @NonNull TextView text4,
      @NonNull TextView text4Desc, @NonNull TextView text5, @NonNull TextView text5Desc,
      @NonNull TextView textReward, @NonNull RewardTextView textRewardDesc,
      @NonNull TextView tvPosition) {
    this.rootView = rootView;
    this.detailsCardBg = detailsCardBg;
    this.imgCardBg = imgCardBg;
    this.imgCardCon = imgCardCon;
    this.imgWatcher = imgWatcher;
    this.text1 = text1;
    this.text1Desc = text1Desc;
    this.text2 = text2;
    this.text2Desc = text2Desc;
    this.text3 = text3;
    this.text3Desc = text3Desc;
    this.text4 = text4;
    this.text4Desc = text4Desc;
    this.text5 = text5;
    this.text5Desc = text5Desc;
    this.textReward = textReward;
    this.textRewardDesc = textRewardDesc;
    this.tvPosition = tvPosition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqsGachaViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqsGachaViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root instead of parent. addView
    // below attaches it when requested.
    View root = inflater.inflate(R.layout.layout_oqs_gacha_viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqsGachaViewpagerItemBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.detailsCardBg;
      // Lookups run in field order, and any one that returns null jumps past all the remaining
      // lookups to the error below.
      ConstraintLayout detailsCardBg = ViewBindings.findChildViewById(rootView, id);
      if (detailsCardBg == null) {
        break missingId;
      }

      id = R.id.imgCardBg;
      CardView imgCardBg = ViewBindings.findChildViewById(rootView, id);
      if (imgCardBg == null) {
        break missingId;
      }

      id = R.id.imgCardCon;
      CardView imgCardCon = ViewBindings.findChildViewById(rootView, id);
      if (imgCardCon == null) {
        break missingId;
      }

      id = R.id.img_watcher;
      RoundImageView imgWatcher = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcher == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text1Desc;
      TextView text1Desc = ViewBindings.findChildViewById(rootView, id);
      if (text1Desc == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text2Desc;
      TextView text2Desc = ViewBindings.findChildViewById(rootView, id);
      if (text2Desc == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text3Desc;
      TextView text3Desc = ViewBindings.findChildViewById(rootView, id);
      if (text3Desc == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text4Desc;
      TextView text4Desc = ViewBindings.findChildViewById(rootView, id);
      if (text4Desc == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.text5Desc;
      TextView text5Desc = ViewBindings.findChildViewById(rootView, id);
      if (text5Desc == null) {
        break missingId;
      }

      id = R.id.textReward;
      TextView textReward = ViewBindings.findChildViewById(rootView, id);
      if (textReward == null) {
        break missingId;
      }

      id = R.id.textRewardDesc;
      // The generic result is cast to RewardTextView on assignment, so a plain TextView with this
      // id throws ClassCastException instead of breaking out.
      RewardTextView textRewardDesc = ViewBindings.findChildViewById(rootView, id);
      if (textRewardDesc == null) {
        break missingId;
      }

      id = R.id.tvPosition;
      TextView tvPosition = ViewBindings.findChildViewById(rootView, id);
      if (tvPosition == null) {
        break missingId;
      }

      // Nothing checks the root's class earlier, so a root of another class throws
      // ClassCastException here, after all seventeen lookups succeed.
      return new LayoutOqsGachaViewpagerItemBinding((ConstraintLayout) rootView, detailsCardBg,
          imgCardBg, imgCardCon, imgWatcher, text1, text1Desc, text2, text2Desc, text3, text3Desc,
          text4, text4Desc, text5, text5Desc, textReward, textRewardDesc, tvPosition);
    }
    // For example, if both text3 and tvPosition are absent, the lookups stop at text3. id then
    // holds R.id.text3, and the message names only that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
