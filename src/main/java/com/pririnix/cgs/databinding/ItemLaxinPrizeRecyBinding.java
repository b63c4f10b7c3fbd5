/*
 * Turns R.layout.item_laxin_prize_recy into an object holding its root and three children: a
 * SleConstraintLayout, an ImageView and a TextView. inflate builds the tree and calls bind. bind
 * resolves each child by id in a fixed order and throws on the first one not found, so a returned
 * binding holds all three.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;

public final class ItemLaxinPrizeRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A library SleConstraintLayout found beneath the root; the root itself is typed only as a plain
   * ConstraintLayout.
   */
  @NonNull
  public final SleConstraintLayout con;

  @NonNull
  public final ImageView prizeImg;

  @NonNull
  public final TextView prizeTitle;

  private ItemLaxinPrizeRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleConstraintLayout con, @NonNull ImageView prizeImg,
      @NonNull TextView prizeTitle) {
    this.rootView = rootView;
    this.con = con;
    this.prizeImg = prizeImg;
    this.prizeTitle = prizeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLaxinPrizeRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLaxinPrizeRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below attaches the view when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_laxin_prize_recy, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLaxinPrizeRecyBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.con;
      // If the view under con is not a SleConstraintLayout, the assignment throws
      // ClassCastException before the null check is reached.
      SleConstraintLayout con = ViewBindings.findChildViewById(rootView, id);
      if (con == null) {
        break missingId;
      }

      id = R.id.prizeImg;
      ImageView prizeImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.prizeTitle;
      TextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout, even when con
      // already is one.
      return new ItemLaxinPrizeRecyBinding((ConstraintLayout) rootView, con, prizeImg, prizeTitle);
    }
    // id holds the id of the first failed lookup; for example, if only prizeTitle is absent, the
    // message ends in id/prizeTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
