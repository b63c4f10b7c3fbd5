/*
 * Binds the views of the activity_oqi_list layout to typed final fields, so callers can reach them
 * without their own id lookups. The two inflate overloads build the view tree and pass its root to
 * bind. bind can also be called directly on a tree that already exists. It finds thirteen required
 * children by id and hands them to the private constructor. A missing child stops binding with an
 * exception, so a returned object always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.FilterSortLayout;
import com.pririnix.cgs.widget.GachaYiFanRefreshView;
import com.pririnix.cgs.widget.SecondNavLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.youth.banner.Banner;

public final class ActivityOqiListBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRoot, whose ConstraintLayout return type spares them
   * a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout conNotify;

  @NonNull
  public final TextView emptyView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Banner oqsBanner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final GachaYiFanRefreshView refreshButton;

  @NonNull
  public final FilterSortLayout rslSortLayout;

  @NonNull
  public final SecondNavLayout secondNavLayout;

  @NonNull
  public final AppBarLayout sortLayout;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvTopSearch;

  /**
   * Private, so instances come only from bind, which passes each argument only after its null
   * check. The fields are final and never reassigned.
   */
  private ActivityOqiListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout conNotify,
      @NonNull TextView emptyView, @NonNull ImageView ivBack, @NonNull Banner oqsBanner,
      @NonNull RecyclerView recyclerView, @NonNull GachaYiFanRefreshView refreshButton,
      @NonNull FilterSortLayout rslSortLayout, @NonNull SecondNavLayout secondNavLayout,
      @NonNull AppBarLayout sortLayout, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvTopSearch) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.conNotify = conNotify;
    this.emptyView = emptyView;
    this.ivBack = ivBack;
    this.oqsBanner = oqsBanner;
    this.recyclerView = recyclerView;
    this.refreshButton = refreshButton;
    this.rslSortLayout = rslSortLayout;
    this.secondNavLayout = secondNavLayout;
    this.sortLayout = sortLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.tvTopSearch = tvTopSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOqiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOqiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns this layout's own root rather than
    // parent. A non-null parent still supplies LayoutParams for the root's layout_ attributes.
    View root = inflater.inflate(R.layout.activity_oqi_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOqiListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id is updated before every lookup, so after a break it still holds the id that failed. For
    // example, if clTitle and conNotify resolve but emptyView does not, the message names
    // id/emptyView and the later views are never searched.
    missingId: {
      id = R.id.clTitle;
      // findChildViewById searches under rootView and yields null when nothing matches. The
      // assignment casts the result to the declared type, so a view of another class here throws
      // ClassCastException instead of taking the missing-id path.
      ConstraintLayout clTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.conNotify;
      ConstraintLayout conNotify = ViewBindings.findChildViewById(rootView, id);
      if (conNotify == null) {
        break missingId;
      }

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.oqsBanner;
      Banner oqsBanner = ViewBindings.findChildViewById(rootView, id);
      if (oqsBanner == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshButton;
      GachaYiFanRefreshView refreshButton = ViewBindings.findChildViewById(rootView, id);
      if (refreshButton == null) {
        break missingId;
      }

      id = R.id.rsl_sort_layout;
      FilterSortLayout rslSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (rslSortLayout == null) {
        break missingId;
      }

      id = R.id.second_nav_layout;
      SecondNavLayout secondNavLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondNavLayout == null) {
        break missingId;
      }

      id = R.id.sort_layout;
      AppBarLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
      if (sortLayout == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvTopSearch;
      TextView tvTopSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvTopSearch == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast assumes the layout's root is a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new ActivityOqiListBinding((ConstraintLayout) rootView, clTitle, conNotify, emptyView,
          ivBack, oqsBanner, recyclerView, refreshButton, rslSortLayout, secondNavLayout, sortLayout,
          swipeRefreshLayout, tabLayout, tvTopSearch);
    }
    // getResourceName gives the full package:type/entry name, so the message points at the exact
    // id. The NullPointerException is not caught here and goes straight to the caller.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
