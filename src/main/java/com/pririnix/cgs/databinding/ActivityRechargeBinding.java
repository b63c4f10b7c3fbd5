/*
 * Resolves twenty-three child views of the activity_recharge layout into final fields of one
 * binding object: a pay button, labels, images, a scroll view, a list, nested layouts and two
 * plain views. inflate builds the tree and delegates to bind. bind looks each view up by id in a
 * fixed order, stops at the first absent one and throws, and constructs the instance only when
 * every lookup succeeds. rechargeRoot is not looked up at all: it is the root itself, the same
 * object getRoot returns.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityRechargeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot; rechargeRoot holds the same reference publicly.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView confirmPayBtn;

  @NonNull
  public final TextView flButton;

  @NonNull
  public final ImageView ivLaxin;

  @NonNull
  public final ImageView ivRechargeBanner;

  @NonNull
  public final LinearLayout layoutKeyBoard;

  /**
   * Found by its own id below the root, so it is a different view from rootView and rechargeRoot.
   */
  @NonNull
  public final ConstraintLayout listRoot;

  /**
   * bind casts to SleConstraintLayout, so the view under this id must be exactly that class or a
   * subclass, or the cast throws ClassCastException.
   */
  @NonNull
  public final SleConstraintLayout mineRechargeCardLayout;

  @NonNull
  public final TextView mineRechargeCardNum;

  @NonNull
  public final ImageView rechargeCardImg;

  @NonNull
  public final TextView rechargeCardNum;

  @NonNull
  public final TextView rechargeCardNumLable;

  @NonNull
  public final TextView rechargeCardTip;

  /**
   * Set from the root in bind with no id lookup, so it can never be reported missing and is always
   * identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout rechargeRoot;

  @NonNull
  public final ScrollView rechargeScroll;

  @NonNull
  public final ConstraintLayout rechargeTopLayout;

  @NonNull
  public final RecyclerView recyDataContent;

  @NonNull
  public final RelativeLayout rlContainer;

  @NonNull
  public final TextView tvCurrentMoney;

  @NonNull
  public final TextView tvCurrentMoneyLabel;

  @NonNull
  public final TextView tvPayPriceLabel;

  @NonNull
  public final TextView tvRechargeTip;

  @NonNull
  public final TextView tvUserTip;

  /**
   * Typed as plain View, like viewUserTipMask, so bind accepts any widget class under this id
   * without a cast.
   */
  @NonNull
  public final View viewGe;

  @NonNull
  public final View viewUserTipMask;

  /**
   * Arguments are positional and most share a type, so bind's call must list them in exactly this
   * order. A swapped pair of TextViews would still compile and silently bind the wrong views.
   */
  private ActivityRechargeBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView confirmPayBtn, @NonNull TextView flButton,
      @NonNull ImageView ivLaxin, @NonNull ImageView ivRechargeBanner,
      @NonNull LinearLayout layoutKeyBoard, @NonNull ConstraintLayout listRoot,
      @NonNull SleConstraintLayout mineRechargeCardLayout,
      @NonNull TextView mineRechargeCardNum, @NonNull ImageView rechargeCardImg,
      @NonNull TextView rechargeCardNum, @NonNull TextView rechargeCardNumLable,
      @NonNull TextView rechargeCardTip, @NonNull ConstraintLayout rechargeRoot,
      @NonNull ScrollView rechargeScroll, @NonNull ConstraintLayout rechargeTopLayout,
      @NonNull RecyclerView recyDataContent, @NonNull RelativeLayout rlContainer,
      @NonNull TextView tvCurrentMoney, @NonNull TextView tvCurrentMoneyLabel,
      @NonNull TextView tvPayPriceLabel, @NonNull TextView tvRechargeTip,
      @NonNull TextView tvUserTip, @NonNull View viewGe, @NonNull View viewUserTipMask) {
    this.rootView = rootView;
    this.confirmPayBtn = confirmPayBtn;
    this.flButton = flButton;
    this.ivLaxin = ivLaxin;
    this.ivRechargeBanner = ivRechargeBanner;
    this.layoutKeyBoard = layoutKeyBoard;
    this.listRoot = listRoot;
    this.mineRechargeCardLayout = mineRechargeCardLayout;
    this.mineRechargeCardNum = mineRechargeCardNum;
    this.rechargeCardImg = rechargeCardImg;
    this.rechargeCardNum = rechargeCardNum;
    this.rechargeCardNumLable = rechargeCardNumLable;
    this.rechargeCardTip = rechargeCardTip;
    this.rechargeRoot = rechargeRoot;
    this.rechargeScroll = rechargeScroll;
    this.rechargeTopLayout = rechargeTopLayout;
    this.recyDataContent = recyDataContent;
    this.rlContainer = rlContainer;
    this.tvCurrentMoney = tvCurrentMoney;
    this.tvCurrentMoneyLabel = tvCurrentMoneyLabel;
    this.tvPayPriceLabel = tvPayPriceLabel;
    this.tvRechargeTip = tvRechargeTip;
    this.tvUserTip = tvUserTip;
    this.viewGe = viewGe;
    this.viewUserTipMask = viewUserTipMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as rechargeRoot, never a child view.
    return rootView;
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement of getRoot() to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, which keeps root equal to the layout root that
    // bind casts. parent only lends layout parameters, and it must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_recharge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step writes id before searching, so after a break id names the view that failed; views
    // already found are dropped along with the exception.
    missingId: {
      id = R.id.confirmPayBtn;
      OqsCommonButtonRoundView confirmPayBtn = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (confirmPayBtn == null) {
        break missingId;
      }

      // The resource id uses underscores while the field is camel case, so a failure here reports
      // the resource name, e.g. package:id/fl_button, not flButton.
      id = R.id.fl_button;
      TextView flButton = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (flButton == null) {
        break missingId;
      }

      id = R.id.ivLaxin;
      ImageView ivLaxin = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLaxin == null) {
        break missingId;
      }

      id = R.id.ivRechargeBanner;
      ImageView ivRechargeBanner = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRechargeBanner == null) {
        break missingId;
      }

      id = R.id.layout_key_board;
      LinearLayout layoutKeyBoard = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyBoard == null) {
        break missingId;
      }

      id = R.id.listRoot;
      ConstraintLayout listRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (listRoot == null) {
        break missingId;
      }

      id = R.id.mineRechargeCardLayout;
      SleConstraintLayout mineRechargeCardLayout = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeCardLayout == null) {
        break missingId;
      }

      id = R.id.mineRechargeCardNum;
      TextView mineRechargeCardNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (mineRechargeCardNum == null) {
        break missingId;
      }

      id = R.id.rechargeCardImg;
      ImageView rechargeCardImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardImg == null) {
        break missingId;
      }

      id = R.id.rechargeCardNum;
      TextView rechargeCardNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardNum == null) {
        break missingId;
      }

      id = R.id.rechargeCardNumLable;
      TextView rechargeCardNumLable = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardNumLable == null) {
        break missingId;
      }

      id = R.id.rechargeCardTip;
      TextView rechargeCardTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardTip == null) {
        break missingId;
      }

      // No lookup and no break: id still holds R.id.rechargeCardTip here, which does no harm
      // because nothing can fail before the next assignment. A root that is not a ConstraintLayout
      // throws ClassCastException here, after the first twelve lookups.
      ConstraintLayout rechargeRoot = (ConstraintLayout) rootView;

      id = R.id.rechargeScroll;
      ScrollView rechargeScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeScroll == null) {
        break missingId;
      }

      id = R.id.rechargeTopLayout;
      ConstraintLayout rechargeTopLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rechargeTopLayout == null) {
        break missingId;
      }

      // Another underscore id, recy_data_content, behind the camel-case field recyDataContent.
      id = R.id.recy_data_content;
      RecyclerView recyDataContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyDataContent == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.tv_current_money;
      TextView tvCurrentMoney = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMoney == null) {
        break missingId;
      }

      id = R.id.tv_current_money_label;
      TextView tvCurrentMoneyLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCurrentMoneyLabel == null) {
        break missingId;
      }

      id = R.id.tv_pay_price_label;
      TextView tvPayPriceLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPayPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_recharge_tip;
      TextView tvRechargeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRechargeTip == null) {
        break missingId;
      }

      id = R.id.tv_user_tip;
      TextView tvUserTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserTip == null) {
        break missingId;
      }

      id = R.id.view_ge;
      // No cast, so only absence can fail this step. The typed lookups above differ: a view of the
      // wrong class there throws ClassCastException at the cast.
      View viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // Last lookup; a layout missing only this view still runs all twenty-two earlier lookups
      // before throwing.
      id = R.id.view_user_tip_mask;
      View viewUserTipMask = ViewBindings.findChildViewById(rootView, id);
      if (viewUserTipMask == null) {
        break missingId;
      }

      // Reached only after all twenty-three lookups succeed; the root cast here repeats the one
      // already done for rechargeRoot.
      return new ActivityRechargeBinding((ConstraintLayout) rootView, confirmPayBtn, flButton,
          ivLaxin, ivRechargeBanner, layoutKeyBoard, listRoot, mineRechargeCardLayout,
          mineRechargeCardNum, rechargeCardImg, rechargeCardNum, rechargeCardNumLable,
          rechargeCardTip, rechargeRoot, rechargeScroll, rechargeTopLayout, recyDataContent,
          rlContainer, tvCurrentMoney, tvCurrentMoneyLabel, tvPayPriceLabel, tvRechargeTip,
          tvUserTip, viewGe, viewUserTipMask);
    }
    // getResourceName yields the full package:type/entry form, and the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
