/*
 * Gives typed access to the views of the item_pay_dialog_recy_yifan layout, which has the same
 * views as item_pay_dialog_recy plus a view with ID line. bind finds seven descendants by ID and
 * reuses the root as payCard. It either returns a complete binding or throws on the first missing
 * ID.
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

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleSelectCheckView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPayDialogRecyYifanBinding implements ViewBinding {
  /**
   * The layout root, cast by bind. It is the same object stored in payCard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleConstraintLayout clItem;

  /**
   * Held as a plain View, so bind applies no cast and accepts any view type carrying the line ID.
   */
  @NonNull
  public final View line;

  @NonNull
  public final TextView noobTipsTv;

  @NonNull
  public final ConstraintLayout payCard;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView payName;

  @NonNull
  public final TextView payNum;

  @NonNull
  public final SimpleSelectCheckView paySelectView;

  /**
   * Private so that only bind, once every lookup has succeeded, can create an instance.
   */
  private ItemPayDialogRecyYifanBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleConstraintLayout clItem, @NonNull View line, @NonNull TextView noobTipsTv,
      @NonNull ConstraintLayout payCard, @NonNull ImageView payIcon, @NonNull TextView payName,
      @NonNull TextView payNum, @NonNull SimpleSelectCheckView paySelectView) {
    this.rootView = rootView;
    this.clItem = clItem;
    this.line = line;
    this.noobTipsTv = noobTipsTv;
    this.payCard = payCard;
    this.payIcon = payIcon;
    this.payName = payName;
    this.payNum = payNum;
    this.paySelectView = paySelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root is inflated without layout parameters from a container.
   */
  @NonNull
  public static ItemPayDialogRecyYifanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false during inflation. When attachToParent is true the root is added
   * afterwards, and parent must be non-null.
   */
  @NonNull
  public static ItemPayDialogRecyYifanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_dialog_recy_yifan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants for each ID in a fixed order and stops at the first that is
   * absent.
   */
  @NonNull
  public static ItemPayDialogRecyYifanBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and leads to the exception, with id naming the
    // failed lookup.
    missingId: {
      id = R.id.clItem;
      SleConstraintLayout clItem = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.noobTipsTv;
      TextView noobTipsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noobTipsTv == null) {
        break missingId;
      }

      // No lookup happens here, because payCard is the root itself. id keeps the previous value,
      // noobTipsTv, and a root of the wrong type throws ClassCastException at this cast.
      ConstraintLayout payCard = (ConstraintLayout) rootView;

      id = R.id.payIcon;
      ImageView payIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (payIcon == null) {
        break missingId;
      }

      id = R.id.payName;
      TextView payName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payName == null) {
        break missingId;
      }

      id = R.id.payNum;
      TextView payNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (payNum == null) {
        break missingId;
      }

      id = R.id.paySelectView;
      SimpleSelectCheckView paySelectView = (SimpleSelectCheckView) ViewBindings.findChildViewById(rootView, id);
      if (paySelectView == null) {
        break missingId;
      }

      // All seven views were found, so every field of the new binding is non-null.
      return new ItemPayDialogRecyYifanBinding((ConstraintLayout) rootView, clItem, line,
          noobTipsTv, payCard, payIcon, payName, payNum, paySelectView);
    }
    // Only the first missing ID is named. For example, if both line and payNum are absent, the
    // message reports line, because it is looked up first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
