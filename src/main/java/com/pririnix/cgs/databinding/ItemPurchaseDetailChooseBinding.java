/*
 * Binds the item_purchase_detail_choose layout to two typed fields, an image and a SleTextButton.
 * inflate creates the tree, may attach it, and passes its root to bind. bind finds chooseImg and
 * then chooseTv, and builds the binding only when both exist; otherwise it throws with the absent
 * view's resource name.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPurchaseDetailChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView chooseImg;

  @NonNull
  public final SleTextButton chooseTv;

  private ItemPurchaseDetailChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView chooseImg, @NonNull SleTextButton chooseTv) {
    this.rootView = rootView;
    this.chooseImg = chooseImg;
    this.chooseTv = chooseTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPurchaseDetailChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPurchaseDetailChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives this layout's root; parent still supplies layout
    // params, and the optional attach below needs it to be non-null.
    View root = inflater.inflate(R.layout.item_purchase_detail_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPurchaseDetailChooseBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id.
    int id;
    // The block exits at the first null. If chooseImg is found but chooseTv is not, id still holds
    // R.id.chooseTv, and that name goes into the message.
    missingId: {
      id = R.id.chooseImg;
      RoundCircleWithBorderImageView chooseImg = ViewBindings.findChildViewById(rootView, id);
      if (chooseImg == null) {
        break missingId;
      }

      id = R.id.chooseTv;
      SleTextButton chooseTv = ViewBindings.findChildViewById(rootView, id);
      if (chooseTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemPurchaseDetailChooseBinding((ConstraintLayout) rootView, chooseImg, chooseTv);
    }
    // getResourceName gives the id as package:type/entry text, which is easier to read in a crash
    // log than the raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
