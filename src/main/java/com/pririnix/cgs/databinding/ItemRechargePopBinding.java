/*
 * Binds item_recharge_pop: a plain View named bottomLine, an ImageView payIcon, a TextView payName
 * and a SelectCheckView paySelectView, all under a ConstraintLayout root. inflate builds the tree
 * and passes it to bind. bind finds the four children in that order, then builds the binding or
 * throws a NullPointerException naming the first id it could not find.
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
import com.pririnix.cgs.widget.SelectCheckView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRechargePopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so bind applies no cast to it and accepts any view class the layout places
   * under bottom_line.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView payName;

  /**
   * SelectCheckView comes from this project's widget package; bind casts the found view to it, so
   * the layout must declare that class or a subclass.
   */
  @NonNull
  public final SelectCheckView paySelectView;

  private ItemRechargePopBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView payIcon, @NonNull TextView payName,
      @NonNull SelectCheckView paySelectView) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.payIcon = payIcon;
    this.payName = payName;
    this.paySelectView = paySelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargePopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargePopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's LayoutParams; attaching, when asked for, is done by
    // the addView call below.
    View root = inflater.inflate(R.layout.item_recharge_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargePopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.bottom_line;
      // Unlike the other lookups, this result is used as a plain View, so only a missing id can
      // make this step fail.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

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

      id = R.id.paySelectView;
      SelectCheckView paySelectView =
          (SelectCheckView) ViewBindings.findChildViewById(rootView, id);
      if (paySelectView == null) {
        break missingId;
      }

      return new ItemRechargePopBinding((ConstraintLayout) rootView, bottomLine, payIcon, payName,
          paySelectView);
    }
    // For example, if payName is absent, id is R.id.payName here, and paySelectView has not been
    // searched yet.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
