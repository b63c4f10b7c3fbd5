/*
 * Holds typed references to the views of the item_welfare_exchangelist layout, so callers read
 * fields instead of searching the tree each time. Both inflate overloads build the view tree and
 * pass its root to bind. Callers can also hand an already inflated view straight to bind. bind
 * looks up all thirteen child views by id and builds the instance only when every one is found;
 * otherwise it throws with the name of the first missing id. All fields are final and set once in
 * the private constructor, so a binding never changes after it is created.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.ExPointMoneyView;

public final class ItemWelfareExchangelistBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot; bind fills it by casting the view it
   * receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardBg;

  @NonNull
  public final ImageView couponBgImg;

  @NonNull
  public final TextView couponDesc;

  @NonNull
  public final ConstraintLayout couponLayout;

  @NonNull
  public final TextView couponNum;

  @NonNull
  public final SleTextButton couponType;

  @NonNull
  public final TextView couponflag;

  @NonNull
  public final TextView couponlable;

  @NonNull
  public final ImageView goodImg;

  @NonNull
  public final ExPointMoneyView goodMoneyView;

  @NonNull
  public final TextView goodName;

  @NonNull
  public final SleTextButton goodStatus;

  @NonNull
  public final View imagebg;

  /**
   * Private, so instances come only from bind, which calls it after every lookup has returned a
   * non-null view.
   */
  private ItemWelfareExchangelistBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardBg, @NonNull ImageView couponBgImg, @NonNull TextView couponDesc,
      @NonNull ConstraintLayout couponLayout, @NonNull TextView couponNum,
      @NonNull SleTextButton couponType, @NonNull TextView couponflag, @NonNull TextView couponlable,
      @NonNull ImageView goodImg, @NonNull ExPointMoneyView goodMoneyView, @NonNull TextView goodName,
      @NonNull SleTextButton goodStatus, @NonNull View imagebg) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.couponBgImg = couponBgImg;
    this.couponDesc = couponDesc;
    this.couponLayout = couponLayout;
    this.couponNum = couponNum;
    this.couponType = couponType;
    this.couponflag = couponflag;
    this.couponlable = couponlable;
    this.goodImg = goodImg;
    this.goodMoneyView = goodMoneyView;
    this.goodName = goodName;
    this.goodStatus = goodStatus;
    this.imagebg = imagebg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareExchangelistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareExchangelistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent. The parent still supplies layout params, and attaching is done by
    // hand just below.
    View root = inflater.inflate(R.layout.item_welfare_exchangelist, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareExchangelistBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the constructor call and
    // reaching the error path with id still holding the failing id. Lookups run in field order, so
    // the first missing view in that order is the one reported.
    missingId: {
      id = R.id.cardBg;
      // findChildViewById searches below rootView and yields null when no view has the id. A view
      // with the id but a different type throws ClassCastException here instead of taking the
      // missing-id path.
      CardView cardBg = ViewBindings.findChildViewById(rootView, id);
      if (cardBg == null) {
        break missingId;
      }

      id = R.id.couponBgImg;
      ImageView couponBgImg = ViewBindings.findChildViewById(rootView, id);
      if (couponBgImg == null) {
        break missingId;
      }

      id = R.id.couponDesc;
      TextView couponDesc = ViewBindings.findChildViewById(rootView, id);
      if (couponDesc == null) {
        break missingId;
      }

      id = R.id.couponLayout;
      ConstraintLayout couponLayout = ViewBindings.findChildViewById(rootView, id);
      if (couponLayout == null) {
        break missingId;
      }

      id = R.id.couponNum;
      TextView couponNum = ViewBindings.findChildViewById(rootView, id);
      if (couponNum == null) {
        break missingId;
      }

      id = R.id.couponType;
      SleTextButton couponType = ViewBindings.findChildViewById(rootView, id);
      if (couponType == null) {
        break missingId;
      }

      id = R.id.couponflag;
      TextView couponflag = ViewBindings.findChildViewById(rootView, id);
      if (couponflag == null) {
        break missingId;
      }

      id = R.id.couponlable;
      TextView couponlable = ViewBindings.findChildViewById(rootView, id);
      if (couponlable == null) {
        break missingId;
      }

      id = R.id.goodImg;
      ImageView goodImg = ViewBindings.findChildViewById(rootView, id);
      if (goodImg == null) {
        break missingId;
      }

      id = R.id.goodMoneyView;
      ExPointMoneyView goodMoneyView = ViewBindings.findChildViewById(rootView, id);
      if (goodMoneyView == null) {
        break missingId;
      }

      id = R.id.goodName;
      TextView goodName = ViewBindings.findChildViewById(rootView, id);
      if (goodName == null) {
        break missingId;
      }

      id = R.id.goodStatus;
      SleTextButton goodStatus = ViewBindings.findChildViewById(rootView, id);
      if (goodStatus == null) {
        break missingId;
      }

      id = R.id.imagebg;
      View imagebg = ViewBindings.findChildViewById(rootView, id);
      if (imagebg == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast requires the view given to bind
      // to be a ConstraintLayout; otherwise it throws ClassCastException.
      return new ItemWelfareExchangelistBinding((ConstraintLayout) rootView, cardBg, couponBgImg,
          couponDesc, couponLayout, couponNum, couponType, couponflag, couponlable, goodImg,
          goodMoneyView, goodName, goodStatus, imagebg);
    }
    // getResourceName turns the numeric id into its resource name for the message; for example, a
    // failed goodName lookup reports the name of R.id.goodName.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
