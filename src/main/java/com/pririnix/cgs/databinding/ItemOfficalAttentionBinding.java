/*
 * Binds the item_offical_attention layout, a ConstraintLayout root with a single required
 * ImageView, iv_offical_image. inflate builds the tree, and bind returns a binding holding that
 * image, or throws a NullPointerException naming the id when it is absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOfficalAttentionBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView ivOfficalImage;

  private ItemOfficalAttentionBinding(ConstraintLayout rootView,
      ImageView ivOfficalImage) {
    this.rootView = rootView;
    this.ivOfficalImage = ivOfficalImage;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemOfficalAttentionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemOfficalAttentionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root that bind expects; attaching,
    // when asked, happens through addView.
    View root = inflater.inflate(R.layout.item_offical_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemOfficalAttentionBinding bind(View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.iv_offical_image;
      ImageView ivOfficalImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOfficalImage == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root element is not a
      // ConstraintLayout.
      return new ItemOfficalAttentionBinding((ConstraintLayout) rootView, ivOfficalImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
