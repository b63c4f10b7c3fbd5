/*
 * Binds the views of the fragment_mine layout into one immutable holder: nineteen plain child
 * views plus two nested bindings for included layouts. Either inflate overload leads into bind,
 * and bind is public, so it can also be applied to an already inflated tree. bind looks up ids one
 * after another; the first absent id aborts with a NullPointerException carrying its resource
 * name. Only a complete set reaches the private constructor, and the root must be a
 * ConstraintLayout to pass the final cast.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.MineHeadTopView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView coinImageBg;

  @NonNull
  public final ImageView cookieImageBg;

  @NonNull
  public final ImageView energyImageBg;

  /**
   * Nested binding for the include_oqs_card_see_detail subtree; its inner views are reached
   * through it, not through this class.
   */
  @NonNull
  public final LayoutCgsEmperorBinding includeOqsCardSeeDetail;

  /**
   * Also a nested binding, wrapping the include_user_info subtree.
   */
  @NonNull
  public final LayoutMineUserInfoBinding includeUserInfo;

  @NonNull
  public final ImageView ivCoinArrow;

  @NonNull
  public final ImageView ivCookieArrow;

  @NonNull
  public final ImageView ivEnergyArrow;

  @NonNull
  public final ImageView ivUserAvatarBg;

  @NonNull
  public final ImageView ivUserAvatarMask;

  @NonNull
  public final ConstraintLayout mineAssets;

  @NonNull
  public final MineHeadTopView mineHeadTopView;

  @NonNull
  public final RecyclerView mineMenuRecy;

  @NonNull
  public final ImageView mineService;

  @NonNull
  public final NestedScrollView nestedScroll;

  @NonNull
  public final TextView tvCoinNum;

  @NonNull
  public final TextView tvCointext;

  @NonNull
  public final TextView tvCookieNum;

  @NonNull
  public final TextView tvCookietext;

  @NonNull
  public final TextView tvEnergyNum;

  @NonNull
  public final TextView tvEnergytext;

  /**
   * Called only from bind. Many parameters are ImageView or TextView, so the compiler cannot catch
   * two of them swapped; the argument order must follow the field list.
   */
  private FragmentMineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView coinImageBg,
      @NonNull ImageView cookieImageBg, @NonNull ImageView energyImageBg,
      @NonNull LayoutCgsEmperorBinding includeOqsCardSeeDetail,
      @NonNull LayoutMineUserInfoBinding includeUserInfo, @NonNull ImageView ivCoinArrow,
      @NonNull ImageView ivCookieArrow, @NonNull ImageView ivEnergyArrow,
      @NonNull ImageView ivUserAvatarBg, @NonNull ImageView ivUserAvatarMask,
      @NonNull ConstraintLayout mineAssets, @NonNull MineHeadTopView mineHeadTopView,
      @NonNull RecyclerView mineMenuRecy, @NonNull ImageView mineService,
      @NonNull NestedScrollView nestedScroll, @NonNull TextView tvCoinNum,
      @NonNull TextView tvCointext, @NonNull TextView tvCookieNum, @NonNull TextView tvCookietext,
      @NonNull TextView tvEnergyNum, @NonNull TextView tvEnergytext) {
    this.rootView = rootView;
    this.coinImageBg = coinImageBg;
    this.cookieImageBg = cookieImageBg;
    this.energyImageBg = energyImageBg;
    this.includeOqsCardSeeDetail = includeOqsCardSeeDetail;
    this.includeUserInfo = includeUserInfo;
    this.ivCoinArrow = ivCoinArrow;
    this.ivCookieArrow = ivCookieArrow;
    this.ivEnergyArrow = ivEnergyArrow;
    this.ivUserAvatarBg = ivUserAvatarBg;
    this.ivUserAvatarMask = ivUserAvatarMask;
    this.mineAssets = mineAssets;
    this.mineHeadTopView = mineHeadTopView;
    this.mineMenuRecy = mineMenuRecy;
    this.mineService = mineService;
    this.nestedScroll = nestedScroll;
    this.tvCoinNum = tvCoinNum;
    this.tvCointext = tvCointext;
    this.tvCookieNum = tvCookieNum;
    this.tvCookietext = tvCookietext;
    this.tvEnergyNum = tvEnergyNum;
    this.tvEnergytext = tvEnergytext;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attaching, which leaves adding getRoot() to a container
    // to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so this gets the new root rather than
    // parent; parent is still passed so layout params fit its type.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    // Attaching dereferences parent, so true is only valid with a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Lookups follow the order below and stop at the first null. For example, with the three
    // background images present but include_oqs_card_see_detail absent, the message names
    // include_oqs_card_see_detail, and the arrow and text views are never searched.
    missingId: {
      id = R.id.coinImageBg;
      // Each cast runs before its null check, so a wrong view type under a right id ends in
      // ClassCastException instead of the missing-view message.
      ImageView coinImageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coinImageBg == null) {
        break missingId;
      }

      id = R.id.cookieImageBg;
      ImageView cookieImageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (cookieImageBg == null) {
        break missingId;
      }

      id = R.id.energyImageBg;
      ImageView energyImageBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (energyImageBg == null) {
        break missingId;
      }

      id = R.id.include_oqs_card_see_detail;
      // The include is found as a plain View and wrapped by LayoutCgsEmperorBinding.bind; the
      // field stores that binding, not the view.
      View includeOqsCardSeeDetail = ViewBindings.findChildViewById(rootView, id);
      if (includeOqsCardSeeDetail == null) {
        break missingId;
      }
      // This nested bind runs before include_user_info is looked up, so if it throws, no later id
      // is checked.
      LayoutCgsEmperorBinding binding_includeOqsCardSeeDetail = LayoutCgsEmperorBinding.bind(includeOqsCardSeeDetail);

      id = R.id.include_user_info;
      View includeUserInfo = ViewBindings.findChildViewById(rootView, id);
      if (includeUserInfo == null) {
        break missingId;
      }
      // Same pattern: the second included subtree gets its own binding object.
      LayoutMineUserInfoBinding binding_includeUserInfo = LayoutMineUserInfoBinding.bind(includeUserInfo);

      id = R.id.iv_coin_arrow;
      ImageView ivCoinArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCoinArrow == null) {
        break missingId;
      }

      id = R.id.iv_cookie_arrow;
      ImageView ivCookieArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCookieArrow == null) {
        break missingId;
      }

      id = R.id.iv_energy_arrow;
      ImageView ivEnergyArrow = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyArrow == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_bg;
      ImageView ivUserAvatarBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarBg == null) {
        break missingId;
      }

      id = R.id.iv_user_avatar_mask;
      ImageView ivUserAvatarMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarMask == null) {
        break missingId;
      }

      id = R.id.mine_assets;
      ConstraintLayout mineAssets = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineAssets == null) {
        break missingId;
      }

      id = R.id.mine_head_top_view;
      MineHeadTopView mineHeadTopView = (MineHeadTopView) ViewBindings.findChildViewById(rootView, id);
      if (mineHeadTopView == null) {
        break missingId;
      }

      id = R.id.mineMenuRecy;
      RecyclerView mineMenuRecy = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (mineMenuRecy == null) {
        break missingId;
      }

      id = R.id.mineService;
      ImageView mineService = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (mineService == null) {
        break missingId;
      }

      id = R.id.nested_scroll;
      NestedScrollView nestedScroll = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScroll == null) {
        break missingId;
      }

      id = R.id.tv_coin_num;
      TextView tvCoinNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCoinNum == null) {
        break missingId;
      }

      id = R.id.tv_cointext;
      TextView tvCointext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCointext == null) {
        break missingId;
      }

      id = R.id.tv_cookie_num;
      TextView tvCookieNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCookieNum == null) {
        break missingId;
      }

      id = R.id.tv_cookietext;
      TextView tvCookietext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCookietext == null) {
        break missingId;
      }

      id = R.id.tv_energy_num;
      TextView tvEnergyNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnergyNum == null) {
        break missingId;
      }

      id = R.id.tv_energytext;
      TextView tvEnergytext = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvEnergytext == null) {
        break missingId;
      }

      // Only reached when every lookup above found a view; the root cast fails with
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, coinImageBg, cookieImageBg,
          energyImageBg, binding_includeOqsCardSeeDetail, binding_includeUserInfo, ivCoinArrow,
          ivCookieArrow, ivEnergyArrow, ivUserAvatarBg, ivUserAvatarMask, mineAssets,
          mineHeadTopView, mineMenuRecy, mineService, nestedScroll, tvCoinNum, tvCointext,
          tvCookieNum, tvCookietext, tvEnergyNum, tvEnergytext);
    }
    // getResourceName gives the package-qualified name, for example "com.pririnix.cgs:id/tv_coin_num",
    // so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are reported as NullPointerException, so a caller wanting to handle an
    // incomplete layout has to catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
