/*
 * Binds the item_layout_sort_filter layout to typed references: a nested ConstraintLayout, two
 * EditTexts, a RecyclerView and two TextViews under a ConstraintLayout root. inflate produces the
 * view tree and passes the root to bind, which finds the six children by id in a fixed order. If
 * every child is found, one immutable holder is returned; otherwise bind throws with the first
 * missing id's resource name.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLayoutSortFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout nested under the root. It is a separate object from rootView even though
   * both have the same type.
   */
  @NonNull
  public final ConstraintLayout clPrice;

  /**
   * Exposed as EditText rather than TextView, so callers get the Editable returned by
   * EditText.getText without casting.
   */
  @NonNull
  public final EditText etPriceMax;

  @NonNull
  public final EditText etPriceMin;

  @NonNull
  public final RecyclerView glRecy;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  private ItemLayoutSortFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPrice, @NonNull EditText etPriceMax, @NonNull EditText etPriceMin,
      @NonNull RecyclerView glRecy, @NonNull TextView tvMore, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clPrice = clPrice;
    this.etPriceMax = etPriceMax;
    this.etPriceMin = etPriceMin;
    this.glRecy = glRecy;
    this.tvMore = tvMore;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutSortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutSortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and attachment happens separately below. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutSortFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in field order. With et_price_min and tv_name both missing, the error names
      // et_price_min, and the views found before it are dropped.
      id = R.id.cl_price;
      ConstraintLayout clPrice = ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.et_price_max;
      EditText etPriceMax = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMax == null) {
        break missingId;
      }

      id = R.id.et_price_min;
      EditText etPriceMin = ViewBindings.findChildViewById(rootView, id);
      if (etPriceMin == null) {
        break missingId;
      }

      id = R.id.glRecy;
      RecyclerView glRecy = ViewBindings.findChildViewById(rootView, id);
      if (glRecy == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The root cast happens last, so a non-ConstraintLayout root throws ClassCastException only
      // after all six lookups succeed.
      return new ItemLayoutSortFilterBinding((ConstraintLayout) rootView, clPrice, etPriceMax,
          etPriceMin, glRecy, tvMore, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
