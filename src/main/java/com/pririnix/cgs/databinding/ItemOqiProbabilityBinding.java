/*
 * Binds a probability row: a ConstraintLayout root with thirteen required children. These are five
 * line or spacer views held as plain View, a card, a rounded image, an inner reward
 * ConstraintLayout, three reward texts, a reward text widget, and the view zhanWei. bind looks
 * them up in declaration order and builds one immutable binding. It aborts at the first absent id
 * with an exception that names it.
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

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RewardTextView;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOqiProbabilityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held as plain View, like line1 to line3, topline and zhanWei. For these, only presence is
   * checked and any view type under the id is accepted.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final CardView proContent;

  @NonNull
  public final RoundImageView proImg;

  /**
   * A nested ConstraintLayout found by id beneath the root. It is a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout proRewardLayout;

  @NonNull
  public final TextView proRewardName;

  @NonNull
  public final TextView proRewardNum;

  @NonNull
  public final TextView proRewardPro;

  @NonNull
  public final View topline;

  @NonNull
  public final RewardTextView tvProReward;

  @NonNull
  public final View zhanWei;

  private ItemOqiProbabilityBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View line1, @NonNull View line2, @NonNull View line3,
      @NonNull CardView proContent, @NonNull RoundImageView proImg,
      @NonNull ConstraintLayout proRewardLayout, @NonNull TextView proRewardName,
      @NonNull TextView proRewardNum, @NonNull TextView proRewardPro, @NonNull View topline,
      @NonNull RewardTextView tvProReward, @NonNull View zhanWei) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.proContent = proContent;
    this.proImg = proImg;
    this.proRewardLayout = proRewardLayout;
    this.proRewardName = proRewardName;
    this.proRewardNum = proRewardNum;
    this.proRewardPro = proRewardPro;
    this.topline = topline;
    this.tvProReward = tvProReward;
    this.zhanWei = zhanWei;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiProbabilityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiProbabilityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the row's own root. With attachToParent true, the
    // parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_oqi_probability, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiProbabilityBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Order of checks: bottom_line, line1, line2, line3, proContent, proImg, proRewardLayout,
      // proRewardName, proRewardNum, proRewardPro, topline, tv_pro_reward, zhanWei. Only the first
      // absent one is reported.
      id = R.id.bottom_line;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.proContent;
      CardView proContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (proContent == null) {
        break missingId;
      }

      id = R.id.proImg;
      RoundImageView proImg = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (proImg == null) {
        break missingId;
      }

      id = R.id.proRewardLayout;
      // findChildViewById searches the root's descendants, so this inner layout is found wherever
      // it sits in the tree, as long as it is below the root.
      ConstraintLayout proRewardLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (proRewardLayout == null) {
        break missingId;
      }

      id = R.id.proRewardName;
      TextView proRewardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proRewardName == null) {
        break missingId;
      }

      id = R.id.proRewardNum;
      TextView proRewardNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proRewardNum == null) {
        break missingId;
      }

      id = R.id.proRewardPro;
      TextView proRewardPro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proRewardPro == null) {
        break missingId;
      }

      id = R.id.topline;
      View topline = ViewBindings.findChildViewById(rootView, id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_pro_reward;
      // Cast to the project's reward text widget. A plain TextView here would throw
      // ClassCastException rather than the missing-view exception.
      RewardTextView tvProReward = (RewardTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProReward == null) {
        break missingId;
      }

      id = R.id.zhanWei;
      View zhanWei = ViewBindings.findChildViewById(rootView, id);
      if (zhanWei == null) {
        break missingId;
      }

      // Constructor arguments must follow its parameter order. Many of them share the type View or
      // TextView, so swapping two would compile but bind the wrong views.
      return new ItemOqiProbabilityBinding((ConstraintLayout) rootView, bottomLine, line1, line2,
          line3, proContent, proImg, proRewardLayout, proRewardName, proRewardNum, proRewardPro,
          topline, tvProReward, zhanWei);
    }
    // id holds the first absent child's id. For example, if everything through proRewardPro is
    // found but topline is not, the message ends with id/topline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
