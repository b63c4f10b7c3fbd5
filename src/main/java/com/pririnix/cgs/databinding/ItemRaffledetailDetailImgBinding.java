/*
 * Binds the item_raffledetail_detail_img layout, whose only looked-up child is the ImageView
 * imgDetails. inflate builds the view tree and calls bind. bind either returns a binding holding
 * the root and the image, or throws a NullPointerException naming the missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRaffledetailDetailImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDetails;

  private ItemRaffledetailDetailImgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgDetails) {
    this.rootView = rootView;
    this.imgDetails = imgDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffledetailDetailImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffledetailDetailImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; any attaching happens below, so the returned root is
    // the inflated item itself.
    View root = inflater.inflate(R.layout.item_raffledetail_detail_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffledetailDetailImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_details;
      ImageView imgDetails = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgDetails == null) {
        break missingId;
      }

      // The root is cast only after the child lookup succeeds, so a root that is not a
      // ConstraintLayout fails at this point with a ClassCastException.
      return new ItemRaffledetailDetailImgBinding((ConstraintLayout) rootView, imgDetails);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
