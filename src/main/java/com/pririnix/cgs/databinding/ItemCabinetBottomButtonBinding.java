/*
 * Binds the item_cabinet_bottom_button layout: a ConstraintLayout root holding a RoundImageView
 * background, an action icon, an action label and a plain view named vForground. Callers either
 * inflate the layout, optionally adding it to a parent, or pass an existing root to bind. bind
 * finds the four children in a fixed order and returns a binding only when all of them exist. The
 * first one not found ends the search and is named in the exception message.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCabinetBottomButtonBinding implements ViewBinding {
  /**
   * This is the same object that bind received, and getRoot returns it so callers can add or
   * measure the whole item.
   */
  private final ConstraintLayout rootView;

  public final RoundImageView ivBackground;

  public final ImageView ivCabinetAction;

  public final TextView tvCabinetAction;

  public final View vForground;

  private ItemCabinetBottomButtonBinding(ConstraintLayout rootView,
      RoundImageView ivBackground, ImageView ivCabinetAction,
      TextView tvCabinetAction, View vForground) {
    this.rootView = rootView;
    this.ivBackground = ivBackground;
    this.ivCabinetAction = ivCabinetAction;
    this.tvCabinetAction = tvCabinetAction;
    this.vForground = vForground;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemCabinetBottomButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCabinetBottomButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater. Passing false here keeps the parent's
    // layout parameters and leaves addView to the branch below, so the view is added at most once.
    View root = inflater.inflate(R.layout.item_cabinet_bottom_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCabinetBottomButtonBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.iv_background;
      RoundImageView ivBackground = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBackground == null) {
        break missingId;
      }

      id = R.id.iv_cabinet_action;
      ImageView ivCabinetAction = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetAction == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_action;
      TextView tvCabinetAction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetAction == null) {
        break missingId;
      }

      // vForground is looked up as a plain View, so a view of any type with this id satisfies it.
      // Only its absence stops the bind.
      id = R.id.v_forground;
      View vForground = ViewBindings.findChildViewById(rootView, id);
      if (vForground == null) {
        break missingId;
      }

      return new ItemCabinetBottomButtonBinding((ConstraintLayout) rootView, ivBackground,
          ivCabinetAction, tvCabinetAction, vForground);
    }
    // getResourceName gives the package:type/name form, for example "com.pririnix.cgs:id/v_forground".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
