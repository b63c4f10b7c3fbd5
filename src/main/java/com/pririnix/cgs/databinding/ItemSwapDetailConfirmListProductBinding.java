/*
 * Binds the item_swap_detail_confirm_list_product layout: a selection check view, a bordered
 * product image, a name text and a status button inside a ConstraintLayout root. Either inflate
 * overload creates the tree and hands it to bind; bind can also take a root inflated elsewhere.
 * bind resolves the four children in a fixed order and throws naming the first absent id. A
 * returned binding therefore always has every field set.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import com.pririnix.cgs.widget.SelectCheckView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSwapDetailConfirmListProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectCheckView productCheck;

  @NonNull
  public final RoundCircleWithBorderImageView productImg;

  @NonNull
  public final TextView productName;

  @NonNull
  public final SleTextButton productStatus;

  private ItemSwapDetailConfirmListProductBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectCheckView productCheck, @NonNull RoundCircleWithBorderImageView productImg,
      @NonNull TextView productName, @NonNull SleTextButton productStatus) {
    this.rootView = rootView;
    this.productCheck = productCheck;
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
  public static ItemSwapDetailConfirmListProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapDetailConfirmListProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent but is not attached by the inflater. addView
    // attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_swap_detail_confirm_list_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapDetailConfirmListProductBinding bind(@NonNull View rootView) {
    // The current id is kept so a missing view can be named in the exception.
    int id;
    // If productCheck and productStatus are both absent, id still holds productCheck at the break,
    // so productCheck is the one named.
    missingId: {
      id = R.id.productCheck;
      SelectCheckView productCheck = ViewBindings.findChildViewById(rootView, id);
      if (productCheck == null) {
        break missingId;
      }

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
      // The lookup result is cast to SleTextButton at this assignment. A view of another class at
      // this id throws ClassCastException instead of leaving the block.
      SleTextButton productStatus = ViewBindings.findChildViewById(rootView, id);
      if (productStatus == null) {
        break missingId;
      }

      // The root cast runs only after all four lookups pass, so bind assumes a ConstraintLayout
      // root.
      return new ItemSwapDetailConfirmListProductBinding((ConstraintLayout) rootView, productCheck,
          productImg, productName, productStatus);
    }
    // A missing productStatus, for example, gives "Missing required view with ID:
    // com.pririnix.cgs:id/productStatus".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
