/*
 * Gives typed, non-null access to the root and thirty child views of the
 * layout_header_purchase_detail resource. A caller either inflates the layout through one of the
 * two inflate methods or passes an already inflated view to bind. Both paths end in bind, which
 * finds each child by id and hands them all to the private constructor. Every field is final and
 * set once there, so a binding keeps pointing at the same view objects for as long as it lives. If
 * any expected child is absent, no binding is made and bind throws instead.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.CenterLineText;

/**
 * Implements ViewBinding so code that only knows the interface can still reach the root through
 * getRoot. Instances come only from bind, because the constructor is private.
 */
public final class LayoutHeaderPurchaseDetailBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton bannerNumtv;

  @NonNull
  public final View chooseClickMask;

  @NonNull
  public final ConstraintLayout choosePurchaseLayout;

  @NonNull
  public final TextView detailDesc;

  @NonNull
  public final RecyclerView detailImgRecycle;

  @NonNull
  public final TextView detailLevelLimit;

  @NonNull
  public final TextView detailTitle;

  @NonNull
  public final SleConstraintLayout headerContent;

  @NonNull
  public final ViewPager2 headerImgBanner;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivGoSelect;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llDetailImg;

  @NonNull
  public final ConstraintLayout priceContentLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final RecyclerView productImageRecycle;

  @NonNull
  public final ConstraintLayout purchaseDetailLayout;

  @NonNull
  public final TextView tipMsg;

  @NonNull
  public final TextView tvCollectNumber;

  @NonNull
  public final CenterLineText tvDiscountedPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final SleTextButton tvPriceDes;

  @NonNull
  public final TextView tvProductTitle;

  @NonNull
  public final TextView tvPurchasingTip;

  @NonNull
  public final TextView tvSeletedLabel;

  @NonNull
  public final TextView tvSeletedPlease;

  @NonNull
  public final TextView tvTailBalance;

  @NonNull
  public final TextView tvTailBalanceLabel;

  @NonNull
  public final LinearLayout weikuanLayout;

  private LayoutHeaderPurchaseDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton bannerNumtv, @NonNull View chooseClickMask,
      @NonNull ConstraintLayout choosePurchaseLayout, @NonNull TextView detailDesc,
      @NonNull RecyclerView detailImgRecycle, @NonNull TextView detailLevelLimit,
      @NonNull TextView detailTitle, @NonNull SleConstraintLayout headerContent,
      @NonNull ViewPager2 headerImgBanner, @NonNull ImageView ivCollect,
      @NonNull ImageView ivGoSelect, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llDetailImg, @NonNull ConstraintLayout priceContentLayout,
      @NonNull LinearLayout priceLayout, @NonNull RecyclerView productImageRecycle,
      @NonNull ConstraintLayout purchaseDetailLayout, @NonNull TextView tipMsg,
      @NonNull TextView tvCollectNumber, @NonNull CenterLineText tvDiscountedPrice,
      @NonNull TextView tvPrice, @NonNull SleTextButton tvPriceDes,
      @NonNull TextView tvProductTitle, @NonNull TextView tvPurchasingTip,
      @NonNull TextView tvSeletedLabel, @NonNull TextView tvSeletedPlease,
      @NonNull TextView tvTailBalance, @NonNull TextView tvTailBalanceLabel,
      @NonNull LinearLayout weikuanLayout) {
    this.rootView = rootView;
    this.bannerNumtv = bannerNumtv;
    this.chooseClickMask = chooseClickMask;
    this.choosePurchaseLayout = choosePurchaseLayout;
    this.detailDesc = detailDesc;
    this.detailImgRecycle = detailImgRecycle;
    this.detailLevelLimit = detailLevelLimit;
    this.detailTitle = detailTitle;
    this.headerContent = headerContent;
    this.headerImgBanner = headerImgBanner;
    this.ivCollect = ivCollect;
    this.ivGoSelect = ivGoSelect;
    this.line1 = line1;
    this.line2 = line2;
    this.llDetailImg = llDetailImg;
    this.priceContentLayout = priceContentLayout;
    this.priceLayout = priceLayout;
    this.productImageRecycle = productImageRecycle;
    this.purchaseDetailLayout = purchaseDetailLayout;
    this.tipMsg = tipMsg;
    this.tvCollectNumber = tvCollectNumber;
    this.tvDiscountedPrice = tvDiscountedPrice;
    this.tvPrice = tvPrice;
    this.tvPriceDes = tvPriceDes;
    this.tvProductTitle = tvProductTitle;
    this.tvPurchasingTip = tvPurchasingTip;
    this.tvSeletedLabel = tvSeletedLabel;
    this.tvSeletedPlease = tvSeletedPlease;
    this.tvTailBalance = tvTailBalance;
    this.tvTailBalanceLabel = tvTailBalanceLabel;
    this.weikuanLayout = weikuanLayout;
  }

  /**
   * Returns the root held since construction. When inflate was called without attaching, this is
   * the view the caller must add to a parent itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the returned root has no parent. Without a
   * parent the inflater builds no LayoutParams from the root's layout_ attributes, so those
   * attributes take effect only once the root is added to a parent with its own params.
   */
  @NonNull
  public static LayoutHeaderPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must be non-null, or parent.addView throws a
   * NullPointerException after the layout has already been inflated.
   */
  @NonNull
  public static LayoutHeaderPurchaseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent while always passing false lets the inflater build LayoutParams that suit
    // parent from the root's attributes without adding the view yet. The add is done below only on
    // request.
    View root = inflater.inflate(R.layout.layout_header_purchase_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind then throws, the root stays in parent with
      // no binding returned for it.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when every expected child exists. rootView must be a ConstraintLayout
   * holding these ids, because it is cast at the end. ViewBindings.findChildViewById searches the
   * children of rootView and their descendants, not rootView itself.
   */
  @NonNull
  public static LayoutHeaderPurchaseDetailBinding bind(@NonNull View rootView) {
    // Any required child that cannot be found breaks out to the error below with its id.
    int id;
    // The labelled block lets each failed lookup skip the constructor call. id always holds the id
    // of the lookup that just ran, so after a break it names the child that failed. Example: if
    // tvPrice is absent, id is R.id.tv_price when the break fires, and later children such as
    // weikuanLayout are never looked up.
    missingId: {
      // Lookups run in this fixed order, so when several children are missing only the earliest is
      // reported. With both bannerNumtv and tipMsg absent, the message names bannerNumtv.
      id = R.id.bannerNumtv;
      SleTextButton bannerNumtv = ViewBindings.findChildViewById(rootView, id);
      if (bannerNumtv == null) {
        break missingId;
      }

      id = R.id.chooseClickMask;
      View chooseClickMask = ViewBindings.findChildViewById(rootView, id);
      if (chooseClickMask == null) {
        break missingId;
      }

      id = R.id.choosePurchaseLayout;
      ConstraintLayout choosePurchaseLayout = ViewBindings.findChildViewById(rootView, id);
      if (choosePurchaseLayout == null) {
        break missingId;
      }

      id = R.id.detailDesc;
      TextView detailDesc = ViewBindings.findChildViewById(rootView, id);
      if (detailDesc == null) {
        break missingId;
      }

      id = R.id.detailImgRecycle;
      RecyclerView detailImgRecycle = ViewBindings.findChildViewById(rootView, id);
      if (detailImgRecycle == null) {
        break missingId;
      }

      id = R.id.detailLevelLimit;
      TextView detailLevelLimit = ViewBindings.findChildViewById(rootView, id);
      if (detailLevelLimit == null) {
        break missingId;
      }

      id = R.id.detailTitle;
      TextView detailTitle = ViewBindings.findChildViewById(rootView, id);
      if (detailTitle == null) {
        break missingId;
      }

      id = R.id.headerContent;
      SleConstraintLayout headerContent = ViewBindings.findChildViewById(rootView, id);
      if (headerContent == null) {
        break missingId;
      }

      id = R.id.headerImgBanner;
      ViewPager2 headerImgBanner = ViewBindings.findChildViewById(rootView, id);
      if (headerImgBanner == null) {
        break missingId;
      }

      // The id uses underscores while the field is ivCollect, so searching the layout for the
      // field name will not find it; the same holds for several ids below, such as tv_price and
      // tip_msg.
      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_go_select;
      ImageView ivGoSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSelect == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llDetailImg;
      LinearLayout llDetailImg = ViewBindings.findChildViewById(rootView, id);
      if (llDetailImg == null) {
        break missingId;
      }

      id = R.id.priceContentLayout;
      ConstraintLayout priceContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceContentLayout == null) {
        break missingId;
      }

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.product_image_recycle;
      RecyclerView productImageRecycle = ViewBindings.findChildViewById(rootView, id);
      if (productImageRecycle == null) {
        break missingId;
      }

      id = R.id.purchaseDetailLayout;
      ConstraintLayout purchaseDetailLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDetailLayout == null) {
        break missingId;
      }

      id = R.id.tip_msg;
      TextView tipMsg = ViewBindings.findChildViewById(rootView, id);
      if (tipMsg == null) {
        break missingId;
      }

      id = R.id.tv_collect_number;
      TextView tvCollectNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectNumber == null) {
        break missingId;
      }

      id = R.id.tvDiscountedPrice;
      CenterLineText tvDiscountedPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountedPrice == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_des;
      SleTextButton tvPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_product_title;
      TextView tvProductTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTitle == null) {
        break missingId;
      }

      id = R.id.tv_purchasing_tip;
      TextView tvPurchasingTip = ViewBindings.findChildViewById(rootView, id);
      if (tvPurchasingTip == null) {
        break missingId;
      }

      id = R.id.tv_seleted_label;
      TextView tvSeletedLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSeletedLabel == null) {
        break missingId;
      }

      id = R.id.tv_seleted_please;
      TextView tvSeletedPlease = ViewBindings.findChildViewById(rootView, id);
      if (tvSeletedPlease == null) {
        break missingId;
      }

      id = R.id.tv_tail_balance;
      TextView tvTailBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvTailBalance == null) {
        break missingId;
      }

      id = R.id.tv_tail_balance_label;
      TextView tvTailBalanceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTailBalanceLabel == null) {
        break missingId;
      }

      id = R.id.weikuanLayout;
      LinearLayout weikuanLayout = ViewBindings.findChildViewById(rootView, id);
      if (weikuanLayout == null) {
        break missingId;
      }

      // The cast runs only after every child has been found. If rootView is some other kind of
      // view, this throws ClassCastException rather than the missing-view error.
      return new LayoutHeaderPurchaseDetailBinding((ConstraintLayout) rootView, bannerNumtv,
          chooseClickMask, choosePurchaseLayout, detailDesc, detailImgRecycle, detailLevelLimit,
          detailTitle, headerContent, headerImgBanner, ivCollect, ivGoSelect, line1, line2,
          llDetailImg, priceContentLayout, priceLayout, productImageRecycle, purchaseDetailLayout,
          tipMsg, tvCollectNumber, tvDiscountedPrice, tvPrice, tvPriceDes, tvProductTitle,
          tvPurchasingTip, tvSeletedLabel, tvSeletedPlease, tvTailBalance, tvTailBalanceLabel,
          weikuanLayout);
    }
    // This is reached only through a break. getResourceName gives the id in package:type/name
    // form, such as "com.pririnix.cgs:id/tip_msg", which is more useful in the message than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    // The message is built only on this failure path.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
