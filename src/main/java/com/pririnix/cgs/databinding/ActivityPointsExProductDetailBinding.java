/*
 * Binds the activity_points_ex_product_detail layout to sixteen typed views and five nested
 * bindings for included layouts, under a ConstraintLayout root. bind resolves every child by id in
 * a fixed order and turns each include's root into its own binding as soon as it is found. It then
 * passes the root and all twenty-one results to the private constructor. The inflate overloads
 * build the tree and delegate to bind, so a returned object has every field filled.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

public final class ActivityPointsExProductDetailBinding implements ViewBinding {
  /**
   * Kept private. getRoot exposes it with a ConstraintLayout return type, so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conContentCoupon;

  @NonNull
  public final ConstraintLayout conContentProduct;

  @NonNull
  public final ImageView couDetailBg;

  @NonNull
  public final TextView couDetailDesc;

  @NonNull
  public final TextView couDetailFlag;

  @NonNull
  public final TextView couDetailLable;

  @NonNull
  public final TextView couDetailNum;

  @NonNull
  public final SleTextButton couDetailType;

  @NonNull
  public final CardView cvItem;

  /**
   * Each of the five include fields holds a nested binding built from that include's root view.
   * Their children are reached through these objects rather than by searching this root again.
   */
  @NonNull
  public final LayoutPointsExDetailBottomBinding includeBottomView;

  @NonNull
  public final LayoutPointsExCouponDetailContentBinding includeExCouponContent;

  @NonNull
  public final LayoutPointsExProductDetailContentBinding includeExDetailContent;

  @NonNull
  public final LayoutPointsExProductGoodsDetailBinding includeGoodsDesc;

  @NonNull
  public final LayoutPointsDetailUnlockBinding includePointsDetailUnlock;

  @NonNull
  public final ImageView ivContentCore;

  @NonNull
  public final ImageView ivContentCoreBg;

  /**
   * Typed as FrameLayout. bind's lookup casts to this class, so a different widget with this id
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayout llCouponContent;

  @NonNull
  public final LinearLayout llDetailContent;

  @NonNull
  public final LinearLayout llGoodsDesc;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  /**
   * Argument order must match the call in bind exactly. Several neighbours share a type: four
   * TextViews, two ImageViews and three LinearLayouts. A swapped pair would still compile and bind
   * fields to the wrong views.
   */
  private ActivityPointsExProductDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conContentCoupon, @NonNull ConstraintLayout conContentProduct,
      @NonNull ImageView couDetailBg, @NonNull TextView couDetailDesc,
      @NonNull TextView couDetailFlag, @NonNull TextView couDetailLable,
      @NonNull TextView couDetailNum, @NonNull SleTextButton couDetailType,
      @NonNull CardView cvItem, @NonNull LayoutPointsExDetailBottomBinding includeBottomView,
      @NonNull LayoutPointsExCouponDetailContentBinding includeExCouponContent,
      @NonNull LayoutPointsExProductDetailContentBinding includeExDetailContent,
      @NonNull LayoutPointsExProductGoodsDetailBinding includeGoodsDesc,
      @NonNull LayoutPointsDetailUnlockBinding includePointsDetailUnlock,
      @NonNull ImageView ivContentCore, @NonNull ImageView ivContentCoreBg,
      @NonNull FrameLayout llContent, @NonNull LinearLayout llCouponContent,
      @NonNull LinearLayout llDetailContent, @NonNull LinearLayout llGoodsDesc,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.conContentCoupon = conContentCoupon;
    this.conContentProduct = conContentProduct;
    this.couDetailBg = couDetailBg;
    this.couDetailDesc = couDetailDesc;
    this.couDetailFlag = couDetailFlag;
    this.couDetailLable = couDetailLable;
    this.couDetailNum = couDetailNum;
    this.couDetailType = couDetailType;
    this.cvItem = cvItem;
    this.includeBottomView = includeBottomView;
    this.includeExCouponContent = includeExCouponContent;
    this.includeExDetailContent = includeExDetailContent;
    this.includeGoodsDesc = includeGoodsDesc;
    this.includePointsDetailUnlock = includePointsDetailUnlock;
    this.ivContentCore = ivContentCore;
    this.ivContentCoreBg = ivContentCoreBg;
    this.llContent = llContent;
    this.llCouponContent = llCouponContent;
    this.llDetailContent = llDetailContent;
    this.llGoodsDesc = llGoodsDesc;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointsExProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attach, so the root has no container LayoutParams
    // until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointsExProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root and not parent. A
    // non-null parent still contributes LayoutParams.
    View root = inflater.inflate(R.layout.activity_points_ex_product_detail, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointsExProductDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // id tracks the current lookup. If the first nine views resolve but include_bottom_view is
    // absent, id is R.id.include_bottom_view at the break. Nothing later is searched, and the
    // message names id/include_bottom_view.
    missingId: {
      id = R.id.con_content_coupon;
      ConstraintLayout conContentCoupon = ViewBindings.findChildViewById(rootView, id);
      if (conContentCoupon == null) {
        break missingId;
      }

      id = R.id.con_content_product;
      ConstraintLayout conContentProduct = ViewBindings.findChildViewById(rootView, id);
      if (conContentProduct == null) {
        break missingId;
      }

      id = R.id.couDetailBg;
      ImageView couDetailBg = ViewBindings.findChildViewById(rootView, id);
      if (couDetailBg == null) {
        break missingId;
      }

      id = R.id.couDetailDesc;
      TextView couDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (couDetailDesc == null) {
        break missingId;
      }

      id = R.id.couDetailFlag;
      TextView couDetailFlag = ViewBindings.findChildViewById(rootView, id);
      if (couDetailFlag == null) {
        break missingId;
      }

      id = R.id.couDetailLable;
      TextView couDetailLable = ViewBindings.findChildViewById(rootView, id);
      if (couDetailLable == null) {
        break missingId;
      }

      id = R.id.couDetailNum;
      TextView couDetailNum = ViewBindings.findChildViewById(rootView, id);
      if (couDetailNum == null) {
        break missingId;
      }

      // The assignment casts to SleTextButton, so the view declared with this id must be of that
      // class.
      id = R.id.couDetailType;
      SleTextButton couDetailType = ViewBindings.findChildViewById(rootView, id);
      if (couDetailType == null) {
        break missingId;
      }

      id = R.id.cvItem;
      CardView cvItem = ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.include_bottom_view;
      // Fetched as a plain View and checked for null here, so an absent include is reported by
      // this class under its own id. Only a present include reaches the nested bind on the next
      // line.
      View includeBottomView = ViewBindings.findChildViewById(rootView, id);
      if (includeBottomView == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind leaves this method directly and skips the
      // missing-id handler below, which runs only after a break. The later lookups then never
      // happen.
      LayoutPointsExDetailBottomBinding binding_includeBottomView = LayoutPointsExDetailBottomBinding.bind(includeBottomView);

      id = R.id.include_ex_coupon_content;
      // The same two-step pattern, find the include root and then bind it, repeats for each of the
      // five includes. Each nested bind runs in order before the next lookup.
      View includeExCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (includeExCouponContent == null) {
        break missingId;
      }
      LayoutPointsExCouponDetailContentBinding binding_includeExCouponContent = LayoutPointsExCouponDetailContentBinding.bind(includeExCouponContent);

      id = R.id.include_ex_detail_content;
      View includeExDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (includeExDetailContent == null) {
        break missingId;
      }
      LayoutPointsExProductDetailContentBinding binding_includeExDetailContent = LayoutPointsExProductDetailContentBinding.bind(includeExDetailContent);

      id = R.id.include_goods_desc;
      View includeGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (includeGoodsDesc == null) {
        break missingId;
      }
      LayoutPointsExProductGoodsDetailBinding binding_includeGoodsDesc = LayoutPointsExProductGoodsDetailBinding.bind(includeGoodsDesc);

      id = R.id.include_points_detail_unlock;
      View includePointsDetailUnlock = ViewBindings.findChildViewById(rootView, id);
      if (includePointsDetailUnlock == null) {
        break missingId;
      }
      LayoutPointsDetailUnlockBinding binding_includePointsDetailUnlock = LayoutPointsDetailUnlockBinding.bind(includePointsDetailUnlock);

      id = R.id.iv_content_core;
      ImageView ivContentCore = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCore == null) {
        break missingId;
      }

      id = R.id.iv_content_core_bg;
      ImageView ivContentCoreBg = ViewBindings.findChildViewById(rootView, id);
      if (ivContentCoreBg == null) {
        break missingId;
      }

      id = R.id.llContent;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_coupon_content;
      LinearLayout llCouponContent = ViewBindings.findChildViewById(rootView, id);
      if (llCouponContent == null) {
        break missingId;
      }

      id = R.id.ll_detail_content;
      LinearLayout llDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (llDetailContent == null) {
        break missingId;
      }

      id = R.id.ll_goods_desc;
      LinearLayout llGoodsDesc = ViewBindings.findChildViewById(rootView, id);
      if (llGoodsDesc == null) {
        break missingId;
      }

      // Last lookup. Once it passes, every local is non-null, which the private constructor's
      // NonNull parameters rely on.
      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. A layout with another root class throws
      // ClassCastException here, after all lookups have already succeeded.
      return new ActivityPointsExProductDetailBinding((ConstraintLayout) rootView,
          conContentCoupon, conContentProduct, couDetailBg, couDetailDesc, couDetailFlag,
          couDetailLable, couDetailNum, couDetailType, cvItem, binding_includeBottomView,
          binding_includeExCouponContent, binding_includeExDetailContent, binding_includeGoodsDesc,
          binding_includePointsDetailUnlock, ivContentCore, ivContentCoreBg, llContent,
          llCouponContent, llDetailContent, llGoodsDesc, swipeRefreshLayout);
    }
    // Resolves the failed id to its package:type/entry name for the message. The exception is a
    // NullPointerException, so callers that handle a missing view must catch that type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
