/*
 * Wraps the item_recomd_header layout so callers get typed references to its header card, layouts,
 * images and text instead of repeated id lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind can also be given a root that was inflated elsewhere. bind resolves
 * each child id in a fixed order and stores the results in final fields, throwing before any
 * binding exists if a child is absent, so a returned instance has every field set. The root is
 * exposed both through getRoot and as item.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;


import win.regin.common.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRecomdHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final ConstraintLayout clHeader;

  /**
   * The same object as rootView: bind fills it by casting the root rather than by looking it up.
   */
  @NonNull
  public final ConstraintLayout item;

  @NonNull
  public final ImageView ivCatClaw;

  @NonNull
  public final CircleImageView ivContent;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvContent;

  private ItemRecomdHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardHeader,
      @NonNull ConstraintLayout clHeader, @NonNull ConstraintLayout item,
      @NonNull ImageView ivCatClaw, @NonNull CircleImageView ivContent,
      @NonNull ImageView ivContentBg, @NonNull LinearLayout llHeader, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.clHeader = clHeader;
    this.item = item;
    this.ivCatClaw = ivCatClaw;
    this.ivContent = ivContent;
    this.ivContentBg = ivContentBg;
    this.llHeader = llHeader;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomdHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root's
    // layout_ attributes are dropped until the caller adds it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomdHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params made for that container, while false stops
    // the inflater from attaching it. Attaching happens only in the addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_recomd_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomdHeaderBinding bind(@NonNull View rootView) {
    // The current id is kept so a missing view can be named in the exception.
    int id;
    // Lookups run in this order and the first null one leaves the block, so when several views are
    // absent only the earliest, cardHeader before clHeader and so on, is reported.
    missingId: {
      id = R.id.cardHeader;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.clHeader;
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      // findChildViewById searches only the children of rootView, never rootView itself, so the
      // root is taken by cast. A root that is not a ConstraintLayout throws ClassCastException
      // here.
      ConstraintLayout item = (ConstraintLayout) rootView;

      id = R.id.ivCatClaw;
      ImageView ivCatClaw = ViewBindings.findChildViewById(rootView, id);
      if (ivCatClaw == null) {
        break missingId;
      }

      id = R.id.iv_content;
      CircleImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_content_bg;
      ImageView ivContentBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentBg == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      return new ItemRecomdHeaderBinding((ConstraintLayout) rootView, cardHeader, clHeader, item,
          ivCatClaw, ivContent, ivContentBg, llHeader, tvContent);
    }
    // getResourceName gives "package:type/name", e.g. "com.pririnix.cgs:id/cardHeader".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
