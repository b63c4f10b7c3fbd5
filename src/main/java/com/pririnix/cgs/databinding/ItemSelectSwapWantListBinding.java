/*
 * Binds the item_select_swap_want_list layout, holding two bordered images and a title in a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind looks up productImg,
 * removeImg and title in that order and throws on the first absent id, so a returned binding has
 * no null fields.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectSwapWantListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView productImg;

  /**
   * Both image fields share one view class, so each is matched purely by id: exchanging their ids
   * in the layout would still bind without error.
   */
  @NonNull
  public final RoundCircleWithBorderImageView removeImg;

  @NonNull
  public final TextView title;

  private ItemSelectSwapWantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView productImg,
      @NonNull RoundCircleWithBorderImageView removeImg, @NonNull TextView title) {
    this.rootView = rootView;
    this.productImg = productImg;
    this.removeImg = removeImg;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSwapWantListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSwapWantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while still using parent for layout params. The
    // addView below does the attaching, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_select_swap_want_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSwapWantListBinding bind(@NonNull View rootView) {
    // The current id is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.productImg;
      RoundCircleWithBorderImageView productImg = ViewBindings.findChildViewById(rootView, id);
      if (productImg == null) {
        break missingId;
      }

      id = R.id.removeImg;
      RoundCircleWithBorderImageView removeImg = ViewBindings.findChildViewById(rootView, id);
      if (removeImg == null) {
        break missingId;
      }

      // R.id.title is one constant shared with every layout using that id name, including
      // item_select_swap_list. Each lookup stays within its own rootView.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemSelectSwapWantListBinding((ConstraintLayout) rootView, productImg, removeImg,
          title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
