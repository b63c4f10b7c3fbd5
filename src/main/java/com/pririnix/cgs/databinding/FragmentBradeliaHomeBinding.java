/*
 * Gives typed access to fifteen public view fields of fragment_bradelia_home plus its
 * RelativeLayout root. inflate builds the tree and passes its root to bind. bind walks the ids in
 * a fixed order and keeps the current id in a local, so the first missing view can be named in the
 * exception. The outermost RelativeLayout is both the binding root and fHomeRoot, so those two
 * fields hold the same object.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.FilterSortRightLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

/**
 * Typed references to the id-bearing views of fragment_bradelia_home. The constructor is
 * private, so every instance has passed bind's null checks.
 */
public final class FragmentBradeliaHomeBinding implements ViewBinding {
  /**
   * Same object as fHomeRoot. It is what getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout behavior;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout conNotify;

  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Not a child lookup: bind fills it with the root itself, so it always equals rootView.
   */
  @NonNull
  public final RelativeLayout fHomeRoot;

  @NonNull
  public final ImageView fleaBack;

  @NonNull
  public final FilterSortRightLayout fleaSort;

  /**
   * Typed as DslTabLayout. The view found under this id is cast to that type on assignment, so a
   * different class for this id in the layout fails with ClassCastException.
   */
  @NonNull
  public final DslTabLayout bradeliaTab;

  @NonNull
  public final RelativeLayout floatBtnLayout;

  @NonNull
  public final Banner ipBanner;

  /**
   * Project-specific refresh layout type. The same cast rule applies, and refreshView in the egg
   * cabinet binding uses the same type.
   */
  @NonNull
  public final GachaSwipeRefreshLayout refreshView;

  @NonNull
  public final ImageView swapSwitch;

  @NonNull
  public final TextView swapTip;

  @NonNull
  public final TextView tvTopSearch;

  @NonNull
  public final ViewPager2 viewPager2;

  private FragmentBradeliaHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull AppBarLayout behavior, @NonNull ConstraintLayout clTitle,
      @NonNull ConstraintLayout conNotify, @NonNull CoordinatorLayout coordinator,
      @NonNull RelativeLayout fHomeRoot, @NonNull ImageView fleaBack,
      @NonNull FilterSortRightLayout fleaSort, @NonNull DslTabLayout bradeliaTab,
      @NonNull RelativeLayout floatBtnLayout, @NonNull Banner ipBanner,
      @NonNull GachaSwipeRefreshLayout refreshView, @NonNull ImageView swapSwitch,
      @NonNull TextView swapTip, @NonNull TextView tvTopSearch, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.behavior = behavior;
    this.clTitle = clTitle;
    this.conNotify = conNotify;
    this.coordinator = coordinator;
    this.fHomeRoot = fHomeRoot;
    this.fleaBack = fleaBack;
    this.fleaSort = fleaSort;
    this.bradeliaTab = bradeliaTab;
    this.floatBtnLayout = floatBtnLayout;
    this.ipBanner = ipBanner;
    this.refreshView = refreshView;
    this.swapSwitch = swapSwitch;
    this.swapTip = swapTip;
    this.tvTopSearch = tvTopSearch;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Declared to return RelativeLayout rather than View, so callers get the concrete root type
    // without casting.
    return rootView;
  }

  @NonNull
  public static FragmentBradeliaHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBradeliaHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is passed only so the inflater can make layout params that match it.
    // The view is attached by addView below, and a null parent with attachToParent true throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_bradelia_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBradeliaHomeBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. After a break it still names the view that was missing, which
    // is what the message reports.
    int id;
    // Each lookup breaks out of this labelled block on null, which skips the constructor call and
    // falls through to the throw below.
    missingId: {
      // Lookups run in a fixed order, so only the first missing id is reported. If clTitle and
      // swapTip were both absent, the message would name only clTitle.
      id = R.id.behavior;
      AppBarLayout behavior = ViewBindings.findChildViewById(rootView, id);
      if (behavior == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.conNotify;
      ConstraintLayout conNotify = ViewBindings.findChildViewById(rootView, id);
      if (conNotify == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // The root is used directly for this id because findChildViewById searches below the root
      // and would not match the root's own id. The cast also fails if the layout's root is not a
      // RelativeLayout.
      RelativeLayout fHomeRoot = (RelativeLayout) rootView;

      id = R.id.fleaBack;
      ImageView fleaBack = ViewBindings.findChildViewById(rootView, id);
      if (fleaBack == null) {
        break missingId;
      }

      id = R.id.fleaSort;
      FilterSortRightLayout fleaSort = ViewBindings.findChildViewById(rootView, id);
      if (fleaSort == null) {
        break missingId;
      }

      id = R.id.bradeliaTab;
      DslTabLayout bradeliaTab = ViewBindings.findChildViewById(rootView, id);
      if (bradeliaTab == null) {
        break missingId;
      }

      id = R.id.floatBtnLayout;
      RelativeLayout floatBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (floatBtnLayout == null) {
        break missingId;
      }

      id = R.id.ipBanner;
      Banner ipBanner = ViewBindings.findChildViewById(rootView, id);
      if (ipBanner == null) {
        break missingId;
      }

      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.swapSwitch;
      ImageView swapSwitch = ViewBindings.findChildViewById(rootView, id);
      if (swapSwitch == null) {
        break missingId;
      }

      id = R.id.swapTip;
      TextView swapTip = ViewBindings.findChildViewById(rootView, id);
      if (swapTip == null) {
        break missingId;
      }

      id = R.id.tvTopSearch;
      TextView tvTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSearch == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // rootView is cast again here. It is the same object already held in fHomeRoot.
      return new FragmentBradeliaHomeBinding((RelativeLayout) rootView, behavior, clTitle,
          conNotify, coordinator, fHomeRoot, fleaBack, fleaSort, bradeliaTab, floatBtnLayout,
          ipBanner, refreshView, swapSwitch, swapTip, tvTopSearch, viewPager2);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    // It throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps bind's non-null return contract.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
