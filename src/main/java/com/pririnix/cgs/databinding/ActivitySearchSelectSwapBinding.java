/*
 * Binds the tab strip and the ViewPager2 of the activity_search_select_swap layout to final
 * fields, next to its ConstraintLayout root. inflate builds the tree and hands the root to bind.
 * bind resolves searchSwapTab, then searchSwapVp, and throws on the first that is absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySearchSelectSwapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout searchSwapTab;

  @NonNull
  public final ViewPager2 searchSwapVp;

  private ActivitySearchSelectSwapBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout searchSwapTab, @NonNull ViewPager2 searchSwapVp) {
    this.rootView = rootView;
    this.searchSwapTab = searchSwapTab;
    this.searchSwapVp = searchSwapVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchSelectSwapBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchSelectSwapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; the parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.activity_search_select_swap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchSelectSwapBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If both views are absent, the message names searchSwapTab, since it is looked up first.
    missingId: {
      id = R.id.searchSwapTab;
      DslTabLayout searchSwapTab = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (searchSwapTab == null) {
        break missingId;
      }

      id = R.id.searchSwapVp;
      ViewPager2 searchSwapVp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (searchSwapVp == null) {
        break missingId;
      }

      // Both views must also have these classes, or their casts above throw ClassCastException;
      // the root must be a ConstraintLayout.
      return new ActivitySearchSelectSwapBinding((ConstraintLayout) rootView, searchSwapTab,
          searchSwapVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
