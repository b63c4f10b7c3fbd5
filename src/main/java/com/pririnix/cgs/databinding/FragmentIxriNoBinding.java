/*
 * Binds the fragment_egg_cabinet layout to twenty-six public view fields over a ConstraintLayout
 * root. The single-argument inflate defers to the three-argument one, which inflates without
 * attaching, adds the view to the parent if asked, and passes it to bind. bind looks up
 * twenty-five children by id in a fixed order, stops at the first missing one and names it in a
 * NullPointerException. The remaining field, rootContent, is the root itself. All fields are final
 * and set once in the private constructor, so a binding never changes which views it points at.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.FilterSortLayout;
import com.pririnix.cgs.widget.XRecyclerView;

/**
 * Every instance comes from bind after all lookups succeed, because the constructor is private.
 * getRoot returns the concrete ConstraintLayout type.
 */
public final class FragmentIxriNoBinding implements ViewBinding {
  /**
   * Same object as rootContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout bottomBtnLayout;

  /**
   * Typed as EditText, so its editable text is reachable without a cast.
   */
  @NonNull
  public final EditText cabinetEtSearch;

  /**
   * A separate view from ivBack: each has its own id and its own lookup in bind.
   */
  @NonNull
  public final ImageView cabinetIvBack;

  @NonNull
  public final ConstraintLayout cabinetSearchLayout;

  @NonNull
  public final FilterSortLayout cabinetSortLayout;

  @NonNull
  public final ConstraintLayout clPopupView;

  @NonNull
  public final ConstraintLayout clToolbarView;

  @NonNull
  public final ImageView clearImg;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView imgSearchEgg;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivDontWant;

  /**
   * Bound as a TextView even though its name begins with iv, so the layout must declare a TextView
   * or a subclass for this id. ivPlaceOrderShip below is the same.
   */
  @NonNull
  public final TextView ivMineToysStore;

  @NonNull
  public final TextView ivPlaceOrderShip;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchBg;

  @NonNull
  public final LinearLayout llTopView;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final GachaSwipeRefreshLayout refreshView;

  /**
   * Filled from the root rather than a lookup, so it is the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  /**
   * Project-specific XRecyclerView type. The lookup result is cast to it on assignment.
   */
  @NonNull
  public final XRecyclerView rvGoodsData;

  @NonNull
  public final TextView tvCabinetPastDueTip;

  /**
   * Typed as the library's SleTextButton rather than a plain TextView, so its button-specific
   * methods are available directly.
   */
  @NonNull
  public final SleTextButton tvConflate;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitleLeft;

  /**
   * Bound as a TextView.
   */
  @NonNull
  public final TextView viewGe;

  /**
   * Parameter order mirrors the field order, and bind's constructor call must follow it exactly.
   */
  private FragmentIxriNoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout bottomBtnLayout, @NonNull EditText cabinetEtSearch,
      @NonNull ImageView cabinetIvBack, @NonNull ConstraintLayout cabinetSearchLayout,
      @NonNull FilterSortLayout cabinetSortLayout, @NonNull ConstraintLayout clPopupView,
      @NonNull ConstraintLayout clToolbarView, @NonNull ImageView clearImg,
      @NonNull LinearLayout content, @NonNull ImageView imgSearchEgg, @NonNull ImageView ivBack,
      @NonNull ImageView ivDontWant, @NonNull TextView ivMineToysStore,
      @NonNull TextView ivPlaceOrderShip, @NonNull ImageView ivSearch,
      @NonNull ImageView ivSearchBg, @NonNull LinearLayout llTopView,
      @NonNull NestedScrollView nsv, @NonNull GachaSwipeRefreshLayout refreshView,
      @NonNull ConstraintLayout rootContent, @NonNull XRecyclerView rvGoodsData,
      @NonNull TextView tvCabinetPastDueTip, @NonNull SleTextButton tvConflate,
      @NonNull TextView tvSearch, @NonNull TextView tvTitleLeft, @NonNull TextView viewGe) {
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
    this.nsv = nsv;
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
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxriNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxriNoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads fragment_egg_cabinet. The parent only provides layout params here. Attaching happens
    // below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_egg_cabinet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxriNoBinding bind(@NonNull View rootView) {
    // After a break, this still holds the id whose lookup returned null. That id is turned into
    // the error message.
    int id;
    missingId: {
      id = R.id.bottomBtnLayout;
      ConstraintLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtnLayout == null) {
        break missingId;
      }

      // View binding turns snake_case resource ids into camelCase field names, so
      // cabinet_et_search becomes cabinetEtSearch while the R.id constant keeps the underscore
      // form.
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

      id = R.id.nsv;
      NestedScrollView nsv = ViewBindings.findChildViewById(rootView, id);
      if (nsv == null) {
        break missingId;
      }

      id = R.id.refreshView;
      GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
      if (refreshView == null) {
        break missingId;
      }

      // The root is used directly, placed between refreshView and rvGoodsData in the order. A root
      // that is not a ConstraintLayout throws ClassCastException here, before the later lookups
      // run.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.rvGoodsData;
      XRecyclerView rvGoodsData = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.view_ge;
      TextView viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null. Arguments must stay in the
      // constructor's order: many neighbouring parameters share a type, so a swap would still
      // compile but bind the wrong view.
      return new FragmentIxriNoBinding((ConstraintLayout) rootView, bottomBtnLayout,
          cabinetEtSearch, cabinetIvBack, cabinetSearchLayout, cabinetSortLayout, clPopupView,
          clToolbarView, clearImg, content, imgSearchEgg, ivBack, ivDontWant, ivMineToysStore,
          ivPlaceOrderShip, ivSearch, ivSearchBg, llTopView, nsv, refreshView, rootContent,
          rvGoodsData, tvCabinetPastDueTip, tvConflate, tvSearch, tvTitleLeft, viewGe);
    }
    // Example: if only view_ge is missing, id still holds R.id.view_ge after the last break, and
    // the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
