/*
 * Binds a ranking row whose ConstraintLayout root holds five required children: a background
 * button, a draw text, a user avatar, a name and a rank number. Inflation goes through inflate and
 * then bind, or straight to bind with a ready root. bind looks the children up in a fixed order
 * and builds one immutable binding. The first absent child aborts the whole bind with an exception
 * naming that id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.GachaUserAvatarView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAlroFenRankListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton rankBg;

  @NonNull
  public final TextView rankDraw;

  @NonNull
  public final GachaUserAvatarView rankImg;

  @NonNull
  public final TextView rankName;

  @NonNull
  public final TextView rankNum;

  private ItemAlroFenRankListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton rankBg, @NonNull TextView rankDraw, @NonNull GachaUserAvatarView rankImg,
      @NonNull TextView rankName, @NonNull TextView rankNum) {
    this.rootView = rootView;
    this.rankBg = rankBg;
    this.rankDraw = rankDraw;
    this.rankImg = rankImg;
    this.rankName = rankName;
    this.rankNum = rankNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlroFenRankListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlroFenRankListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_oqi_detail_rank_list, parent, false);
    // The inflater never attaches the view itself; attaching happens only in the next step. That
    // keeps root equal to the layout's root view, which bind expects. attachToParent set to true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlroFenRankListBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // Children are checked in this order: rankBg, rankDraw, rankImg, rankName, rankNum. If
      // several are absent, only the earliest in this order is reported.
      id = R.id.rankBg;
      SleTextButton rankBg = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (rankBg == null) {
        break missingId;
      }

      id = R.id.rankDraw;
      TextView rankDraw = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankDraw == null) {
        break missingId;
      }

      id = R.id.rankImg;
      // The cast assumes the layout declares the avatar widget type under this id. A different
      // view type here throws ClassCastException instead of the missing-view exception below.
      GachaUserAvatarView rankImg = (GachaUserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (rankImg == null) {
        break missingId;
      }

      id = R.id.rankName;
      TextView rankName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankName == null) {
        break missingId;
      }

      id = R.id.rankNum;
      TextView rankNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rankNum == null) {
        break missingId;
      }

      // The root is cast without a check, so bind only accepts a root that is a ConstraintLayout;
      // any other root throws ClassCastException.
      return new ItemAlroFenRankListBinding((ConstraintLayout) rootView, rankBg, rankDraw,
          rankImg, rankName, rankNum);
    }
    // getResourceName turns the stored int id back into its package:type/name form, so the error
    // names the absent child instead of giving a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
