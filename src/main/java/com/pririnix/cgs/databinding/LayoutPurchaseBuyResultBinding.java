/*
 * Inflates layout_purchase_buy_result and binds its eleven required children: one Group, five
 * ImageViews and five TextViews. inflate creates the root and passes it to bind, which looks up
 * each id in a fixed order and returns a binding only when all are found. The first absent view
 * stops the search and names itself in a NullPointerException.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

/**
 * ViewBinding for layout_purchase_buy_result (PurchaseBuyResultPop): the result image, name and
 * count, the tips and the follow-up buttons.
 */
public final class LayoutPurchaseBuyResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Setting this Group's visibility sets the visibility of every view it references in the layout
   * at once.
   */
  @NonNull
  public final Group gpTestView;

  @NonNull
  public final ImageView buyResultBg;

  @NonNull
  public final ImageView buyResultStarBg;

  @NonNull
  public final ImageView buyResultContent;

  @NonNull
  public final TextView buyResultName;

  /**
   * The field name follows the layout id buyReslutNum exactly; renaming one without the other
   * breaks the lookup in bind.
   */
  @NonNull
  public final TextView buyReslutNum;

  @NonNull
  public final TextView resultTips;

  @NonNull
  public final TextView toToyTips;

  @NonNull
  public final ImageView ivTogoToy;

  @NonNull
  public final ImageView ivTogoTest;

  @NonNull
  public final TextView toGoBuy;

  /**
   * Private, so a binding comes only from bind, after every view has been found.
   */
  private LayoutPurchaseBuyResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group gpTestView,
      @NonNull ImageView buyResultBg,
      @NonNull ImageView buyResultStarBg,
      @NonNull ImageView buyResultContent,
      @NonNull TextView buyResultName,
      @NonNull TextView buyReslutNum,
      @NonNull TextView resultTips,
      @NonNull TextView toToyTips,
      @NonNull ImageView ivTogoToy,
      @NonNull ImageView ivTogoTest,
      @NonNull TextView toGoBuy) {
    this.rootView = rootView;
    this.gpTestView = gpTestView;
    this.buyResultBg = buyResultBg;
    this.buyResultStarBg = buyResultStarBg;
    this.buyResultContent = buyResultContent;
    this.buyResultName = buyResultName;
    this.buyReslutNum = buyReslutNum;
    this.resultTips = resultTips;
    this.toToyTips = toToyTips;
    this.ivTogoToy = ivTogoToy;
    this.ivTogoTest = ivTogoTest;
    this.toGoBuy = toGoBuy;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPurchaseBuyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseBuyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params; the view is added
    // afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_purchase_buy_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseBuyResultBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing view. For
    // example, if resultTips is absent, gpTestView through buyReslutNum are found, id equals
    // R.id.resultTips, and the later lookups never run.
    missingId: {
      id = R.id.gpTestView;
      // findChildViewById looks among the root's descendants and answers null when no view has the
      // id.
      Group gpTestView = ViewBindings.findChildViewById(rootView, id);
      if (gpTestView == null) {
        break missingId;
      }

      id = R.id.buyResultBg;
      ImageView buyResultBg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultBg == null) {
        break missingId;
      }

      id = R.id.buyResultStarBg;
      ImageView buyResultStarBg = ViewBindings.findChildViewById(rootView, id);
      if (buyResultStarBg == null) {
        break missingId;
      }

      id = R.id.buyResultContent;
      ImageView buyResultContent = ViewBindings.findChildViewById(rootView, id);
      if (buyResultContent == null) {
        break missingId;
      }

      id = R.id.buyResultName;
      TextView buyResultName = ViewBindings.findChildViewById(rootView, id);
      if (buyResultName == null) {
        break missingId;
      }

      id = R.id.buyReslutNum;
      TextView buyReslutNum = ViewBindings.findChildViewById(rootView, id);
      if (buyReslutNum == null) {
        break missingId;
      }

      id = R.id.resultTips;
      TextView resultTips = ViewBindings.findChildViewById(rootView, id);
      if (resultTips == null) {
        break missingId;
      }

      id = R.id.toToyTips;
      TextView toToyTips = ViewBindings.findChildViewById(rootView, id);
      if (toToyTips == null) {
        break missingId;
      }

      id = R.id.ivTogoToy;
      ImageView ivTogoToy = ViewBindings.findChildViewById(rootView, id);
      if (ivTogoToy == null) {
        break missingId;
      }

      id = R.id.ivTogoTest;
      ImageView ivTogoTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTogoTest == null) {
        break missingId;
      }

      id = R.id.toGoBuy;
      TextView toGoBuy = ViewBindings.findChildViewById(rootView, id);
      if (toGoBuy == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutPurchaseBuyResultBinding((ConstraintLayout) rootView, gpTestView, buyResultBg, buyResultStarBg, buyResultContent, buyResultName, buyReslutNum, resultTips, toToyTips, ivTogoToy, ivTogoTest, toGoBuy);
    }
    // getResourceName turns the stored id into its full package:id/name form, so the message names
    // the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
