/*
 * Gives typed access to the views of the R.layout.popup_oqi_buy popup. The inflate overloads build
 * the view tree from that layout and pass its top view to bind. bind looks up each required view
 * by id beneath that root, wraps the two included sub-layouts in their own binding classes, and
 * hands everything to the private constructor. Either bind returns a binding with every field set,
 * or it throws an exception naming the first id it could not find, so callers never receive a
 * half-filled binding.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.BuyAgreementView;
import com.pririnix.cgs.widget.PayLayout;

/**
 * OQI 购买弹窗 View Binding 类。
 */
public final class PopupOqiBuyBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot; it is the same object as
   * conOqiBuyRootContainer, because bind casts the root rather than looking that id up.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conClose;

  @NonNull
  public final ConstraintLayout conOqiBuyRootContainer;

  @NonNull
  public final ScrollView descScroll;

  /**
   * Holds a binding for the included bottom layout, not a View; the views inside that include are
   * reached through its fields, and its getRoot gives the include's top view.
   */
  @NonNull
  public final LayoutBottomCommitBinding includeCommit;

  @NonNull
  public final ImageView ivClose;

  /**
   * Also a nested binding, built in bind from the view found under its include id.
   */
  @NonNull
  public final LayoutPayWechatMiniStyleBgBinding layoutWechatPayToMini;

  @NonNull
  public final SleConstraintLayout oqsBuyContent;

  @NonNull
  public final CardView payCardContent;

  @NonNull
  public final PayLayout payLayout;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvMaxCoupon;

  @NonNull
  public final TextView tvOqiExtraDesc;

  @NonNull
  public final TextView tvOqsBuyTip;

  @NonNull
  public final TextView tvPayDesc;

  @NonNull
  public final TextView tvPayTypeLabel;

  @NonNull
  public final TextView tvPlayEggCount;

  @NonNull
  public final TextView tvSelectCoupon;

  @NonNull
  public final TextView tvVipTips;

  /**
   * Declared as plain View because bind looks it up without a narrower type, so any view class
   * under R.id.view_top_ge is accepted.
   */
  @NonNull
  public final View viewTopGe;

  @NonNull
  public final TextView xiangouTiptv;

  @NonNull
  public final BuyAgreementView yifanAgree;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned
   * non-null; the arguments are stored in the same order as the fields.
   */
  private PopupOqiBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conClose, @NonNull ConstraintLayout conOqiBuyRootContainer,
      @NonNull ScrollView descScroll, @NonNull LayoutBottomCommitBinding includeCommit,
      @NonNull ImageView ivClose, @NonNull LayoutPayWechatMiniStyleBgBinding layoutWechatPayToMini,
      @NonNull SleConstraintLayout oqsBuyContent, @NonNull CardView payCardContent,
      @NonNull PayLayout payLayout, @NonNull TextView tvCount, @NonNull TextView tvCouponPrice,
      @NonNull TextView tvMaxCoupon, @NonNull TextView tvOqiExtraDesc,
      @NonNull TextView tvOqsBuyTip, @NonNull TextView tvPayDesc, @NonNull TextView tvPayTypeLabel,
      @NonNull TextView tvPlayEggCount, @NonNull TextView tvSelectCoupon,
      @NonNull TextView tvVipTips, @NonNull View viewTopGe, @NonNull TextView xiangouTiptv,
      @NonNull BuyAgreementView yifanAgree) {
    this.rootView = rootView;
    this.conClose = conClose;
    this.conOqiBuyRootContainer = conOqiBuyRootContainer;
    this.descScroll = descScroll;
    this.includeCommit = includeCommit;
    this.ivClose = ivClose;
    this.layoutWechatPayToMini = layoutWechatPayToMini;
    this.oqsBuyContent = oqsBuyContent;
    this.payCardContent = payCardContent;
    this.payLayout = payLayout;
    this.tvCount = tvCount;
    this.tvCouponPrice = tvCouponPrice;
    this.tvMaxCoupon = tvMaxCoupon;
    this.tvOqiExtraDesc = tvOqiExtraDesc;
    this.tvOqsBuyTip = tvOqsBuyTip;
    this.tvPayDesc = tvPayDesc;
    this.tvPayTypeLabel = tvPayTypeLabel;
    this.tvPlayEggCount = tvPlayEggCount;
    this.tvSelectCoupon = tvSelectCoupon;
    this.tvVipTips = tvVipTips;
    this.viewTopGe = viewTopGe;
    this.xiangouTiptv = xiangouTiptv;
    this.yifanAgree = yifanAgree;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater cannot turn the root's XML layout attributes into layout params,
   * so those apply only once the caller adds the root to a container with params of its own.
   */
  @NonNull
  public static PopupOqiBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOqiBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so this returns the layout's own root
    // rather than the parent; a non-null parent here only lets the root get layout params suited
    // to it.
    View root = inflater.inflate(R.layout.popup_oqi_buy, parent, false);
    // Attaching is done by hand after inflation, so parent must be non-null whenever
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOqiBuyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so at a break it still holds the id that just failed,
    // while a full run returns from inside the block and never reaches the throw. Example: if
    // con_close through pay_layout are found but tv_count is absent, id equals R.id.tv_count at
    // the break, the message names that resource, and the later views are never searched.
    missingId: {
      id = R.id.con_close;
      // findChildViewById searches the views below rootView, not rootView itself, so an id on the
      // root would not be found; the root's own field comes from a cast instead.
      ConstraintLayout conClose = ViewBindings.findChildViewById(rootView, id);
      if (conClose == null) {
        break missingId;
      }

      // No lookup here: rootView is cast directly, so a root that is not a ConstraintLayout fails
      // with ClassCastException rather than with the missing-view exception.
      ConstraintLayout conOqiBuyRootContainer = (ConstraintLayout) rootView;

      id = R.id.descScroll;
      ScrollView descScroll = ViewBindings.findChildViewById(rootView, id);
      if (descScroll == null) {
        break missingId;
      }

      id = R.id.include_commit;
      View includeCommit = ViewBindings.findChildViewById(rootView, id);
      if (includeCommit == null) {
        break missingId;
      }
      // Delegates to the include's binding class, so the views inside the included layout are
      // reached through includeCommit rather than through fields of this class.
      LayoutBottomCommitBinding binding_includeCommit = LayoutBottomCommitBinding.bind(includeCommit);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layout_wechat_pay_to_mini;
      View layoutWechatPayToMini = ViewBindings.findChildViewById(rootView, id);
      if (layoutWechatPayToMini == null) {
        break missingId;
      }
      LayoutPayWechatMiniStyleBgBinding binding_layoutWechatPayToMini = LayoutPayWechatMiniStyleBgBinding.bind(layoutWechatPayToMini);

      id = R.id.oqs_buy_content;
      SleConstraintLayout oqsBuyContent = ViewBindings.findChildViewById(rootView, id);
      if (oqsBuyContent == null) {
        break missingId;
      }

      id = R.id.payCardContent;
      CardView payCardContent = ViewBindings.findChildViewById(rootView, id);
      if (payCardContent == null) {
        break missingId;
      }

      id = R.id.pay_layout;
      PayLayout payLayout = ViewBindings.findChildViewById(rootView, id);
      if (payLayout == null) {
        break missingId;
      }

      id = R.id.tv_count;
      // The lookup's generic result is cast to the variable's type on assignment, so a view of the
      // wrong class under this id raises ClassCastException instead of taking the break.
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_coupon_price;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tv_max_coupon;
      TextView tvMaxCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxCoupon == null) {
        break missingId;
      }

      id = R.id.tv_oqi_extra_desc;
      TextView tvOqiExtraDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvOqiExtraDesc == null) {
        break missingId;
      }

      id = R.id.tv_oqs_buy_tip;
      TextView tvOqsBuyTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOqsBuyTip == null) {
        break missingId;
      }

      id = R.id.tv_pay_desc;
      TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPayDesc == null) {
        break missingId;
      }

      id = R.id.tv_pay_type_label;
      TextView tvPayTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_play_egg_count;
      TextView tvPlayEggCount = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayEggCount == null) {
        break missingId;
      }

      id = R.id.tv_select_coupon;
      TextView tvSelectCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCoupon == null) {
        break missingId;
      }

      id = R.id.tv_vip_tips;
      TextView tvVipTips = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTips == null) {
        break missingId;
      }

      id = R.id.view_top_ge;
      View viewTopGe = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGe == null) {
        break missingId;
      }

      id = R.id.xiangouTiptv;
      TextView xiangouTiptv = ViewBindings.findChildViewById(rootView, id);
      if (xiangouTiptv == null) {
        break missingId;
      }

      id = R.id.yifanAgree;
      // Last required lookup; once it succeeds, all 21 looked-up views and the cast root are
      // present.
      BuyAgreementView yifanAgree = ViewBindings.findChildViewById(rootView, id);
      if (yifanAgree == null) {
        break missingId;
      }

      // rootView goes in twice, as the first argument and again as conOqiBuyRootContainer, so both
      // fields point to one view.
      return new PopupOqiBuyBinding((ConstraintLayout) rootView, conClose, conOqiBuyRootContainer,
          descScroll, binding_includeCommit, ivClose, binding_layoutWechatPayToMini, oqsBuyContent,
          payCardContent, payLayout, tvCount, tvCouponPrice, tvMaxCoupon, tvOqiExtraDesc,
          tvOqsBuyTip, tvPayDesc, tvPayTypeLabel, tvPlayEggCount, tvSelectCoupon, tvVipTips,
          viewTopGe, xiangouTiptv, yifanAgree);
    }
    // Reached only through a break; getResourceName turns the int id into its resource name so the
    // message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
