/*
 * Wraps a ConstraintLayout-rooted layout with two required children, a LinearLayout and a
 * TextView, exposed as final fields. inflate builds the tree and passes its root to bind; bind
 * looks up both ids in order and either builds the binding or throws NullPointerException naming
 * the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class ItemRaffleDetailWinningBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llWinnerRecode;

  @NonNull
  public final TextView winnerName;

  /**
   * Private; only bind calls it, after both lookups succeed.
   */
  private ItemRaffleDetailWinningBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llWinnerRecode, @NonNull TextView winnerName) {
    this.rootView = rootView;
    this.llWinnerRecode = llWinnerRecode;
    this.winnerName = winnerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleDetailWinningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailWinningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the new root rather than parent; parent still supplies its
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_raffle_detail_winning, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailWinningBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // llWinnerRecode is checked before winnerName, so if both are absent only llWinnerRecode is
    // reported.
    missingId: {
      id = R.id.llWinnerRecode;
      LinearLayout llWinnerRecode = ViewBindings.findChildViewById(rootView, id);
      if (llWinnerRecode == null) {
        break missingId;
      }

      id = R.id.winnerName;
      TextView winnerName = ViewBindings.findChildViewById(rootView, id);
      if (winnerName == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRaffleDetailWinningBinding((ConstraintLayout) rootView, llWinnerRecode,
          winnerName);
    }
    // Only a break reaches here, so id is the failed lookup and its full resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
