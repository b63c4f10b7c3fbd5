/*
 * Binds the layout_filter_sort layout, whose root must be a LinearLayout with five required
 * descendants: a Guideline, an image, a nested LinearLayout and two TextViews. Both inflate
 * overloads pass the inflated root to bind. bind checks each ID in order and either returns a
 * complete binding or throws. Apart from gl1, its fields match LayoutFilterSortRightBinding by
 * name and type, but the two classes share no common type.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFilterSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * gl1 is looked up first, so a layout without a Guideline of this ID fails here before any other
   * view is checked.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final ImageView ivSort;

  /**
   * llLatest is itself a LinearLayout, so its element in the layout must be a LinearLayout or a
   * subclass for the cast in bind to succeed.
   */
  @NonNull
  public final LinearLayout llLatest;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLatest;

  private LayoutFilterSortBinding(@NonNull LinearLayout rootView, @NonNull Guideline gl1,
      @NonNull ImageView ivSort, @NonNull LinearLayout llLatest, @NonNull TextView tvFilter,
      @NonNull TextView tvLatest) {
    this.rootView = rootView;
    this.gl1 = gl1;
    this.ivSort = ivSort;
    this.llLatest = llLatest;
    this.tvFilter = tvFilter;
    this.tvLatest = tvLatest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFilterSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout's root. addView then
    // attaches it only on request, and requires a non-null parent in that case.
    View root = inflater.inflate(R.layout.layout_filter_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSortBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break reports exactly the first missing ID. For
    // example, with gl1 and ivSort present but llLatest absent, the message names llLatest.
    missingId: {
      id = R.id.gl1;
      Guideline gl1 = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.ivSort;
      ImageView ivSort = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSort == null) {
        break missingId;
      }

      id = R.id.llLatest;
      LinearLayout llLatest = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llLatest == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.tvLatest;
      TextView tvLatest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLatest == null) {
        break missingId;
      }

      // All five children have been found at this point, so any failure left is the root not being
      // a LinearLayout, which throws ClassCastException.
      return new LayoutFilterSortBinding((LinearLayout) rootView, gl1, ivSort, llLatest, tvFilter,
          tvLatest);
    }
    // Converts the int ID to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
