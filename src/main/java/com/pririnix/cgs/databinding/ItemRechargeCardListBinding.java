/*
 * Binds item_recharge_card_list, giving typed access to a SleTextButton, an ImageView and five
 * TextViews under a ConstraintLayout root. Both inflate overloads build the views from the layout
 * and end in bind, and bind may also be used alone on a root inflated elsewhere. Lookups run in
 * declaration order: cardMoney, rechargeCardDetail, rechargeCardImg, rechargeCardTip, tv1, tv2,
 * tv3. The first lookup that returns null ends bind with a NullPointerException naming its id, so
 * no partly filled binding is ever returned.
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

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRechargeCardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * SleTextButton comes from the com.freddy.silhouette library. The layout must use that class or
   * a subclass for cardMoney, or the cast in bind throws a ClassCastException.
   */
  @NonNull
  public final SleTextButton cardMoney;

  @NonNull
  public final TextView rechargeCardDetail;

  @NonNull
  public final ImageView rechargeCardImg;

  @NonNull
  public final TextView rechargeCardTip;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private ItemRechargeCardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton cardMoney, @NonNull TextView rechargeCardDetail,
      @NonNull ImageView rechargeCardImg, @NonNull TextView rechargeCardTip, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    // The root is stored privately and exposed only through getRoot; the child views are public
    // final fields, so callers can change the views but not replace them.
    this.rootView = rootView;
    this.cardMoney = cardMoney;
    this.rechargeCardDetail = rechargeCardDetail;
    this.rechargeCardImg = rechargeCardImg;
    this.rechargeCardTip = rechargeCardTip;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root element's layout width and height have no parent
    // LayoutParams to attach to until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false makes the inflater create LayoutParams matching
    // parent while leaving the view unattached.
    View root = inflater.inflate(R.layout.item_recharge_card_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.cardMoney;
      SleTextButton cardMoney = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (cardMoney == null) {
        break missingId;
      }

      id = R.id.rechargeCardDetail;
      TextView rechargeCardDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardDetail == null) {
        break missingId;
      }

      id = R.id.rechargeCardImg;
      // The cast accepts any ImageView subclass that the layout declares under rechargeCardImg.
      ImageView rechargeCardImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardImg == null) {
        break missingId;
      }

      id = R.id.rechargeCardTip;
      TextView rechargeCardTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeCardTip == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups have succeeded, so a wrong root class is
      // reported after any missing-view check.
      return new ItemRechargeCardListBinding((ConstraintLayout) rootView, cardMoney,
          rechargeCardDetail, rechargeCardImg, rechargeCardTip, tv1, tv2, tv3);
    }
    // id is the last value assigned before the break; for example, a missing tv2 leaves id at
    // R.id.tv2 even though tv1 was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
