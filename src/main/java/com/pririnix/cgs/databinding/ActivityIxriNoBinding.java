/*
 * Inflates the activity_egg_cabinet layout and exposes its ConstraintLayout root plus twenty-six
 * typed fields. Twenty-five of these are descendant views found by id, and rootContent is the root
 * itself. Both inflate overloads hand the inflated tree to bind. bind resolves the ids in a fixed
 * order and calls the private constructor only when every lookup has returned a view. The first id
 * that cannot be found ends binding with a NullPointerException naming it, so a returned instance
 * has no null fields and needs no further checks by its users.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.FilterSortLayout;

public final class ActivityIxriNoBinding implements ViewBinding {
  /**
   * Kept for getRoot. It refers to the same object as rootContent, so both give access to one
   * view.
   */
  private final ConstraintLayout rootView;

  public final ConstraintLayout bottomBtnLayout;

  public final EditText cabinetEtSearch;

  public final ImageView cabinetIvBack;

  public final ConstraintLayout cabinetSearchLayout;

  public final FilterSortLayout cabinetSortLayout;

  public final ConstraintLayout clPopupView;

  public final ConstraintLayout clToolbarView;

  public final ImageView clearImg;

  public final LinearLayout content;

  public final ImageView imgSearchEgg;

  public final ImageView ivBack;

  public final ImageView ivDontWant;

  /**
   * ivMineToysStore and ivPlaceOrderShip are typed TextView. The views with those ids must be
   * TextViews, or bind throws a ClassCastException at their lookup.
   */
  public final TextView ivMineToysStore;

  public final TextView ivPlaceOrderShip;

  public final ImageView ivSearch;

  public final ImageView ivSearchBg;

  public final LinearLayout llTopView;

  public final SleTextButton newFun;

  public final GachaSwipeRefreshLayout refreshView;

  /**
   * This field is filled from the root view by a cast, not by an id lookup, so it can never be the
   * cause of a missing-view error.
   */
  public final ConstraintLayout rootContent;

  public final RecyclerView rvGoodsData;

  public final TextView tvCabinetPastDueTip;

  public final SleTextButton tvConflate;

  public final TextView tvSearch;

  public final TextView tvTitleLeft;

  public final TextView viewGe;

  /**
   * The constructor is private, so instances come only from bind. The argument order must match
   * the call in bind exactly, because many parameters share a type and a swap would still compile.
   */
  private ActivityIxriNoBinding(ConstraintLayout rootView,
      ConstraintLayout bottomBtnLayout, EditText cabinetEtSearch, ImageView cabinetIvBack,
      ConstraintLayout cabinetSearchLayout, FilterSortLayout cabinetSortLayout,
      ConstraintLayout clPopupView, ConstraintLayout clToolbarView, ImageView clearImg,
      LinearLayout content, ImageView imgSearchEgg, ImageView ivBack, ImageView ivDontWant,
      TextView ivMineToysStore, TextView ivPlaceOrderShip, ImageView ivSearch, ImageView ivSearchBg,
      LinearLayout llTopView, SleTextButton newFun, GachaSwipeRefreshLayout refreshView,
      ConstraintLayout rootContent, RecyclerView rvGoodsData, TextView tvCabinetPastDueTip,
      SleTextButton tvConflate, TextView tvSearch, TextView tvTitleLeft, TextView viewGe) {
    this.rootView = rootView;
    this.bottomBtnLayout = bottomBtnLayout;
    this.cabinetEtSearch = cabinetEtSearch;
    this.cabinetIvBack = cabinetIvBack;
    this.cabinetSearchLayout = cabinetSearchLayout;
    this.cabinetSortLayout = cabinetSortLayout;
    this.clPopupView = clPopupView;
    this.clToolbarView = clToolbarView;
    this.clearImg = clearImg;
    this.content = content;
    this.imgSearchEgg = imgSearchEgg;
    this.ivBack = ivBack;
    this.ivDontWant = ivDontWant;
    this.ivMineToysStore = ivMineToysStore;
    this.ivPlaceOrderShip = ivPlaceOrderShip;
    this.ivSearch = ivSearch;
    this.ivSearchBg = ivSearchBg;
    this.llTopView = llTopView;
    this.newFun = newFun;
    this.refreshView = refreshView;
    this.rootContent = rootContent;
    this.rvGoodsData = rvGoodsData;
    this.tvCabinetPastDueTip = tvCabinetPastDueTip;
    this.tvConflate = tvConflate;
    this.tvSearch = tvSearch;
    this.tvTitleLeft = tvTitleLeft;
    this.viewGe = viewGe;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityIxriNoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIxriNoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, supplies layout params only. attachToRoot stays false so the inflated
    // layout root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_egg_cabinet, parent, false);
    // When this is true, parent must be non-null, since addView is called on it with no check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * bind accepts any root view, including one not inflated by the overloads above. That root must
   * be a ConstraintLayout holding all twenty-five ids.
   */
  public static ActivityIxriNoBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      // Resource ids with underscores map to camelCase fields, so cabinet_et_search fills
      // cabinetEtSearch. Renaming an id in the layout requires changing its constant here too.
      id = R.id.cabinet_et_search;
      EditText cabinetEtSearch = ViewBindings.findChildViewById(rootView, id);
      if (cabinetEtSearch == null) {
        break missingId;
      }

      id = R.id.cabinet_iv_back;
      ImageView cabinetIvBack = ViewBindings.findChildViewById(rootView, id);
      if (cabinetIvBack == null) {
        break missingId;
      }

      id = R.id.cabinetSearchLayout;
      ConstraintLayout cabinetSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (cabinetSearchLayout == null) {
        break missingId;
      }

      // FilterSortLayout and GachaSwipeRefreshLayout are used only as declared types here. The
      // found view just has to be an instance of the named class.
      id = R.id.cabinet_sort_layout;
      FilterSortLayout cabinetSortLayout = ViewBindings.findChildViewById(rootView, id);
      if (cabinetSortLayout == null) {
        break missingId;
      }

      id = R.id.clPopupView;
      ConstraintLayout clPopupView = ViewBindings.findChildViewById(rootView, id);
      if (clPopupView == null) {
        break missingId;
      }

      id = R.id.clToolbarView;
      ConstraintLayout clToolbarView = ViewBindings.findChildViewById(rootView, id);
      if (clToolbarView == null) {
        break missingId;
      }

      id = R.id.clearImg;
      ImageView clearImg = ViewBindings.findChildViewById(rootView, id);
      if (clearImg == null) {
        break missingId;
      }

      // The content id resolves to a LinearLayout. Any descendant with this id that has another
      // class fails the cast before the remaining lookups run.
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imgSearchEgg;
      ImageView imgSearchEgg = ViewBindings.findChildViewById(rootView, id);
      if (imgSearchEgg == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_dont_want;
      ImageView ivDontWant = ViewBindings.findChildViewById(rootView, id);
      if (ivDontWant == null) {
        break missingId;
      }

      id = R.id.iv_mine_toys_store;
      TextView ivMineToysStore = ViewBindings.findChildViewById(rootView, id);
      if (ivMineToysStore == null) {
        break missingId;
      }

      id = R.id.iv_place_order_ship;
      TextView ivPlaceOrderShip = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceOrderShip == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivSearchBg;
      ImageView ivSearchBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchBg == null) {
        break missingId;
      }

      id = R.id.llTopView;
      LinearLayout llTopView = ViewBindings.findChildViewById(rootView, id);
      if (llTopView == null) {
        break missingId;
      }

      id = R.id.newFun;
      SleTextButton newFun = ViewBindings.findChildViewById(rootView, id);
      if (newFun == null) {
        break missingId;
      }

      // The lookups up to here run in declaration order. If refreshView and viewGe were both
      // absent, only refreshView would be reported.
      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // This cast runs before the last six lookups. A root that is not a ConstraintLayout
      // therefore throws a ClassCastException here, even if a later id is also missing.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      // The lookups resume after rootContent, following the field order of the class.
      id = R.id.rvGoodsData;
      RecyclerView rvGoodsData = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsData == null) {
        break missingId;
      }

      id = R.id.tv_cabinet_past_due_tip;
      TextView tvCabinetPastDueTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCabinetPastDueTip == null) {
        break missingId;
      }

      id = R.id.tvConflate;
      SleTextButton tvConflate = ViewBindings.findChildViewById(rootView, id);
      if (tvConflate == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_title_left;
      TextView tvTitleLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLeft == null) {
        break missingId;
      }

      // view_ge is the last lookup. Passing it means all twenty-five descendants were found.
      id = R.id.view_ge;
      TextView viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // rootView is cast again here for the rootView field, so rootView and rootContent end up as
      // the same object.
      return new ActivityIxriNoBinding((ConstraintLayout) rootView, bottomBtnLayout,
          cabinetEtSearch, cabinetIvBack, cabinetSearchLayout, cabinetSortLayout, clPopupView,
          clToolbarView, clearImg, content, imgSearchEgg, ivBack, ivDontWant, ivMineToysStore,
          ivPlaceOrderShip, ivSearch, ivSearchBg, llTopView, newFun, refreshView, rootContent,
          rvGoodsData, tvCabinetPastDueTip, tvConflate, tvSearch, tvTitleLeft, viewGe);
    }
    // id holds the last value assigned before the break. For example, if tvConflate is missing,
    // getResourceName yields a name ending in id/tvConflate, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
