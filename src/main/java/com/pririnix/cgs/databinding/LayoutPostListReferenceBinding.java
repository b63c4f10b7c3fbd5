/*
 * Binds the layout_post_list_reference layout, whose root is a SleConstraintLayout, giving typed
 * access to a RoundImageView and two TextViews. inflate creates the tree and calls bind, which
 * finds the three children by ID, builds the binding when all of them exist and throws otherwise.
 * getRoot returns the SleConstraintLayout.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPostListReferenceBinding implements ViewBinding {
  /**
   * Typed as SleConstraintLayout rather than ConstraintLayout, so getRoot returns that class and
   * bind casts the root to it.
   */
  @NonNull
  private final SleConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivReferenceAvatar;

  @NonNull
  public final TextView tvReferencePrice;

  @NonNull
  public final TextView tvReferenceTitle;

  private LayoutPostListReferenceBinding(@NonNull SleConstraintLayout rootView,
      @NonNull RoundImageView ivReferenceAvatar, @NonNull TextView tvReferencePrice,
      @NonNull TextView tvReferenceTitle) {
    this.rootView = rootView;
    this.ivReferenceAvatar = ivReferenceAvatar;
    this.tvReferencePrice = tvReferencePrice;
    this.tvReferenceTitle = tvReferenceTitle;
  }

  @Override
  @NonNull
  public SleConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostListReferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostListReferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; attaching happens in the next step, so bind gets the
    // inflated root and not parent.
    View root = inflater.inflate(R.layout.layout_post_list_reference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostListReferenceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null, and id records each ID before its search so the failing one
    // can be named.
    missingId: {
      id = R.id.iv_reference_avatar;
      RoundImageView ivReferenceAvatar = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivReferenceAvatar == null) {
        break missingId;
      }

      id = R.id.tv_reference_price;
      TextView tvReferencePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferencePrice == null) {
        break missingId;
      }

      id = R.id.tv_reference_title;
      TextView tvReferenceTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReferenceTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a SleConstraintLayout.
      return new LayoutPostListReferenceBinding((SleConstraintLayout) rootView,
          ivReferenceAvatar, tvReferencePrice, tvReferenceTitle);
    }
    // Reached only through a break; the failed ID's resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
