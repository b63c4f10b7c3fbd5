/*
 * Holds typed references to the views of the activity_main layout. Both inflate overloads build
 * the tree from R.layout.activity_main and hand its root to bind. bind looks up six required
 * children by id in a fixed order and calls the private constructor only if all of them are found.
 * The first absent id ends binding with a NullPointerException carrying that id's resource name.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.AppBottomMenuLayout;
import com.pririnix.cgs.widget.CustomViewPager;

/**
 * View Binding for the R.layout.activity_main resource layout file.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot, which fulfils the ViewBinding
   * contract.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBottomMenuLayout bottomMenuLayout;

  @NonNull
  public final ConstraintLayout clCabinetCountLayout;

  /**
   * homeRoot is the same object as rootView, because bind takes it from the root itself rather
   * than from a child lookup.
   */
  @NonNull
  public final ConstraintLayout homeRoot;

  @NonNull
  public final ImageView ivCabinetCountClose;

  @NonNull
  public final CustomViewPager mainViewpager;

  @NonNull
  public final TextView tvCabinetCountBg;

  @NonNull
  public final View vTip;

  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBottomMenuLayout bottomMenuLayout,
      @NonNull ConstraintLayout clCabinetCountLayout, @NonNull ConstraintLayout homeRoot,
      @NonNull ImageView ivCabinetCountClose, @NonNull CustomViewPager mainViewpager,
      @NonNull TextView tvCabinetCountBg, @NonNull View vTip) {
    this.rootView = rootView;
    this.bottomMenuLayout = bottomMenuLayout;
    this.clCabinetCountLayout = clCabinetCountLayout;
    this.homeRoot = homeRoot;
    this.ivCabinetCountClose = ivCabinetCountClose;
    this.mainViewpager = mainViewpager;
    this.tvCabinetCountBg = tvCabinetCountBg;
    this.vTip = vTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView does that afterwards, and passing parent still
    // lets the inflater build the root's layout params. When attachToParent is true, parent must
    // be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first absent
    // view. For example, if bottom_menu_layout is found but cl_cabinet_count_layout is not, id is
    // R.id.cl_cabinet_count_layout.
    missingId: {
      id = R.id.bottom_menu_layout;
      AppBottomMenuLayout bottomMenuLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuLayout == null) {
        break missingId;
      }

      id = R.id.cl_cabinet_count_layout;
      ConstraintLayout clCabinetCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (clCabinetCountLayout == null) {
        break missingId;
      }

      // This is a cast of the root, not a search, so it cannot be missing. A root that is not a
      // ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout homeRoot = (ConstraintLayout) rootView;

      id = R.id.iv_cabinet_count_close;
      ImageView ivCabinetCountClose = ViewBindings.findChildViewById(rootView, id);
      if (ivCabinetCountClose == null) {
        break missingId;
      }

      id = R.id.main_viewpager;
      CustomViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_count_bg;
      TextView tvCabinetCountBg = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetCountBg == null) {
        break missingId;
      }

      id = R.id.v_tip;
      View vTip = ViewBindings.findChildViewById(rootView, id);
      if (vTip == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, bottomMenuLayout,
          clCabinetCountLayout, homeRoot, ivCabinetCountClose, mainViewpager, tvCabinetCountBg,
          vTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
