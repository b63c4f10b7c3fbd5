/*
 * Binds the purchase-result popup layout, exposing a ConstraintLayout root and twenty-six typed
 * view fields, among them two ConstraintLayout Groups, a NestedScrollView and a RecyclerView.
 * Callers get an instance from inflate, which inflates the layout and calls bind, or from bind on
 * an existing root. bind resolves twenty-five children in a fixed order, casts the root itself
 * into rRoot partway through, and builds the instance only when every lookup succeeded. Otherwise
 * it throws naming the first id that came back null, so each field of a built binding is non-null
 * and a missing id surfaces at bind time.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupYifanBuyResultBinding implements ViewBinding {
  /**
   * Same object as rRoot; bind passes the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the lookup accepts any view class under this id.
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
  public final TextView curLuckNum;

  /**
   * curLuckNum, curLuckNum1 and curLuckNum2 are separate lookups with separate ids; nothing in
   * this binding ties their contents together.
   */
  @NonNull
  public final TextView curLuckNum1;

  @NonNull
  public final TextView curLuckNum2;

  @NonNull
  public final TextView guideDesc;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so changing this
   * field's visibility changes several views at once; which ones is set in the layout, not here.
   */
  @NonNull
  public final Group guideLayout;

  @NonNull
  public final Group guideLayoutTest;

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
   * Typed as AppCompatImageView unlike the other images, so the view under ivToy must be that
   * class or a subclass, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView ivToy;

  /**
   * Not looked up: bind assigns the cast root here, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout rRoot;

  @NonNull
  public final ConstraintLayout resultGuideLayout;

  @NonNull
  public final NestedScrollView resultScrollView;

  @NonNull
  public final TextView resultTips;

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
   * Private; bind is its only caller, and its argument order must match the parameter order here,
   * since many parameters share a type and a swap would still compile.
   */
  private PopupYifanBuyResultBinding(@NonNull ConstraintLayout rootView, @NonNull View buttonViewBg,
      @NonNull ImageView buyResultBg, @NonNull RecyclerView buyResultContent,
      @NonNull ImageView buyResultStarBg, @NonNull ImageView buyResultTitle,
      @NonNull TextView curLuckNum, @NonNull TextView curLuckNum1, @NonNull TextView curLuckNum2,
      @NonNull TextView guideDesc, @NonNull Group guideLayout, @NonNull Group guideLayoutTest,
      @NonNull ImageView guideTogoTest, @NonNull ImageView guideTogoToy,
      @NonNull ImageView ivTestView, @NonNull ImageView ivTogoTest, @NonNull ImageView ivTogoToy,
      @NonNull AppCompatImageView ivToy, @NonNull ConstraintLayout rRoot,
      @NonNull ConstraintLayout resultGuideLayout, @NonNull NestedScrollView resultScrollView,
      @NonNull TextView resultTips, @NonNull ImageView toGoBuy, @NonNull TextView toTestTips,
      @NonNull View toTestViewBg, @NonNull TextView toToyTips, @NonNull View toToyViewBg) {
    this.rootView = rootView;
    this.buttonViewBg = buttonViewBg;
    this.buyResultBg = buyResultBg;
    this.buyResultContent = buyResultContent;
    this.buyResultStarBg = buyResultStarBg;
    this.buyResultTitle = buyResultTitle;
    this.curLuckNum = curLuckNum;
    this.curLuckNum1 = curLuckNum1;
    this.curLuckNum2 = curLuckNum2;
    this.guideDesc = guideDesc;
    this.guideLayout = guideLayout;
    this.guideLayoutTest = guideLayoutTest;
    this.guideTogoTest = guideTogoTest;
    this.guideTogoToy = guideTogoToy;
    this.ivTestView = ivTestView;
    this.ivTogoTest = ivTogoTest;
    this.ivTogoToy = ivTogoToy;
    this.ivToy = ivToy;
    this.rRoot = rRoot;
    this.resultGuideLayout = resultGuideLayout;
    this.resultScrollView = resultScrollView;
    this.resultTips = resultTips;
    this.toGoBuy = toGoBuy;
    this.toTestTips = toTestTips;
    this.toTestViewBg = toTestViewBg;
    this.toToyTips = toToyTips;
    this.toToyViewBg = toToyViewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupYifanBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupYifanBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the view is added afterwards so bind gets the layout
    // root.
    View root = inflater.inflate(R.layout.popup_yifan_buy_result, parent, false);
    // attachToParent true requires a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupYifanBuyResultBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break leaves the block with id holding the failed id, and the lookups after it are
    // skipped.
    missingId: {
      id = R.id.buttonViewBg;
      View buttonViewBg = ViewBindings.findChildViewById(rootView, id);
      if (buttonViewBg == null) {
        break missingId;
      }

      id = R.id.buyResultBg;
      ImageView buyResultBg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultBg == null) {
        break missingId;
      }

      id = R.id.buyResultContent;
      RecyclerView buyResultContent = ViewBindings.findChildViewById(rootView, id);
      if (buyResultContent == null) {
        break missingId;
      }

      id = R.id.buyResultStarBg;
      ImageView buyResultStarBg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultStarBg == null) {
        break missingId;
      }

      id = R.id.buyResultTitle;
      ImageView buyResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (buyResultTitle == null) {
        break missingId;
      }

      id = R.id.curLuckNum;
      TextView curLuckNum = ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum == null) {
        break missingId;
      }

      id = R.id.curLuckNum1;
      TextView curLuckNum1 = ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum1 == null) {
        break missingId;
      }

      id = R.id.curLuckNum2;
      TextView curLuckNum2 = ViewBindings.findChildViewById(rootView, id);
      if (curLuckNum2 == null) {
        break missingId;
      }

      id = R.id.guideDesc;
      TextView guideDesc = ViewBindings.findChildViewById(rootView, id);
      if (guideDesc == null) {
        break missingId;
      }

      id = R.id.guideLayout;
      // The Group is resolved like any other view, by its id under the root.
      Group guideLayout = ViewBindings.findChildViewById(rootView, id);
      if (guideLayout == null) {
        break missingId;
      }

      id = R.id.guideLayoutTest;
      Group guideLayoutTest = ViewBindings.findChildViewById(rootView, id);
      if (guideLayoutTest == null) {
        break missingId;
      }

      id = R.id.guideTogoTest;
      ImageView guideTogoTest = ViewBindings.findChildViewById(rootView, id);
      if (guideTogoTest == null) {
        break missingId;
      }

      id = R.id.guideTogoToy;
      ImageView guideTogoToy = ViewBindings.findChildViewById(rootView, id);
      if (guideTogoToy == null) {
        break missingId;
      }

      id = R.id.ivTestView;
      ImageView ivTestView = ViewBindings.findChildViewById(rootView, id);
      if (ivTestView == null) {
        break missingId;
      }

      id = R.id.ivTogoTest;
      ImageView ivTogoTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTogoTest == null) {
        break missingId;
      }

      id = R.id.ivTogoToy;
      ImageView ivTogoToy = ViewBindings.findChildViewById(rootView, id);
      if (ivTogoToy == null) {
        break missingId;
      }

      id = R.id.ivToy;
      AppCompatImageView ivToy = ViewBindings.findChildViewById(rootView, id);
      if (ivToy == null) {
        break missingId;
      }

      // The cast sits mid-sequence: if the root is not a ConstraintLayout this throws
      // ClassCastException once the first seventeen lookups have succeeded, instead of the
      // missing-view message.
      ConstraintLayout rRoot = (ConstraintLayout) rootView;

      // Lookups resume after the root cast; id is reassigned before each so a later failure still
      // reports its own id.
      id = R.id.resultGuideLayout;
      ConstraintLayout resultGuideLayout = ViewBindings.findChildViewById(rootView, id);
      if (resultGuideLayout == null) {
        break missingId;
      }

      id = R.id.resultScrollView;
      NestedScrollView resultScrollView = ViewBindings.findChildViewById(rootView, id);
      if (resultScrollView == null) {
        break missingId;
      }

      id = R.id.resultTips;
      TextView resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.toGoBuy;
      ImageView toGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (toGoBuy == null) {
        break missingId;
      }

      id = R.id.toTestTips;
      TextView toTestTips = ViewBindings.findChildViewById(rootView, id);
      if (toTestTips == null) {
        break missingId;
      }

      id = R.id.toTestViewBg;
      View toTestViewBg = ViewBindings.findChildViewById(rootView, id);
      if (toTestViewBg == null) {
        break missingId;
      }

      id = R.id.toToyTips;
      TextView toToyTips = ViewBindings.findChildViewById(rootView, id);
      if (toToyTips == null) {
        break missingId;
      }

      id = R.id.toToyViewBg;
      View toToyViewBg = ViewBindings.findChildViewById(rootView, id);
      if (toToyViewBg == null) {
        break missingId;
      }

      // rootView and rRoot both receive the cast root.
      return new PopupYifanBuyResultBinding((ConstraintLayout) rootView, buttonViewBg, buyResultBg,
          buyResultContent, buyResultStarBg, buyResultTitle, curLuckNum, curLuckNum1, curLuckNum2,
          guideDesc, guideLayout, guideLayoutTest, guideTogoTest, guideTogoToy, ivTestView,
          ivTogoTest, ivTogoToy, ivToy, rRoot, resultGuideLayout, resultScrollView, resultTips,
          toGoBuy, toTestTips, toTestViewBg, toToyTips, toToyViewBg);
    }
    // Example: with every view present except toTestTips, the twenty-one lookups before it pass,
    // id is R.id.toTestTips at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
