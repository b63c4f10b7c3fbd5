/*
 * Wraps the inflated prize-achievement list item and exposes its image, image background and tip
 * text as typed fields. Callers either inflate the layout through one of the two inflate methods
 * or pass an already inflated root to bind. Both paths end in bind, which finds each child by id
 * and only then builds the holder. A lookup that finds nothing throws instead of returning a
 * partial object, so every public field is non-null once construction succeeds.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SDAdaptiveTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PrizeAchieveDialogRecyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achieveImg;

  @NonNull
  public final SleConstraintLayout achieveImgBg;

  @NonNull
  public final SDAdaptiveTextView achieveTips;

  private PrizeAchieveDialogRecyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achieveImg, @NonNull SleConstraintLayout achieveImgBg,
      @NonNull SDAdaptiveTextView achieveTips) {
    this.rootView = rootView;
    this.achieveImg = achieveImg;
    this.achieveImgBg = achieveImgBg;
    this.achieveTips = achieveTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrizeAchieveDialogRecyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrizeAchieveDialogRecyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the parent only supplies layout parameters,
    // and attaching happens as a separate addView. With attachToParent true the parent must be
    // non-null, otherwise addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.prize_achieve_dialog_recy_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrizeAchieveDialogRecyItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with id still
    // holding the id that failed; reaching the return means all three views were found.
    missingId: {
      id = R.id.achieveImg;
      // The result is assigned to a typed local, so a view of another class under this id throws
      // ClassCastException rather than reaching the missing-view path.
      ImageView achieveImg = ViewBindings.findChildViewById(rootView, id);
      if (achieveImg == null) {
        break missingId;
      }

      id = R.id.achieveImgBg;
      SleConstraintLayout achieveImgBg = ViewBindings.findChildViewById(rootView, id);
      if (achieveImgBg == null) {
        break missingId;
      }

      id = R.id.achieveTips;
      SDAdaptiveTextView achieveTips = ViewBindings.findChildViewById(rootView, id);
      if (achieveTips == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another type throws
      // ClassCastException.
      return new PrizeAchieveDialogRecyItemBinding((ConstraintLayout) rootView, achieveImg,
          achieveImgBg, achieveTips);
    }
    // getResourceName turns the failing id into its resource name for the message; a missing
    // achieveTips, for example, reports the achieveTips entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
