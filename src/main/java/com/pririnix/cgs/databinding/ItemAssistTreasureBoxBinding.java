/*
 * Binds item_assist_treasure_box, whose ConstraintLayout root doubles as clBoxContainer and holds
 * four required children. Those children are an ImageView, a RoundCircleWithBorderImageView and
 * two TextViews. Both inflate overloads pass the inflated root to bind. bind takes the container
 * from the root by cast, then looks up the four children in order. It throws for the first child
 * that is absent.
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

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAssistTreasureBoxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView and getRoot, not to a separate child.
   */
  @NonNull
  public final ConstraintLayout clBoxContainer;

  @NonNull
  public final ImageView ivBox;

  @NonNull
  public final RoundCircleWithBorderImageView ivBoxBg;

  @NonNull
  public final TextView tvAssistValue;

  @NonNull
  public final TextView tvStatus;

  private ItemAssistTreasureBoxBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBoxContainer, @NonNull ImageView ivBox,
      @NonNull RoundCircleWithBorderImageView ivBoxBg, @NonNull TextView tvAssistValue,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.clBoxContainer = clBoxContainer;
    this.ivBox = ivBox;
    this.ivBoxBg = ivBoxBg;
    this.tvAssistValue = tvAssistValue;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssistTreasureBoxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssistTreasureBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root its layout params and returns
    // the root. addView runs only for a true attachToParent, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_assist_treasure_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssistTreasureBoxBinding bind(@NonNull View rootView) {
    // The root itself serves as the container, so it is cast here instead of being searched for
    // among the children.
    ConstraintLayout clBoxContainer = (ConstraintLayout) rootView;

    // On a missing view, id holds the ID that was not found.
    int id;
    // id records each ID before its search. If tv_assist_value is the first absent view, id stays
    // R.id.tv_assist_value after the break, and tv_status is never looked up.
    missingId: {
      id = R.id.iv_box;
      ImageView ivBox = ViewBindings.findChildViewById(rootView, id);
      if (ivBox == null) {
        break missingId;
      }

      id = R.id.iv_box_bg;
      // The lookup returns this custom widget type directly. A view of another class under
      // iv_box_bg would fail at this assignment with ClassCastException.
      RoundCircleWithBorderImageView ivBoxBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBoxBg == null) {
        break missingId;
      }

      id = R.id.tv_assist_value;
      TextView tvAssistValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAssistValue == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // rootView and clBoxContainer are passed as the same object, filling both fields.
      return new ItemAssistTreasureBoxBinding((ConstraintLayout) rootView, clBoxContainer, ivBox,
          ivBoxBg, tvAssistValue, tvStatus);
    }
    // Maps the int ID to its resource name so the message names the view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
