/*
 * Binds item_bradelia_product_title, a layout with no children to look up, so bind only checks the
 * root for null and casts it.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;

/**
 * The layout is a single TextView, so the root and tvBradeliaTitle are the same object.
 */
public final class ItemBradeliaProductTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBradeliaTitle;

  private ItemBradeliaProductTitleBinding(@NonNull TextView rootView,
      @NonNull TextView tvBradeliaTitle) {
    this.rootView = rootView;
    this.tvBradeliaTitle = tvBradeliaTitle;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeliaProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeliaProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams for the TextView
    // from the container type without adding it.
    View root = inflater.inflate(R.layout.item_bradelia_product_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeliaProductTitleBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass both casts, since casting null never throws, and
    // would produce a binding holding nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with ClassCastException.
    TextView tvBradeliaTitle = (TextView) rootView;

    return new ItemBradeliaProductTitleBinding((TextView) rootView, tvBradeliaTitle);
  }
}
