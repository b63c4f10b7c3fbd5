/*
 * Binds the layout_yifan_buy_result_item_1 layout, which has twelve child views of custom and
 * standard widget types under a ConstraintLayout root. The two inflate overloads and direct
 * callers all end in bind, the only path to the private constructor. bind searches for the twelve
 * views in a fixed order and throws at the first missing one. A returned binding therefore holds a
 * found view in every field, and no partly filled binding can exist.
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

public final class LayoutYifanBuyResultItem1Binding implements ViewBinding {
  /**
   * Private root, returned by getRootLayout with its concrete type and by getRoot as a View; the
   * two getters return the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton buyReslutNum;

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
   * Stores references only; it does no lookups, so every argument must already be a found view,
   * which bind ensures.
   */
  private LayoutYifanBuyResultItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton buyReslutNum, @NonNull TextView buyResultName,
      @NonNull SleTextButton canBianMai, @NonNull TextView gachaLableImg,
      @NonNull TextView itemLuckNum, @NonNull TextView itemLuckNum1,
      @NonNull TextView itemLuckNum2, @NonNull SleTextButton levelTitle,
      @NonNull RoundCircleWithBorderImageView newBuyResultImg, @NonNull SleTextButton noBianMai,
      @NonNull RewardTextView resultRewardText, @NonNull SleTextButton tvYuding) {
    this.rootView = rootView;
    this.buyReslutNum = buyReslutNum;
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
  public static LayoutYifanBuyResultItem1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent: the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutYifanBuyResultItem1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent supplies layout params while the
    // returned View stays the layout root that bind expects. attachToParent true requires a
    // non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.layout_yifan_buy_result_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutYifanBuyResultItem1Binding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of the labelled
    // block with that ID. The first missing view in this order is the one reported, and later ones
    // are never searched. For example, if canBianMai and tvYuding are both missing, buyReslutNum
    // and buyResultName are found and discarded, and the message names canBianMai.
    missingId: {
      id = R.id.buyReslutNum;
      SleTextButton buyReslutNum = ViewBindings.findChildViewById(rootView, id);
      if (buyReslutNum == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a ConstraintLayout. It runs only after all twelve
      // lookups succeed, so a missing view is reported before any wrong root type is.
      return new LayoutYifanBuyResultItem1Binding((ConstraintLayout) rootView, buyReslutNum,
          buyResultName, canBianMai, gachaLableImg, itemLuckNum, itemLuckNum1, itemLuckNum2,
          levelTitle, newBuyResultImg, noBianMai, resultRewardText, tvYuding);
    }
    // Reached only through a break. getResourceName converts the numeric id into its resource name
    // for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
