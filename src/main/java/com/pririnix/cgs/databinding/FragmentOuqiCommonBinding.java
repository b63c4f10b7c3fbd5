/*
 * Gives typed access to the views of the fragment_ouqi_common layout. Both inflate overloads build
 * the layout and hand its root to bind. bind looks up twelve required children by id and passes
 * them, with the root, to the private constructor. Once built, the object only holds final
 * references and keeps no other state. Callers can either inflate through this class or call bind
 * on a root they already have. On both paths, a missing child ends in a NullPointerException
 * naming the first absent id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class FragmentOuqiCommonBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which the ViewBinding interface requires. Because
   * bind casts its argument, this is the exact view that was passed to bind.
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
   * Private, so instances only come from bind, which has already rejected any null child before
   * this runs.
   */
  private FragmentOuqiCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout conNotify,
      @NonNull TextView emptyView, @NonNull Banner oqsBanner, @NonNull RecyclerView recyclerView,
      @NonNull GachaYiFanRefreshView refreshButton, @NonNull FilterSortLayout rslSortLayout,
      @NonNull SecondNavLayout secondNavLayout, @NonNull AppBarLayout sortLayout,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout, @NonNull DslTabLayout tabLayout,
      @NonNull TextView tvTopSearch) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.conNotify = conNotify;
    this.emptyView = emptyView;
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

  /**
   * With no parent, the root's layout attributes are not turned into layout params and the view
   * stays detached, so the caller must add it to a hierarchy.
   */
  @NonNull
  public static FragmentOuqiCommonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOuqiCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from the parent's type. It also makes inflate return the layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_ouqi_common, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the lookups run on a root already placed in the parent;
      // a parent must be supplied whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOuqiCommonBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // The block's last statement returns, so control only reaches the code after the block through
    // a break, and id then holds the failing lookup's id.
    missingId: {
      // Order only affects the error message: if clTitle and tabLayout were both missing, id would
      // still be R.id.clTitle at the break, so only clTitle is reported.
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

      id = R.id.emptyView;
      TextView emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.oqsBanner;
      Banner oqsBanner = ViewBindings.findChildViewById(rootView, id);
      if (oqsBanner == null) {
        break missingId;
      }

      // The field is recyclerView but the layout id is recycler_view, so renaming either side
      // means editing this lookup.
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

      // The root is cast, not looked up, so a root that is not a ConstraintLayout fails here with
      // ClassCastException instead of the missing-view error.
      return new FragmentOuqiCommonBinding((ConstraintLayout) rootView, clTitle, conNotify,
          emptyView, oqsBanner, recyclerView, refreshButton, rslSortLayout, secondNavLayout,
          sortLayout, swipeRefreshLayout, tabLayout, tvTopSearch);
    }
    // getResourceName returns the full package:type/entry form, so a missing title yields a name
    // ending in id/clTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
