/*
 * Wraps the view tree of layout_purchase_choose_pop in typed, non-null fields so callers reach
 * each child without their own lookups. Callers either use one of the two inflate overloads, which
 * both end in bind, or call bind directly on a tree inflated elsewhere. bind looks up nineteen
 * child ids in a fixed order and builds the instance only when all of them are present. chooseRoot
 * is not looked up; it is the root itself, so it and getRootView() return the same object. Each
 * instance holds references only to views of its own tree.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.AddSubView;
import com.pririnix.cgs.widget.FluidLayout;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.PurchaseBuyPriceView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, since the constructor is private, and every public field is final
 * and set once there.
 */
public final class LayoutPurchaseChoosePopBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to that type before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddSubView asvBuyNumber;

  @NonNull
  public final SleConstraintLayout chooseContent;

  /**
   * Same object as rootView, not a separate child: bind assigns it from the cast root rather than
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout chooseRoot;

  @NonNull
  public final FluidLayout flFluidLayout;

  @NonNull
  public final ScrollView flScroll;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundCircleWithBorderImageView ivCover;

  @NonNull
  public final ImageView ivPaw;

  @NonNull
  public final OqsCommonButtonRoundView oqsCommitBtn;

  @NonNull
  public final SleTextButton tvArrivalTime;

  @NonNull
  public final TextView tvBuyNumber;

  @NonNull
  public final TextView tvCatPawNumber;

  @NonNull
  public final TextView tvCatPawNumberValue;

  @NonNull
  public final TextView tvLimitPeople;

  @NonNull
  public final TextView tvPostagePawDesc;

  @NonNull
  public final PurchaseBuyPriceView tvPriceDes;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvStock;

  @NonNull
  public final View vMiddleLine;

  @NonNull
  public final View vMiddleLine2;

  /**
   * Stores the views found by bind without checks of its own, so the non-null guarantee of each
   * field rests on bind having rejected every null lookup first.
   */
  private LayoutPurchaseChoosePopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddSubView asvBuyNumber, @NonNull SleConstraintLayout chooseContent,
      @NonNull ConstraintLayout chooseRoot, @NonNull FluidLayout flFluidLayout,
      @NonNull ScrollView flScroll, @NonNull ImageView ivClose,
      @NonNull RoundCircleWithBorderImageView ivCover, @NonNull ImageView ivPaw,
      @NonNull OqsCommonButtonRoundView oqsCommitBtn, @NonNull SleTextButton tvArrivalTime,
      @NonNull TextView tvBuyNumber, @NonNull TextView tvCatPawNumber,
      @NonNull TextView tvCatPawNumberValue, @NonNull TextView tvLimitPeople,
      @NonNull TextView tvPostagePawDesc, @NonNull PurchaseBuyPriceView tvPriceDes,
      @NonNull TextView tvSelect, @NonNull TextView tvStock, @NonNull View vMiddleLine,
      @NonNull View vMiddleLine2) {
    this.rootView = rootView;
    this.asvBuyNumber = asvBuyNumber;
    this.chooseContent = chooseContent;
    this.chooseRoot = chooseRoot;
    this.flFluidLayout = flFluidLayout;
    this.flScroll = flScroll;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivPaw = ivPaw;
    this.oqsCommitBtn = oqsCommitBtn;
    this.tvArrivalTime = tvArrivalTime;
    this.tvBuyNumber = tvBuyNumber;
    this.tvCatPawNumber = tvCatPawNumber;
    this.tvCatPawNumberValue = tvCatPawNumberValue;
    this.tvLimitPeople = tvLimitPeople;
    this.tvPostagePawDesc = tvPostagePawDesc;
    this.tvPriceDes = tvPriceDes;
    this.tvSelect = tvSelect;
    this.tvStock = tvStock;
    this.vMiddleLine = vMiddleLine;
    this.vMiddleLine2 = vMiddleLine2;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  /**
   * Satisfies ViewBinding by delegating to getRootView, which returns the same root with the
   * narrower ConstraintLayout type.
   */
  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved against any
   * container and the view is left detached.
   */
  @NonNull
  public static LayoutPurchaseChoosePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPurchaseChoosePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asked to attach, so that
    // this call returns the layout's own root rather than parent; passing parent still lets the
    // root get layout params generated for that container.
    View root = inflater.inflate(R.layout.layout_purchase_choose_pop, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation and before bind, so with attachToParent true the
      // view is already inside parent when bind runs, and it stays attached if bind then throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPurchaseChoosePopBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call to the error path.
    // Because id is reassigned just before each lookup, it holds the id whose lookup returned null
    // when control leaves by break. Example: if iv_close is absent, id still equals R.id.iv_close
    // after the break, and the message names that entry.
    missingId: {
      id = R.id.asv_buy_number;
      // A null result is the only failure this check handles; a view of the wrong class would
      // instead fail at this assignment with ClassCastException.
      AddSubView asvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (asvBuyNumber == null) {
        break missingId;
      }

      id = R.id.chooseContent;
      SleConstraintLayout chooseContent = ViewBindings.findChildViewById(rootView, id);
      if (chooseContent == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after the first two lookups have already succeeded.
      ConstraintLayout chooseRoot = (ConstraintLayout) rootView;

      id = R.id.fl_fluid_layout;
      FluidLayout flFluidLayout = ViewBindings.findChildViewById(rootView, id);
      if (flFluidLayout == null) {
        break missingId;
      }

      id = R.id.fl_scroll;
      ScrollView flScroll = ViewBindings.findChildViewById(rootView, id);
      if (flScroll == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundCircleWithBorderImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_paw;
      ImageView ivPaw = ViewBindings.findChildViewById(rootView, id);
      if (ivPaw == null) {
        break missingId;
      }

      id = R.id.oqs_commit_btn;
      OqsCommonButtonRoundView oqsCommitBtn = ViewBindings.findChildViewById(rootView, id);
      if (oqsCommitBtn == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      SleTextButton tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalTime == null) {
        break missingId;
      }

      id = R.id.tv_buy_number;
      TextView tvBuyNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyNumber == null) {
        break missingId;
      }

      id = R.id.tv_cat_paw_number;
      TextView tvCatPawNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvCatPawNumber == null) {
        break missingId;
      }

      id = R.id.tv_cat_paw_number_value;
      TextView tvCatPawNumberValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCatPawNumberValue == null) {
        break missingId;
      }

      id = R.id.tv_limit_people;
      TextView tvLimitPeople = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitPeople == null) {
        break missingId;
      }

      id = R.id.tv_postage_paw_desc;
      TextView tvPostagePawDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostagePawDesc == null) {
        break missingId;
      }

      id = R.id.tv_price_des;
      PurchaseBuyPriceView tvPriceDes = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDes == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_stock;
      TextView tvStock = ViewBindings.findChildViewById(rootView, id);
      if (tvStock == null) {
        break missingId;
      }

      id = R.id.v_middle_line;
      View vMiddleLine = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine == null) {
        break missingId;
      }

      id = R.id.v_middle_line_2;
      View vMiddleLine2 = ViewBindings.findChildViewById(rootView, id);
      if (vMiddleLine2 == null) {
        break missingId;
      }

      // Reached only when all lookups returned non-null; the root is cast again for the rootView
      // parameter, giving the same object already held in chooseRoot.
      return new LayoutPurchaseChoosePopBinding((ConstraintLayout) rootView, asvBuyNumber,
          chooseContent, chooseRoot, flFluidLayout, flScroll, ivClose, ivCover, ivPaw,
          oqsCommitBtn, tvArrivalTime, tvBuyNumber, tvCatPawNumber, tvCatPawNumberValue,
          tvLimitPeople, tvPostagePawDesc, tvPriceDes, tvSelect, tvStock, vMiddleLine,
          vMiddleLine2);
    }
    // getResourceName gives the full package:type/entry form of the id, so the message identifies
    // the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported by throwing rather than by returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
