/*
 * Wraps the fragment_home layout in a holder with one final field per named view, plus a nested
 * binding for an included layout. The inflate overloads create the tree and hand its root to bind.
 * bind finds each child by id in a fixed order and stops at the first one absent, throwing with
 * that id's resource name; otherwise it passes everything to the private constructor. The root
 * fills two roles: getRoot() returns it, and it is also stored as fHomeRoot. No field changes
 * after construction.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.FilterSortLayout;
import com.google.android.material.appbar.AppBarLayout;


import win.regin.common.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppBarLayout behavior;

  @NonNull
  public final CardView cardMore;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout conNotify;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final RelativeLayout fHomeRoot;

  @NonNull
  public final RelativeLayout floatBtnLayout;

  @NonNull
  public final FilterSortLayout fsl;

  /**
   * Holds a binding object for the included layout rather than a view, so its inner views are
   * reached through this field's own members.
   */
  @NonNull
  public final LayoutHomeContentBinding includeBanner;

  @NonNull
  public final ImageView ivCatClaw;

  @NonNull
  public final CircleImageView ivMore;

  @NonNull
  public final ImageView ivMoreBg;

  @NonNull
  public final ImageView ivSignin;

  @NonNull
  public final ImageView ivSmailLogo;

  @NonNull
  public final LinearLayout llHeader;

  @NonNull
  public final LinearLayout nsv;

  @NonNull
  public final GachaSwipeRefreshLayout refreshView;

  @NonNull
  public final RecyclerView rvGoodsData;

  @NonNull
  public final RecyclerView rvIpData;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTopSearch;

  /**
   * Only bind calls this. Several parameters share a type, so swapping two RelativeLayout or
   * RecyclerView arguments would still compile; the argument order must follow the field list.
   */
  private FragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull AppBarLayout behavior,
      @NonNull CardView cardMore, @NonNull ConstraintLayout clMore,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout conNotify,
      @NonNull CoordinatorLayout coordinator, @NonNull RelativeLayout fHomeRoot,
      @NonNull RelativeLayout floatBtnLayout, @NonNull FilterSortLayout fsl,
      @NonNull LayoutHomeContentBinding includeBanner, @NonNull ImageView ivCatClaw,
      @NonNull CircleImageView ivMore, @NonNull ImageView ivMoreBg, @NonNull ImageView ivSignin,
      @NonNull ImageView ivSmailLogo, @NonNull LinearLayout llHeader, @NonNull LinearLayout nsv,
      @NonNull GachaSwipeRefreshLayout refreshView, @NonNull RecyclerView rvGoodsData,
      @NonNull RecyclerView rvIpData, @NonNull TextView tvMore, @NonNull TextView tvTopSearch) {
    this.rootView = rootView;
    this.behavior = behavior;
    this.cardMore = cardMore;
    this.clMore = clMore;
    this.clTitle = clTitle;
    this.conNotify = conNotify;
    this.coordinator = coordinator;
    this.fHomeRoot = fHomeRoot;
    this.floatBtnLayout = floatBtnLayout;
    this.fsl = fsl;
    this.includeBanner = includeBanner;
    this.ivCatClaw = ivCatClaw;
    this.ivMore = ivMore;
    this.ivMoreBg = ivMoreBg;
    this.ivSignin = ivSignin;
    this.ivSmailLogo = ivSmailLogo;
    this.llHeader = llHeader;
    this.nsv = nsv;
    this.refreshView = refreshView;
    this.rvGoodsData = rvGoodsData;
    this.rvIpData = rvIpData;
    this.tvMore = tvMore;
    this.tvTopSearch = tvTopSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; adding getRoot() to a container is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so layout params are resolved for that parent
    // type while the returned view is still the layout's own root, which bind requires.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // parent must be non-null here; a null parent with attachToParent true throws when addView is
    // called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup jumps to the error path with id holding the value last assigned. With
    // cardMore absent, for instance, the block exits with id equal to R.id.cardMore, and later ids
    // are never checked.
    missingId: {
      id = R.id.behavior;
      // A view that exists but is not an AppBarLayout fails the cast with ClassCastException; the
      // null check only covers a view that is absent.
      AppBarLayout behavior = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
      if (behavior == null) {
        break missingId;
      }

      id = R.id.cardMore;
      CardView cardMore = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cardMore == null) {
        break missingId;
      }

      id = R.id.clMore;
      ConstraintLayout clMore = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.clTitle;
      ConstraintLayout clTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.conNotify;
      ConstraintLayout conNotify = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conNotify == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = (CoordinatorLayout) ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      // No lookup or null check here. fHomeRoot is the root view itself, because findChildViewById
      // searches below the root, so this field and getRoot() return the same object.
      RelativeLayout fHomeRoot = (RelativeLayout) rootView;

      id = R.id.floatBtnLayout;
      RelativeLayout floatBtnLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (floatBtnLayout == null) {
        break missingId;
      }

      id = R.id.fsl;
      FilterSortLayout fsl = (FilterSortLayout) ViewBindings.findChildViewById(rootView, id);
      if (fsl == null) {
        break missingId;
      }

      id = R.id.include_banner;
      // The include is fetched as a plain View; its typed contents are handled by the nested
      // binding made from it.
      View includeBanner = ViewBindings.findChildViewById(rootView, id);
      if (includeBanner == null) {
        break missingId;
      }
      // The included layout is bound in the middle of the sequence, so if this call throws, the
      // lookups for ivCatClaw and the ids after it never run.
      LayoutHomeContentBinding binding_includeBanner = LayoutHomeContentBinding.bind(includeBanner);

      id = R.id.ivCatClaw;
      ImageView ivCatClaw = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCatClaw == null) {
        break missingId;
      }

      id = R.id.ivMore;
      CircleImageView ivMore = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivMoreBg;
      ImageView ivMoreBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMoreBg == null) {
        break missingId;
      }

      id = R.id.ivSignin;
      ImageView ivSignin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSignin == null) {
        break missingId;
      }

      id = R.id.iv_smail_logo;
      ImageView ivSmailLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSmailLogo == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.nsv;
      LinearLayout nsv = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = (GachaSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      id = R.id.rvGoodsData;
      RecyclerView rvGoodsData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsData == null) {
        break missingId;
      }

      id = R.id.rvIpData;
      RecyclerView rvIpData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvIpData == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTopSearch;
      TextView tvTopSearch = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopSearch == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds. The root cast repeats the one made for
      // fHomeRoot, so a root of another type would already have failed there.
      return new FragmentHomeBinding((RelativeLayout) rootView, behavior, cardMore, clMore, clTitle,
          conNotify, coordinator, fHomeRoot, floatBtnLayout, fsl, binding_includeBanner, ivCatClaw,
          ivMore, ivMoreBg, ivSignin, ivSmailLogo, llHeader, nsv, refreshView, rvGoodsData, rvIpData,
          tvMore, tvTopSearch);
    }
    // getResourceName gives the package-qualified name, for example "com.pririnix.cgs:id/tvMore", so
    // the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported as NullPointerException even though nothing was dereferenced, so a
    // caller handling an incomplete layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
