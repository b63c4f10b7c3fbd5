/*
 * Inflates the activity_goods_list layout and keeps typed references to its swipe-refresh
 * container and goods RecyclerView. Both inflate overloads build the view tree and pass it to
 * bind, which callers can also use on a tree they already hold. A binding only exists once every
 * required child has been found.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

public final class ActivityGoodsListBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final GachaSwipeRefreshLayout refreshView;

  public final RecyclerView rvGoodsListData;

  private ActivityGoodsListBinding(LinearLayout rootView, GachaSwipeRefreshLayout refreshView,
      RecyclerView rvGoodsListData) {
    this.rootView = rootView;
    this.refreshView = refreshView;
    this.rvGoodsListData = rvGoodsListData;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityGoodsListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityGoodsListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent is passed only for its layout params, and attaching happens by hand below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_goods_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityGoodsListBinding bind(View rootView) {
    // id keeps the last looked-up view id so a missing one can be reported.
    int id;
    // A failed lookup breaks out of this block past the return and lands on the throw, with id
    // naming the view that was not found.
    missingId: {
      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvGoodsListData;
      RecyclerView rvGoodsListData = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsListData == null) {
        break missingId;
      }

      return new ActivityGoodsListBinding((LinearLayout) rootView, refreshView, rvGoodsListData);
    }
    // getResourceName turns the numeric id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
