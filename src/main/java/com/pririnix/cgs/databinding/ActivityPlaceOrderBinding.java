/*
 * Binds the activity_place_order layout, whose root is a LinearLayout, to three views and a nested
 * binding for the included i_bottom layout. bind finds each child by id and wraps the include's
 * root in BuyBottomLayoutBinding. Only after every lookup succeeds does it build the object. The
 * inflate overloads create the tree and call bind, so both paths go through the same checks.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

public final class ActivityPlaceOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GachaSwipeRefreshLayout basebuyRefreshLayout;

  /**
   * Holds a nested binding rather than a View, so the bottom bar's own children are reached
   * through iBottom.
   */
  @NonNull
  public final BuyBottomLayoutBinding iBottom;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final TextView tvAlreadySelect;

  private ActivityPlaceOrderBinding(@NonNull LinearLayout rootView,
      @NonNull GachaSwipeRefreshLayout basebuyRefreshLayout, @NonNull BuyBottomLayoutBinding iBottom,
      @NonNull RecyclerView recyData, @NonNull TextView tvAlreadySelect) {
    this.rootView = rootView;
    this.basebuyRefreshLayout = basebuyRefreshLayout;
    this.iBottom = iBottom;
    this.recyData = recyData;
    this.tvAlreadySelect = tvAlreadySelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaceOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets this layout's root. parent, if given, only supplies
    // LayoutParams unless attachToParent asks for addView, which then needs parent non-null.
    View root = inflater.inflate(R.layout.activity_place_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaceOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    missingId: {
      id = R.id.basebuy_refresh_layout;
      GachaSwipeRefreshLayout basebuyRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (basebuyRefreshLayout == null) {
        break missingId;
      }

      id = R.id.i_bottom;
      // Looked up as a plain View, whose concrete class is left to the nested binding. The null
      // check here reports i_bottom itself when the include is absent.
      View iBottom = ViewBindings.findChildViewById(rootView, id);
      if (iBottom == null) {
        break missingId;
      }
      // Runs before recy_data and tv_already_select are searched. Any exception from the nested
      // bind leaves this method directly, skipping the missing-id handler below, which runs only
      // after a break.
      BuyBottomLayoutBinding binding_iBottom = BuyBottomLayoutBinding.bind(iBottom);

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.tv_already_select;
      TextView tvAlreadySelect = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadySelect == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout with another root class throws
      // ClassCastException here.
      return new ActivityPlaceOrderBinding((LinearLayout) rootView, basebuyRefreshLayout,
          binding_iBottom, recyData, tvAlreadySelect);
    }
    // id still holds the failed lookup, so the message names the first missing view in the order
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
