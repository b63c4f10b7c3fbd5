/*
 * Wraps a ConstraintLayout-rooted layout with three required children, a button view, an image
 * view and a TextView, exposed as final fields. inflate builds the tree and hands its root to
 * bind; bind looks each id up in order and builds the binding only if all three are found,
 * otherwise throwing NullPointerException naming the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

public final class ItemRaffleDetailPrizesRcyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's OqsCommonButtonRoundView, so the view under buy_prizes must be of that
   * class or a subclass or bind throws ClassCastException.
   */
  @NonNull
  public final OqsCommonButtonRoundView buyPrizes;

  @NonNull
  public final RoundCircleWithBorderImageView prizesImg;

  @NonNull
  public final TextView prizesName;

  /**
   * Private; bind calls it only after all three lookups returned non-null.
   */
  private ItemRaffleDetailPrizesRcyBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView buyPrizes,
      @NonNull RoundCircleWithBorderImageView prizesImg, @NonNull TextView prizesName) {
    this.rootView = rootView;
    this.buyPrizes = buyPrizes;
    this.prizesImg = prizesImg;
    this.prizesName = prizesName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleDetailPrizesRcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailPrizesRcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching so inflate returns the new root, not parent.
    View root = inflater.inflate(R.layout.item_raffle_detail_prizes_rcy, parent, false);
    // A null parent with attachToParent true fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailPrizesRcyBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // buy_prizes is checked first; if it and prizes_name are both absent, only buy_prizes is
    // reported.
    missingId: {
      id = R.id.buy_prizes;
      OqsCommonButtonRoundView buyPrizes = ViewBindings.findChildViewById(rootView, id);
      if (buyPrizes == null) {
        break missingId;
      }

      id = R.id.prizes_img;
      RoundCircleWithBorderImageView prizesImg = ViewBindings.findChildViewById(rootView, id);
      if (prizesImg == null) {
        break missingId;
      }

      id = R.id.prizes_name;
      TextView prizesName = ViewBindings.findChildViewById(rootView, id);
      if (prizesName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here.
      return new ItemRaffleDetailPrizesRcyBinding((ConstraintLayout) rootView, buyPrizes, prizesImg,
          prizesName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
