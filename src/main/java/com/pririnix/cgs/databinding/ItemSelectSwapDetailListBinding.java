/*
 * Binds the item_select_swap_detail_list layout: a card, a selection check view, a bordered image,
 * a name text and a paw image view inside a ConstraintLayout root. inflate creates the tree and
 * calls bind, which finds the five children by id in order and throws naming the first absent one.
 * Only a fully resolved set of views reaches the private constructor, so callers can use every
 * field without null checks.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.GachaCatPawImageView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import com.pririnix.cgs.widget.SelectCheckView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectSwapDetailListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView contentCard;

  @NonNull
  public final SelectCheckView detailCheck;

  @NonNull
  public final RoundCircleWithBorderImageView detailImg;

  @NonNull
  public final TextView detailName;

  @NonNull
  public final GachaCatPawImageView freeNum;

  private ItemSelectSwapDetailListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView contentCard, @NonNull SelectCheckView detailCheck,
      @NonNull RoundCircleWithBorderImageView detailImg, @NonNull TextView detailName,
      @NonNull GachaCatPawImageView freeNum) {
    this.rootView = rootView;
    this.contentCard = contentCard;
    this.detailCheck = detailCheck;
    this.detailImg = detailImg;
    this.detailName = detailName;
    this.freeNum = freeNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSwapDetailListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSwapDetailListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params from that container without
    // attaching it. The addView below then attaches it when requested, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.item_select_swap_detail_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSwapDetailListBinding bind(@NonNull View rootView) {
    // The current id is kept so a missing view can be named in the exception.
    int id;
    // With contentCard and freeNum both absent, the break happens at contentCard. freeNum is
    // reported only once contentCard exists.
    missingId: {
      id = R.id.contentCard;
      CardView contentCard = ViewBindings.findChildViewById(rootView, id);
      if (contentCard == null) {
        break missingId;
      }

      id = R.id.detailCheck;
      SelectCheckView detailCheck = ViewBindings.findChildViewById(rootView, id);
      if (detailCheck == null) {
        break missingId;
      }

      id = R.id.detailImg;
      RoundCircleWithBorderImageView detailImg = ViewBindings.findChildViewById(rootView, id);
      if (detailImg == null) {
        break missingId;
      }

      id = R.id.detailName;
      TextView detailName = ViewBindings.findChildViewById(rootView, id);
      if (detailName == null) {
        break missingId;
      }

      id = R.id.freeNum;
      GachaCatPawImageView freeNum = ViewBindings.findChildViewById(rootView, id);
      if (freeNum == null) {
        break missingId;
      }

      // rootView is cast only here, after all five lookups, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new ItemSelectSwapDetailListBinding((ConstraintLayout) rootView, contentCard,
          detailCheck, detailImg, detailName, freeNum);
    }
    // id still holds the value of the failing lookup, e.g. a missing freeNum is reported as
    // "com.pririnix.cgs:id/freeNum".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
