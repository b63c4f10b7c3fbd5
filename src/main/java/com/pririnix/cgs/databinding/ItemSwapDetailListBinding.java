/*
 * Holds typed references to the views of the item_swap_detail_list layout, so callers do not have
 * to look up ids again. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each required child in a fixed order and creates the holder through the private
 * constructor. If any child is missing, it throws an exception that names that child instead of
 * returning a partial holder. getRoot returns the top-level ConstraintLayout, which is what gets
 * added to a list or container.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

public final class ItemSwapDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View swapProductLine;

  /**
   * Nested list inside each item; nothing here sets its adapter or layout manager, so the caller
   * has to supply both before it shows anything.
   */
  @NonNull
  public final RecyclerView swapProductList;

  @NonNull
  public final RoundCircleWithBorderImageView swapUser;

  @NonNull
  public final TextView swapUserName;

  @NonNull
  public final RoundCircleWithBorderImageView swapUserProduct;

  @NonNull
  public final TextView swapUserProductName;

  @NonNull
  public final SleTextButton swapUserTime;

  @NonNull
  public final SleTextButton toSwapBtn;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so instances come only from bind, after every argument has been found; all fields are
   * final and are never reassigned.
   */
  private ItemSwapDetailListBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull View swapProductLine, @NonNull RecyclerView swapProductList,
      @NonNull RoundCircleWithBorderImageView swapUser, @NonNull TextView swapUserName,
      @NonNull RoundCircleWithBorderImageView swapUserProduct,
      @NonNull TextView swapUserProductName, @NonNull SleTextButton swapUserTime,
      @NonNull SleTextButton toSwapBtn, @NonNull TextView tv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.swapProductLine = swapProductLine;
    this.swapProductList = swapProductList;
    this.swapUser = swapUser;
    this.swapUserName = swapUserName;
    this.swapUserProduct = swapUserProduct;
    this.swapUserProductName = swapUserProductName;
    this.swapUserTime = swapUserTime;
    this.toSwapBtn = toSwapBtn;
    this.tv1 = tv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToParent is false lets the inflater create layout params that
    // match the parent's type without adding the view; attaching is done separately below.
    View root = inflater.inflate(R.layout.item_swap_detail_list, parent, false);
    // When attachToParent is true, parent must be non-null; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapDetailListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks straight to the error path after the block. Because id always holds
    // the id tried last, the message names the first missing view in lookup order. For example, if
    // bottomLine is found but swapProductLine is not, id equals R.id.swapProductLine when the
    // break happens.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.swapProductLine;
      View swapProductLine = ViewBindings.findChildViewById(rootView, id);
      if (swapProductLine == null) {
        break missingId;
      }

      id = R.id.swapProductList;
      // findChildViewById returns null when no child carries the id; a view of some other class
      // under this id would fail with ClassCastException on this assignment instead.
      RecyclerView swapProductList = ViewBindings.findChildViewById(rootView, id);
      if (swapProductList == null) {
        break missingId;
      }

      id = R.id.swapUser;
      RoundCircleWithBorderImageView swapUser = ViewBindings.findChildViewById(rootView, id);
      if (swapUser == null) {
        break missingId;
      }

      id = R.id.swapUserName;
      TextView swapUserName = ViewBindings.findChildViewById(rootView, id);
      if (swapUserName == null) {
        break missingId;
      }

      id = R.id.swapUserProduct;
      RoundCircleWithBorderImageView swapUserProduct = ViewBindings.findChildViewById(rootView, id);
      if (swapUserProduct == null) {
        break missingId;
      }

      id = R.id.swapUserProductName;
      TextView swapUserProductName = ViewBindings.findChildViewById(rootView, id);
      if (swapUserProductName == null) {
        break missingId;
      }

      id = R.id.swapUserTime;
      SleTextButton swapUserTime = ViewBindings.findChildViewById(rootView, id);
      if (swapUserTime == null) {
        break missingId;
      }

      id = R.id.toSwapBtn;
      SleTextButton toSwapBtn = ViewBindings.findChildViewById(rootView, id);
      if (toSwapBtn == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      // This cast requires the inflated layout's root to be a ConstraintLayout. The lookups above
      // search only below rootView, never rootView itself.
      return new ItemSwapDetailListBinding((ConstraintLayout) rootView, bottomLine, swapProductLine,
          swapProductList, swapUser, swapUserName, swapUserProduct, swapUserProductName,
          swapUserTime, toSwapBtn, tv1, tv2);
    }
    // Turns the numeric id back into its resource name, such as one ending in id/swapUser, so the
    // exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
