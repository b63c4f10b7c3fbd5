/*
 * Binds the item_common_achi_item layout: inflate builds it, and bind checks for the two required
 * children ivImage and ivName, throwing with the first missing id's name. The llItem field is the
 * root LinearLayout itself, so the binding exposes that view twice, through getRoot and through
 * llItem.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommonAchiItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView ivImage;

  /**
   * bind requires the view under the ivName id to be a TextView.
   */
  @NonNull
  public final TextView ivName;

  /**
   * Same object as rootView, taken by a cast in bind rather than by a lookup.
   */
  @NonNull
  public final LinearLayout llItem;

  private ItemCommonAchiItemBinding(@NonNull LinearLayout rootView, @NonNull RoundImageView ivImage,
      @NonNull TextView ivName, @NonNull LinearLayout llItem) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.ivName = ivName;
    this.llItem = llItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonAchiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAchiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Root layout params come from parent; the returned view is the item root, never parent.
    View root = inflater.inflate(R.layout.item_common_achi_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAchiItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ivImage;
      RoundImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivName;
      TextView ivName = ViewBindings.findChildViewById(rootView, id);
      if (ivName == null) {
        break missingId;
      }

      // No lookup or null check: this is the root view itself, so this entry can never be the
      // missing id reported below.
      LinearLayout llItem = (LinearLayout) rootView;

      // rootView is passed twice, once as the root and once as llItem.
      return new ItemCommonAchiItemBinding((LinearLayout) rootView, ivImage, ivName, llItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
