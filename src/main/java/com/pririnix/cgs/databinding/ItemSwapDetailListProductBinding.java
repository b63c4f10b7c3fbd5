/*
 * Holds typed references to the three views of the item_swap_detail_list_product layout. The
 * inflate overloads create the layout and pass its root to bind. bind resolves the image, name and
 * status views in that order and throws, naming the first one it cannot find. getRoot returns the
 * top-level ConstraintLayout that a list or container places on screen.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

public final class ItemSwapDetailListProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final SleTextButton productStatus;

  private ItemSwapDetailListProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView productImg, @NonNull TextView productName,
      @NonNull SleTextButton productStatus) {
    this.rootView = rootView;
    this.productImg = productImg;
    this.productName = productName;
    this.productStatus = productStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapDetailListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapDetailListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can produce suitable layout params; the root is
    // added below only when attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_swap_detail_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapDetailListProductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id keeps the id of the lookup in progress, so a break leaves it pointing at the first view
    // that was not found. For example, a missing productName leaves id equal to R.id.productName,
    // and productStatus is never looked up.
    missingId: {
      id = R.id.productImg;
      RoundCircleWithBorderImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.productName;
      TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.productStatus;
      SleTextButton productStatus = ViewBindings.findChildViewById(rootView, id);
      if (productStatus == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout's root is not a ConstraintLayout; the lookups
      // above cover only its children.
      return new ItemSwapDetailListProductBinding((ConstraintLayout) rootView, productImg,
          productName, productStatus);
    }
    // Converts the failing id to its resource name so the exception message shows the view's name
    // instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
