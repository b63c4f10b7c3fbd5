/*
 * Binds the item_purchase_detail_imglist layout, whose LinearLayout root holds one
 * SubsamplingScaleImageView exposed as image. inflate builds the tree and may attach it, then bind
 * looks up the image and either returns the binding or throws.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPurchaseDetailImglistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Set once from bind, so no binding exists with this field null.
   */
  @NonNull
  public final SubsamplingScaleImageView image;

  private ItemPurchaseDetailImglistBinding(@NonNull LinearLayout rootView,
      @NonNull SubsamplingScaleImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseDetailImglistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseDetailImglistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind always sees this layout's root; attaching below on request needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_purchase_detail_imglist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseDetailImglistBinding bind(@NonNull View rootView) {
    // Reports the id of the child view if it is missing.
    int id;
    // There is only one lookup, so any failure here reports R.id.image.
    missingId: {
      id = R.id.image;
      SubsamplingScaleImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemPurchaseDetailImglistBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
