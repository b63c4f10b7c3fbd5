/*
 * Binds the activity_mine_order layout's ConstraintLayout root, DslTabLayout and ViewPager2 to
 * typed fields. inflate builds the tree, and bind resolves orderTab then orderVP by id. bind
 * throws a NullPointerException naming the first id that has no matching view.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;

/**
 * View Binding for the R.layout.activity_mine_order resource layout file.
 */
public final class ActivityMineOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout orderTab;

  @NonNull
  public final ViewPager2 orderVP;

  private ActivityMineOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout orderTab, @NonNull ViewPager2 orderVP) {
    this.rootView = rootView;
    this.orderTab = orderTab;
    this.orderVP = orderVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; when attachToParent is true the root is added by hand, so
    // parent must be non-null in that case.
    View root = inflater.inflate(R.layout.activity_mine_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineOrderBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out of this block with id still set to the failed lookup, which skips
    // the constructor and reaches the throw.
    missingId: {
      id = R.id.orderTab;
      DslTabLayout orderTab = ViewBindings.findChildViewById(rootView, id);
      if (orderTab == null) {
        break missingId;
      }

      id = R.id.orderVP;
      ViewPager2 orderVP = ViewBindings.findChildViewById(rootView, id);
      if (orderVP == null) {
        break missingId;
      }

      // The cast requires the top element of the layout to be a ConstraintLayout.
      return new ActivityMineOrderBinding((ConstraintLayout) rootView, orderTab, orderVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
