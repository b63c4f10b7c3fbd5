/*
 * Binds activity_conflate_list to a DslTabLayout and a ViewPager2 below a ConstraintLayout root.
 * inflate delegates to bind, which checks conflateTab and then orderVP and throws a
 * NullPointerException naming the first one missing.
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

public final class ActivityConflateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout conflateTab;

  @NonNull
  public final ViewPager2 orderVP;

  private ActivityConflateListBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout conflateTab, @NonNull ViewPager2 orderVP) {
    this.rootView = rootView;
    this.conflateTab = conflateTab;
    this.orderVP = orderVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConflateListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached, so the caller adds getRoot to a
    // container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConflateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. A true attachToParent then attaches
    // it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_conflate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConflateListBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out with id set to that view, and the throw after the block names
    // it.
    missingId: {
      id = R.id.conflateTab;
      DslTabLayout conflateTab = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (conflateTab == null) {
        break missingId;
      }

      id = R.id.orderVP;
      ViewPager2 orderVP = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (orderVP == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityConflateListBinding((ConstraintLayout) rootView, conflateTab, orderVP);
    }
    // Example: with orderVP absent, conflateTab is found, the second lookup breaks out, and the
    // message ends with the package:id/orderVP resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
