/*
 * Binds the layout_filter_sort_right layout, whose root must be a LinearLayout with four required
 * descendants: an image, a nested LinearLayout and two TextViews. The inflate overloads build the
 * tree and pass its root to bind. bind looks each ID up in order and constructs the binding only
 * when all four are found. It uses the same IDs as LayoutFilterSortBinding apart from gl1, so that
 * one layout could satisfy both binds if it is a LinearLayout containing all five IDs.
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

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFilterSortRightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSort;

  /**
   * Typed as LinearLayout, so the llLatest element must be one or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout llLatest;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView tvLatest;

  private LayoutFilterSortRightBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSort,
      @NonNull LinearLayout llLatest, @NonNull TextView tvFilter, @NonNull TextView tvLatest) {
    this.rootView = rootView;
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
  public static LayoutFilterSortRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFilterSortRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's LayoutParams, because attachToRoot is false.
    // Attaching is a separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_filter_sort_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFilterSortRightBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw with id still set to that lookup's ID. For
    // example, if tvFilter is missing, the message names tvFilter even if tvLatest is missing too.
    missingId: {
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

      // Reached only when all four lookups succeeded. The root must be a LinearLayout for the cast
      // to succeed.
      return new LayoutFilterSortRightBinding((LinearLayout) rootView, ivSort, llLatest, tvFilter,
          tvLatest);
    }
    // getResourceName gives the full package:id/name string used in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
