/*
 * Binds activity_collect, whose ConstraintLayout root must hold a DslTabLayout and a ViewPager2 as
 * descendants. The inflate overloads delegate to bind, which looks up collectTab and then
 * collectVP. bind throws a NullPointerException naming whichever is missing first, so callers can
 * pair the tab strip with the pager without null checks.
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

public final class ActivityCollectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout collectTab;

  @NonNull
  public final ViewPager2 collectVP;

  private ActivityCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout collectTab, @NonNull ViewPager2 collectVP) {
    this.rootView = rootView;
    this.collectTab = collectTab;
    this.collectVP = collectVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root is returned. A true attachToParent then attaches
    // it through addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the view not found, and that id feeds the
    // error message after the block.
    missingId: {
      id = R.id.collectTab;
      DslTabLayout collectTab = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (collectTab == null) {
        break missingId;
      }

      id = R.id.collectVP;
      ViewPager2 collectVP = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (collectVP == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityCollectBinding((ConstraintLayout) rootView, collectTab, collectVP);
    }
    // If both views are missing, id still holds collectTab's id because the first break stops the
    // sequence, so only collectTab is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
