/*
 * Binds the item_cgj_goods_list layout, whose RelativeLayout root holds a circular goods image and
 * four text views for title, type, probability and residue. inflate builds the view tree and
 * passes its root to bind. bind finds the five children under that root in field order and builds
 * the binding. If an id has no view, it throws a NullPointerException naming the first such id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pririnix.cgs.R;


import win.regin.common.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCgjGoodsListBinding implements ViewBinding {
  /**
   * The field is typed as RelativeLayout to match the layout's root, and bind casts to that type.
   * If the XML root changed to another type, the cast in bind would throw ClassCastException.
   */
  private final RelativeLayout rootView;

  public final CircleImageView ivGoodsImg;

  public final TextView tvProbability;

  public final TextView tvResidue;

  public final TextView tvTitle;

  public final TextView tvType;

  private ItemCgjGoodsListBinding(RelativeLayout rootView,
      CircleImageView ivGoodsImg, TextView tvProbability,
      TextView tvResidue, TextView tvTitle, TextView tvType) {
    this.rootView = rootView;
    this.ivGoodsImg = ivGoodsImg;
    this.tvProbability = tvProbability;
    this.tvResidue = tvResidue;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static ItemCgjGoodsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemCgjGoodsListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cgj_goods_list, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCgjGoodsListBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ivGoodsImg;
      CircleImageView ivGoodsImg = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGoodsImg == null) {
        break missingId;
      }

      // Example: if the layout had ivGoodsImg but no tvProbability, id would hold
      // R.id.tvProbability when the block is left, and that resource name goes into the exception.
      id = R.id.tvProbability;
      TextView tvProbability = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tvResidue;
      TextView tvResidue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvResidue == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemCgjGoodsListBinding((RelativeLayout) rootView, ivGoodsImg, tvProbability,
          tvResidue, tvTitle, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
