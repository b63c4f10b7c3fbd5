/*
 * Binds the item_cgj_prize_record layout: a LinearLayout root with two circular avatars, a nested
 * time container, and four text views for the name, the prize and two time values. inflate
 * produces the root, and bind takes each child out by id in the order the fields are declared. A
 * binding is built only after all seven lookups succeed. A missing child aborts with its resource
 * name, and a child of the wrong class fails its cast.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pririnix.cgs.R;


import win.regin.common.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCgjPrizeRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CircleImageView ivAvatar;

  public final CircleImageView ivPrizeAvatar;

  /**
   * llTime is a LinearLayout inside the root. tvTime1 and tvTime2 are found by searching
   * everything below the root, so they resolve whether or not they sit inside llTime.
   */
  public final LinearLayout llTime;

  public final TextView tvName;

  public final TextView tvPrize;

  public final TextView tvTime1;

  public final TextView tvTime2;

  private ItemCgjPrizeRecordBinding(LinearLayout rootView,
      CircleImageView ivAvatar, CircleImageView ivPrizeAvatar,
      LinearLayout llTime, TextView tvName, TextView tvPrize,
      TextView tvTime1, TextView tvTime2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivPrizeAvatar = ivPrizeAvatar;
    this.llTime = llTime;
    this.tvName = tvName;
    this.tvPrize = tvPrize;
    this.tvTime1 = tvTime1;
    this.tvTime2 = tvTime2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemCgjPrizeRecordBinding inflate(LayoutInflater inflater) {
    // This overload passes no parent and no attachment. The returned root is detached, and its XML
    // layout parameters are not applied until it is added to a parent.
    return inflate(inflater, null, false);
  }

  public static ItemCgjPrizeRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_cgj_prize_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemCgjPrizeRecordBinding bind(View rootView) {
    // A missing view breaks out of the block with its id left in `id`.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      CircleImageView ivAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivPrizeAvatar;
      CircleImageView ivPrizeAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeAvatar == null) {
        break missingId;
      }

      id = R.id.llTime;
      LinearLayout llTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTime == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPrize;
      TextView tvPrize = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrize == null) {
        break missingId;
      }

      id = R.id.tvTime1;
      TextView tvTime1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime1 == null) {
        break missingId;
      }

      id = R.id.tvTime2;
      TextView tvTime2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout. The lookups above work on any ViewGroup, so a different
      // root type gets past them and fails only at this cast.
      return new ItemCgjPrizeRecordBinding((LinearLayout) rootView, ivAvatar, ivPrizeAvatar,
          llTime, tvName, tvPrize, tvTime1, tvTime2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
