/*
 * Binds the layout_yifan_buy_result_item_2or3 layout, which has twelve child views under a
 * ConstraintLayout root. The root is also exposed as buyResultLayout. The inflate overloads feed
 * bind, which looks the children up in a fixed order and throws at the first missing one. Only
 * when every lookup succeeds is the private constructor called, so each public field holds a view.
 * Unlike the other lookups, buyResultLayout is never searched for; it is taken from the root by a
 * cast partway through bind.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RewardTextView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutYifanBuyResultItem2or3Binding implements ViewBinding {
  /**
   * The same object as buyResultLayout, so getRootLayout, getRoot and that field all return one
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton buyReslutNum;

  /**
   * Holds the same reference as rootView and is never looked up by ID, so it cannot trigger the
   * missing-view exception.
   */
  @NonNull
  public final ConstraintLayout buyResultLayout;

  @NonNull
  public final TextView buyResultName;

  @NonNull
  public final SleTextButton canBianMai;

  @NonNull
  public final TextView gachaLableImg;

  @NonNull
  public final TextView itemLuckNum;

  @NonNull
  public final TextView itemLuckNum1;

  @NonNull
  public final TextView itemLuckNum2;

  @NonNull
  public final SleTextButton levelTitle;

  @NonNull
  public final RoundCircleWithBorderImageView newBuyResultImg;

  @NonNull
  public final SleTextButton noBianMai;

  @NonNull
  public final RewardTextView resultRewardText;

  @NonNull
  public final SleTextButton tvYuding;

  /**
   * Assigns references only. rootView and buyResultLayout arrive as the same object, and every
   * other argument was checked non-null by bind.
   */
  private LayoutYifanBuyResultItem2or3Binding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton buyReslutNum, @NonNull ConstraintLayout buyResultLayout,
      @NonNull TextView buyResultName, @NonNull SleTextButton canBianMai,
      @NonNull TextView gachaLableImg, @NonNull TextView itemLuckNum,
      @NonNull TextView itemLuckNum1, @NonNull TextView itemLuckNum2,
      @NonNull SleTextButton levelTitle, @NonNull RoundCircleWithBorderImageView newBuyResultImg,
      @NonNull SleTextButton noBianMai, @NonNull RewardTextView resultRewardText,
      @NonNull SleTextButton tvYuding) {
    this.rootView = rootView;
    this.buyReslutNum = buyReslutNum;
    this.buyResultLayout = buyResultLayout;
    this.buyResultName = buyResultName;
    this.canBianMai = canBianMai;
    this.gachaLableImg = gachaLableImg;
    this.itemLuckNum = itemLuckNum;
    this.itemLuckNum1 = itemLuckNum1;
    this.itemLuckNum2 = itemLuckNum2;
    this.levelTitle = levelTitle;
    this.newBuyResultImg = newBuyResultImg;
    this.noBianMai = noBianMai;
    this.resultRewardText = resultRewardText;
    this.tvYuding = tvYuding;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static LayoutYifanBuyResultItem2or3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanBuyResultItem2or3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root that bind casts. The parent
    // still supplies layout params, and attachToParent true requires a non-null parent for
    // addView.
    View root = inflater.inflate(R.layout.layout_yifan_buy_result_item_2or3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanBuyResultItem2or3Binding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves it naming the first missing view; views
    // after it in this order are never searched.
    missingId: {
      id = R.id.buyReslutNum;
      SleTextButton buyReslutNum = ViewBindings.findChildViewById(rootView, id);
      if (buyReslutNum == null) {
        break missingId;
      }

      // The root view itself is the buyResultLayout container.
      ConstraintLayout buyResultLayout = (ConstraintLayout) rootView;

      // The cast above runs after buyReslutNum is found but before the remaining eleven lookups.
      // So a root that is not a ConstraintLayout fails with ClassCastException at that point, even
      // if a later view is missing. If buyReslutNum is absent, the NullPointerException comes
      // first.
      id = R.id.buyResultName;
      TextView buyResultName = ViewBindings.findChildViewById(rootView, id);
      if (buyResultName == null) {
        break missingId;
      }

      id = R.id.canBianMai;
      SleTextButton canBianMai = ViewBindings.findChildViewById(rootView, id);
      if (canBianMai == null) {
        break missingId;
      }

      id = R.id.gachaLableImg;
      TextView gachaLableImg = ViewBindings.findChildViewById(rootView, id);
      if (gachaLableImg == null) {
        break missingId;
      }

      id = R.id.itemLuckNum;
      TextView itemLuckNum = ViewBindings.findChildViewById(rootView, id);
      if (itemLuckNum == null) {
        break missingId;
      }

      id = R.id.itemLuckNum1;
      TextView itemLuckNum1 = ViewBindings.findChildViewById(rootView, id);
      if (itemLuckNum1 == null) {
        break missingId;
      }

      id = R.id.itemLuckNum2;
      TextView itemLuckNum2 = ViewBindings.findChildViewById(rootView, id);
      if (itemLuckNum2 == null) {
        break missingId;
      }

      id = R.id.levelTitle;
      SleTextButton levelTitle = ViewBindings.findChildViewById(rootView, id);
      if (levelTitle == null) {
        break missingId;
      }

      id = R.id.newBuyResultImg;
      RoundCircleWithBorderImageView newBuyResultImg = ViewBindings.findChildViewById(rootView, id);
      if (newBuyResultImg == null) {
        break missingId;
      }

      id = R.id.noBianMai;
      SleTextButton noBianMai = ViewBindings.findChildViewById(rootView, id);
      if (noBianMai == null) {
        break missingId;
      }

      id = R.id.resultRewardText;
      RewardTextView resultRewardText = ViewBindings.findChildViewById(rootView, id);
      if (resultRewardText == null) {
        break missingId;
      }

      id = R.id.tvYuding;
      SleTextButton tvYuding = ViewBindings.findChildViewById(rootView, id);
      if (tvYuding == null) {
        break missingId;
      }

      // Casting rootView again gives the same object already held in buyResultLayout. For example,
      // binding.getRootLayout() == binding.buyResultLayout is true.
      return new LayoutYifanBuyResultItem2or3Binding((ConstraintLayout) rootView, buyReslutNum,
          buyResultLayout, buyResultName, canBianMai, gachaLableImg, itemLuckNum, itemLuckNum1,
          itemLuckNum2, levelTitle, newBuyResultImg, noBianMai, resultRewardText, tvYuding);
    }
    // Reached only through a break, with id holding one of the twelve looked-up IDs, never one for
    // buyResultLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
