/*
 * Gives typed access to the views of the item_pay_dialog_recy layout. bind looks up six descendant
 * views by ID and reuses the root itself as payCard. An instance is created only if all six
 * lookups succeed.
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

public final class ItemPayDialogRecyBinding implements ViewBinding {
  /**
   * The inflated root, cast to ConstraintLayout by bind. It is the same object as payCard.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleConstraintLayout clItem;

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
   * Private so that instances come only from bind, after every lookup has passed.
   */
  private ItemPayDialogRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleConstraintLayout clItem, @NonNull TextView noobTipsTv,
      @NonNull ConstraintLayout payCard, @NonNull ImageView payIcon, @NonNull TextView payName,
      @NonNull TextView payNum, @NonNull SimpleSelectCheckView paySelectView) {
    this.rootView = rootView;
    this.clItem = clItem;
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
   * Inflates detached, so the root carries no layout parameters from a container.
   */
  @NonNull
  public static ItemPayDialogRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root is added only when attachToParent is true, and
   * parent must then be non-null for addView.
   */
  @NonNull
  public static ItemPayDialogRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_dialog_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, and only the first missing ID is reported.
   */
  @NonNull
  public static ItemPayDialogRecyBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a missing view can be reported by name.
    int id;
    // A break from this block reaches the error path with id holding the ID that was not found.
    missingId: {
      id = R.id.clItem;
      SleConstraintLayout clItem = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clItem == null) {
        break missingId;
      }

      id = R.id.noobTipsTv;
      TextView noobTipsTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noobTipsTv == null) {
        break missingId;
      }

      // payCard is the root itself rather than a looked-up child, so id is not updated here. A
      // root that is not a ConstraintLayout throws ClassCastException at this cast, before the
      // remaining lookups run.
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

      // Reached only when all six lookups returned non-null, so every constructor argument
      // satisfies its NonNull annotation.
      return new ItemPayDialogRecyBinding((ConstraintLayout) rootView, clItem, noobTipsTv,
          payCard, payIcon, payName, payNum, paySelectView);
    }
    // getResourceName converts the failing ID into its package:id/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
