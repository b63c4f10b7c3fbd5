/*
 * Holds typed references to the views of the item_swap_list_fragment layout, which pairs a card
 * with an image, a GachaCatPawImageView and two text views. Either inflate overload builds the
 * layout and hands its root to bind. bind resolves the five children in order and passes them to
 * the private constructor. The first child it cannot find ends the call with an exception. getRoot
 * returns the top-level ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.GachaCatPawImageView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

public final class ItemSwapListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  /**
   * Typed as the project's own GachaCatPawImageView widget, so bind only succeeds when the view
   * under this id is of that class or a subclass.
   */
  @NonNull
  public final GachaCatPawImageView swapFreeNum;

  @NonNull
  public final RoundCircleWithBorderImageView swapImg;

  @NonNull
  public final TextView swapPeople;

  @NonNull
  public final TextView title;

  private ItemSwapListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardContent, @NonNull GachaCatPawImageView swapFreeNum,
      @NonNull RoundCircleWithBorderImageView swapImg, @NonNull TextView swapPeople,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.swapFreeNum = swapFreeNum;
    this.swapImg = swapImg;
    this.swapPeople = swapPeople;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSwapListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without container layout params; the caller attaches the returned
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSwapListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by hand after inflating instead of being passed to the inflater.
    // The view is still added only when the flag is true, and a null parent in that case throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_swap_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSwapListFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in declaration order: cardContent, swapFreeNum, swapImg, swapPeople, then title.
    // id holds the current one, so if both swapImg and title are missing, the error names swapImg.
    missingId: {
      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.swapFreeNum;
      // findChildViewById gives null for an absent id; a view of the wrong class under this id
      // throws ClassCastException on assignment instead of reaching the null check.
      GachaCatPawImageView swapFreeNum = ViewBindings.findChildViewById(rootView, id);
      if (swapFreeNum == null) {
        break missingId;
      }

      id = R.id.swapImg;
      RoundCircleWithBorderImageView swapImg = ViewBindings.findChildViewById(rootView, id);
      if (swapImg == null) {
        break missingId;
      }

      id = R.id.swapPeople;
      TextView swapPeople = ViewBindings.findChildViewById(rootView, id);
      if (swapPeople == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only once all five lookups have returned non-null views; the cast requires the
      // layout root to be a ConstraintLayout.
      return new ItemSwapListFragmentBinding((ConstraintLayout) rootView, cardContent, swapFreeNum,
          swapImg, swapPeople, title);
    }
    // The resource name of the failed id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
