/*
 * Turns the home header item layout into an object with typed references to seven child views,
 * including a CardView, a nested ConstraintLayout and a RoundImageView. Either inflate overload
 * builds the tree from R.layout.item_home_ip_header and calls bind. bind finds each child by id in
 * a fixed order and throws naming the first id it cannot find. The root and clHeader share the
 * ConstraintLayout type, and bind tells them apart only because the root is the passed view and
 * clHeader is found beneath it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

import win.regin.common.RoundImageView;

public final class ItemHomeIpHeaderBinding implements ViewBinding {
  /**
   * The layout's outer view, returned by getRoot; it is separate from clHeader, which is a child
   * located by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardHeader;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivCatClaw;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivContentBg;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final TextView tvContent;

  private ItemHomeIpHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardHeader, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivCatClaw, @NonNull RoundImageView ivContent,
      @NonNull ImageView ivContentBg, @NonNull LinearLayout llHeader,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.cardHeader = cardHeader;
    this.clHeader = clHeader;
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
  public static ItemHomeIpHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeIpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only provides layout params; addView below
    // attaches the view only on request.
    View root = inflater.inflate(R.layout.item_home_ip_header, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeIpHeaderBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // The ids mix camel case (cardHeader, clHeader, llHeader) and underscore forms (iv_content,
      // iv_content_bg, tv_content); renaming one on only one side, layout or here, makes bind
      // throw.
      id = R.id.cardHeader;
      CardView cardHeader = ViewBindings.findChildViewById(rootView, id);
      if (cardHeader == null) {
        break missingId;
      }

      id = R.id.clHeader;
      // The search looks only beneath the root, so it returns the inner ConstraintLayout even
      // though the root has the same type.
      ConstraintLayout clHeader = ViewBindings.findChildViewById(rootView, id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.ivCatClaw;
      ImageView ivCatClaw = ViewBindings.findChildViewById(rootView, id);
      if (ivCatClaw == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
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

      // The cast of the root to ConstraintLayout throws ClassCastException if the layout's outer
      // view changes type.
      return new ItemHomeIpHeaderBinding((ConstraintLayout) rootView, cardHeader, clHeader,
          ivCatClaw, ivContent, ivContentBg, llHeader, tvContent);
    }
    // Reached only after a break, with id naming the missing view; for example, if llHeader's
    // lookup returned null, the message ends in id/llHeader.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
