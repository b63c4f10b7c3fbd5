/*
 * Inflates the activity_level_prize layout and exposes its back button, user avatar parts,
 * nickname and level labels, the level prize list and two nested ConstraintLayouts. inflate
 * creates the tree and passes it to bind. bind resolves the nine children one by one in field
 * order and builds a binding only after all of them are present. A missing child ends the walk
 * early with a NullPointerException naming that child's resource.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

public final class ActivityLevelPrizeBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView imgBack;

  public final ImageView ivUserAvatarMask;

  public final RoundCircleWithBorderImageView ivUserHead;

  public final RecyclerView levelPrizeRecycle;

  public final ConstraintLayout titleLayout;

  public final TextView tvUserNick;

  public final SleTextButton userLevelExpTv;

  public final ConstraintLayout userLevelLayout;

  public final SleTextButton userLevelTv;

  private ActivityLevelPrizeBinding(ConstraintLayout rootView, ImageView imgBack,
      ImageView ivUserAvatarMask, RoundCircleWithBorderImageView ivUserHead,
      RecyclerView levelPrizeRecycle, ConstraintLayout titleLayout, TextView tvUserNick,
      SleTextButton userLevelExpTv, ConstraintLayout userLevelLayout, SleTextButton userLevelTv) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.ivUserAvatarMask = ivUserAvatarMask;
    this.ivUserHead = ivUserHead;
    this.levelPrizeRecycle = levelPrizeRecycle;
    this.titleLayout = titleLayout;
    this.tvUserNick = tvUserNick;
    this.userLevelExpTv = userLevelExpTv;
    this.userLevelLayout = userLevelLayout;
    this.userLevelTv = userLevelTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityLevelPrizeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityLevelPrizeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, only shapes layout params during inflation; attachment happens through
    // addView below, so parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_level_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityLevelPrizeBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // Every lookup assigns id before searching, so when a break lands on the throw, id is the
    // first required view that was missing; for example, it is R.id.titleLayout if the first four
    // views were found and that one was not.
    missingId: {
      id = R.id.imgBack;
      ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_mask;
      ImageView ivUserAvatarMask = ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarMask == null) {
        break missingId;
      }

      // The resource name iv_User_Head keeps its mixed case while the field is ivUserHead, so
      // renaming the id in the layout changes the R.id constant this line refers to.
      id = R.id.iv_User_Head;
      RoundCircleWithBorderImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.levelPrizeRecycle;
      RecyclerView levelPrizeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (levelPrizeRecycle == null) {
        break missingId;
      }

      id = R.id.titleLayout;
      // titleLayout and userLevelLayout are inner ConstraintLayouts found by id, unlike the root,
      // which is taken by cast at the end.
      ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.tv_user_nick;
      TextView tvUserNick = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNick == null) {
        break missingId;
      }

      id = R.id.userLevelExpTv;
      SleTextButton userLevelExpTv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelExpTv == null) {
        break missingId;
      }

      id = R.id.userLevelLayout;
      ConstraintLayout userLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLevelLayout == null) {
        break missingId;
      }

      id = R.id.userLevelTv;
      SleTextButton userLevelTv = ViewBindings.findChildViewById(rootView, id);
      if (userLevelTv == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout; a different root type
      // throws ClassCastException here even though all children were found.
      return new ActivityLevelPrizeBinding((ConstraintLayout) rootView, imgBack, ivUserAvatarMask,
          ivUserHead, levelPrizeRecycle, titleLayout, tvUserNick, userLevelExpTv, userLevelLayout,
          userLevelTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
