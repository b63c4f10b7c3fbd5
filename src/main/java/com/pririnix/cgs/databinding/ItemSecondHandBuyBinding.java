/*
 * Binds the item_second_hand_buy layout and exposes its container, avatar, buy button, price
 * texts, divider and user name as typed fields. Either inflate overload creates the tree and hands
 * the root to bind; bind may also be given a root that was inflated elsewhere. bind checks eight
 * child ids in a fixed order and stops at the first one absent, so a returned binding has every
 * field non-null. The fields are final and set once in the private constructor, so a binding stays
 * tied to the one view tree it was built from.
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

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSecondHandBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conItemContainer;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommonBtnGoBuy;

  @NonNull
  public final TextView priceFlag;

  /**
   * Typed only as View, so any view class placed at secondBuyLine's id is accepted without a cast
   * error.
   */
  @NonNull
  public final View secondBuyLine;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvRemainTime;

  @NonNull
  public final TextView tvUserName;

  private ItemSecondHandBuyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conItemContainer, @NonNull ImageView ivAvatar,
      @NonNull OqsCommonButtonRoundView oqsCommonBtnGoBuy, @NonNull TextView priceFlag,
      @NonNull View secondBuyLine, @NonNull TextView tvPrice, @NonNull TextView tvRemainTime,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.conItemContainer = conItemContainer;
    this.ivAvatar = ivAvatar;
    this.oqsCommonBtnGoBuy = oqsCommonBtnGoBuy;
    this.priceFlag = priceFlag;
    this.secondBuyLine = secondBuyLine;
    this.tvPrice = tvPrice;
    this.tvRemainTime = tvRemainTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondHandBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondHandBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but never attached by the
    // inflater. The addView below attaches it only when attachToParent is true, and that case
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_second_hand_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondHandBuyBinding bind(@NonNull View rootView) {
    // The current id is kept so a missing view can be named in the exception.
    int id;
    // Order matters only for reporting. If both iv_avatar and tv_price are absent, id still holds
    // iv_avatar when the block is left, so only that id is named.
    missingId: {
      id = R.id.con_item_container;
      ConstraintLayout conItemContainer = ViewBindings.findChildViewById(rootView, id);
      if (conItemContainer == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.oqs_common_btn_go_buy;
      // The generic lookup is cast to the declared type at this assignment. A view at this id that
      // is not an OqsCommonButtonRoundView therefore throws ClassCastException rather than
      // reaching the missing-view path.
      OqsCommonButtonRoundView oqsCommonBtnGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommonBtnGoBuy == null) {
        break missingId;
      }

      id = R.id.priceFlag;
      TextView priceFlag = ViewBindings.findChildViewById(rootView, id);
      if (priceFlag == null) {
        break missingId;
      }

      id = R.id.secondBuyLine;
      View secondBuyLine = ViewBindings.findChildViewById(rootView, id);
      if (secondBuyLine == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_remain_time;
      TextView tvRemainTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainTime == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root cast comes last, after all eight children were found, so bind assumes a
      // ConstraintLayout root but only fails on it once every lookup has passed.
      return new ItemSecondHandBuyBinding((ConstraintLayout) rootView, conItemContainer, ivAvatar,
          oqsCommonBtnGoBuy, priceFlag, secondBuyLine, tvPrice, tvRemainTime, tvUserName);
    }
    // A missing tv_price, for example, gives "Missing required view with ID:
    // com.pririnix.cgs:id/tv_price".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
