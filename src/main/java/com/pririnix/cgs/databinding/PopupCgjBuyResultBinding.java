/*
 * Binds the views of the popup_cgj_buy_result layout, whose root is a LinearLayout, to typed final
 * fields. The inflate methods inflate the layout and forward its root to bind; bind can also be
 * called on an existing root. bind searches for each required id in a fixed order, casts each hit
 * and builds the binding through the private constructor. It throws a NullPointerException naming
 * the first id it fails to find. The layout mixes plain views, image and text views, constraint
 * containers, a RecyclerView and a ConstraintLayout Group.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCgjBuyResultBinding implements ViewBinding {
  /**
   * The private root returned by getRoot; rRoot refers to the same LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as plain View, so bind does no cast for it and any view class under this id is accepted.
   */
  @NonNull
  public final View buttonViewBg;

  @NonNull
  public final ImageView buyResultBg;

  @NonNull
  public final RecyclerView buyResultContent;

  @NonNull
  public final ImageView buyResultStarBg;

  @NonNull
  public final ImageView buyResultTitle;

  @NonNull
  public final ConstraintLayout clItem;

  @NonNull
  public final ConstraintLayout clMenu;

  @NonNull
  public final TextView curLuckNum;

  @NonNull
  public final TextView curLuckNum1;

  @NonNull
  public final TextView curLuckNum2;

  @NonNull
  public final TextView guideDesc;

  /**
   * A ConstraintLayout Group is a helper that draws nothing itself. Changing its visibility
   * applies to the views it references in the layout.
   */
  @NonNull
  public final Group guideLayout;

  @NonNull
  public final ImageView guideTogoTest;

  @NonNull
  public final ImageView guideTogoToy;

  @NonNull
  public final ImageView ivTestView;

  @NonNull
  public final ImageView ivTogoTest;

  @NonNull
  public final ImageView ivTogoToy;

  /**
   * Declared as AppCompatImageView, so at runtime the view under this id must be that class or a
   * subclass; a plain ImageView there would fail the cast in bind.
   */
  @NonNull
  public final AppCompatImageView ivToy;

  /**
   * Filled by casting the root, not by a child lookup, so it is the same object as getRoot().
   */
  @NonNull
  public final LinearLayout rRoot;

  @NonNull
  public final ConstraintLayout resultGuideLayout;

  @NonNull
  public final TextView resultTips;

  @NonNull
  public final TextView resultTipsUx;

  @NonNull
  public final ImageView toGoBuy;

  @NonNull
  public final TextView toTestTips;

  @NonNull
  public final View toTestViewBg;

  @NonNull
  public final TextView toToyTips;

  @NonNull
  public final View toToyViewBg;

  /**
   * Private, so only bind creates instances, after every required view has been found.
   */
  private PopupCgjBuyResultBinding(@NonNull LinearLayout rootView, @NonNull View buttonViewBg,
      @NonNull ImageView buyResultBg, @NonNull RecyclerView buyResultContent,
      @NonNull ImageView buyResultStarBg, @NonNull ImageView buyResultTitle,
      @NonNull ConstraintLayout clItem, @NonNull ConstraintLayout clMenu,
      @NonNull TextView curLuckNum, @NonNull TextView curLuckNum1, @NonNull TextView curLuckNum2,
      @NonNull TextView guideDesc, @NonNull Group guideLayout, @NonNull ImageView guideTogoTest,
      @NonNull ImageView guideTogoToy, @NonNull ImageView ivTestView,
      @NonNull ImageView ivTogoTest, @NonNull ImageView ivTogoToy,
      @NonNull AppCompatImageView ivToy, @NonNull LinearLayout rRoot,
      @NonNull ConstraintLayout resultGuideLayout, @NonNull TextView resultTips,
      @NonNull TextView resultTipsUx, @NonNull ImageView toGoBuy,
      @NonNull TextView toTestTips, @NonNull View toTestViewBg,
      @NonNull TextView toToyTips, @NonNull View toToyViewBg) {
    this.rootView = rootView;
    this.buttonViewBg = buttonViewBg;
    this.buyResultBg = buyResultBg;
    this.buyResultContent = buyResultContent;
    this.buyResultStarBg = buyResultStarBg;
    this.buyResultTitle = buyResultTitle;
    this.clItem = clItem;
    this.clMenu = clMenu;
    this.curLuckNum = curLuckNum;
    this.curLuckNum1 = curLuckNum1;
    this.curLuckNum2 = curLuckNum2;
    this.guideDesc = guideDesc;
    this.guideLayout = guideLayout;
    this.guideTogoTest = guideTogoTest;
    this.guideTogoToy = guideTogoToy;
    this.ivTestView = ivTestView;
    this.ivTogoTest = ivTogoTest;
    this.ivTogoToy = ivTogoToy;
    this.ivToy = ivToy;
    this.rRoot = rRoot;
    this.resultGuideLayout = resultGuideLayout;
    this.resultTips = resultTips;
    this.resultTipsUx = resultTipsUx;
    this.toGoBuy = toGoBuy;
    this.toTestTips = toTestTips;
    this.toTestViewBg = toTestViewBg;
    this.toToyTips = toToyTips;
    this.toToyViewBg = toToyViewBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCgjBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, since addView is then called on it directly.
   */
  @NonNull
  public static PopupCgjBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root, which bind
    // expects. The parent is still passed so layout params fit that container before the manual
    // addView.
    View root = inflater.inflate(R.layout.popup_cgj_buy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout; both the rRoot cast and the constructor call cast it, and a
   * different root type throws ClassCastException.
   */
  @NonNull
  public static PopupCgjBuyResultBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup so that, after a break, it still names the view that was
    // not found. The order of the checks decides which id is reported when several are missing.
    missingId: {
      id = R.id.buttonViewBg;
      // No cast is needed, because the field type is View.
      View buttonViewBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewBg == null) {
        break missingId;
      }

      id = R.id.buyResultBg;
      ImageView buyResultBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buyResultBg == null) {
        break missingId;
      }

      id = R.id.buyResultContent;
      RecyclerView buyResultContent = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (buyResultContent == null) {
        break missingId;
      }

      id = R.id.buyResultStarBg;
      ImageView buyResultStarBg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buyResultStarBg == null) {
        break missingId;
      }

      id = R.id.buyResultTitle;
      ImageView buyResultTitle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (buyResultTitle == null) {
        break missingId;
      }

      id = R.id.clItem;
      ConstraintLayout clItem = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.clMenu;
      ConstraintLayout clMenu = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clMenu == null) {
        break missingId;
      }

      id = R.id.curLuckNum;
      TextView curLuckNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum == null) {
        break missingId;
      }

      id = R.id.curLuckNum1;
      TextView curLuckNum1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum1 == null) {
        break missingId;
      }

      id = R.id.curLuckNum2;
      TextView curLuckNum2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum2 == null) {
        break missingId;
      }

      id = R.id.guideDesc;
      TextView guideDesc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      // The cast requires a ConstraintLayout Group under this id; any other view type throws
      // ClassCastException instead of the missing-id error.
      Group guideLayout = (Group) ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideTogoTest;
      ImageView guideTogoTest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideTogoTest == null) {
        break missingId;
      }

      id = R.id.guideTogoToy;
      ImageView guideTogoToy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (guideTogoToy == null) {
        break missingId;
      }

      id = R.id.ivTestView;
      ImageView ivTestView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTestView == null) {
        break missingId;
      }

      id = R.id.ivTogoTest;
      ImageView ivTogoTest = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTogoTest == null) {
        break missingId;
      }

      id = R.id.ivTogoToy;
      ImageView ivTogoToy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivTogoToy == null) {
        break missingId;
      }

      id = R.id.ivToy;
      AppCompatImageView ivToy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivToy == null) {
        break missingId;
      }

      // The root is never searched for and needs no null check, so it cannot cause the missing-id
      // error.
      LinearLayout rRoot = (LinearLayout) rootView;

      id = R.id.resultGuideLayout;
      ConstraintLayout resultGuideLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (resultGuideLayout == null) {
        break missingId;
      }

      id = R.id.resultTips;
      TextView resultTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.resultTipsUx;
      TextView resultTipsUx = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (resultTipsUx == null) {
        break missingId;
      }

      id = R.id.toGoBuy;
      ImageView toGoBuy = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (toGoBuy == null) {
        break missingId;
      }

      id = R.id.toTestTips;
      TextView toTestTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toTestTips == null) {
        break missingId;
      }

      id = R.id.toTestViewBg;
      View toTestViewBg = ViewBindings.findChildViewById(rootView, id);
      if (toTestViewBg == null) {
        break missingId;
      }

      id = R.id.toToyTips;
      TextView toToyTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toToyTips == null) {
        break missingId;
      }

      id = R.id.toToyViewBg;
      View toToyViewBg = ViewBindings.findChildViewById(rootView, id);
      if (toToyViewBg == null) {
        break missingId;
      }

      // Reached only if every lookup in the block returned a view.
      return new PopupCgjBuyResultBinding((LinearLayout) rootView, buttonViewBg, buyResultBg,
          buyResultContent, buyResultStarBg, buyResultTitle, clItem, clMenu, curLuckNum,
          curLuckNum1, curLuckNum2, guideDesc, guideLayout, guideTogoTest, guideTogoToy,
          ivTestView, ivTogoTest, ivTogoToy, ivToy, rRoot, resultGuideLayout, resultTips,
          resultTipsUx, toGoBuy, toTestTips, toTestViewBg, toToyTips, toToyViewBg);
    }
    // getResourceName turns the numeric id into its package:type/entry name. For a missing
    // toToyViewBg, the message ends with that name after "Missing required view with ID: ".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
