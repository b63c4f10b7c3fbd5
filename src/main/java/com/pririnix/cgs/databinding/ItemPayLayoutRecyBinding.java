/*
 * Gives typed access to the four child views of the item_pay_layout_recy layout. The inflate
 * overloads build the tree and pass its root to bind. bind looks up each ID in turn and returns a
 * binding only when all four are present, otherwise it throws naming the first one missing.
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

public final class ItemPayLayoutRecyBinding implements ViewBinding {
  /**
   * The inflated root, which bind casts to ConstraintLayout. getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View payBottomLine;

  @NonNull
  public final ImageView payIcon;

  @NonNull
  public final TextView payName;

  @NonNull
  public final SelectCheckView paySelectView;

  /**
   * Private so that instances exist only after bind has found every view.
   */
  private ItemPayLayoutRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View payBottomLine, @NonNull ImageView payIcon, @NonNull TextView payName,
      @NonNull SelectCheckView paySelectView) {
    this.rootView = rootView;
    this.payBottomLine = payBottomLine;
    this.payIcon = payIcon;
    this.payName = payName;
    this.paySelectView = paySelectView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflating without a parent leaves the root without container layout parameters.
   */
  @NonNull
  public static ItemPayLayoutRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is attached manually, and only when attachToParent is true. parent must then be
   * non-null because addView is called on it.
   */
  @NonNull
  public static ItemPayLayoutRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_layout_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If the root is not a ConstraintLayout, the cast in the return throws ClassCastException after
   * all four lookups pass.
   */
  @NonNull
  public static ItemPayLayoutRecyBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.payBottomLine;
      // payBottomLine is kept as a plain View, so no cast is applied and any view type with this
      // ID passes.
      View payBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (payBottomLine == null) {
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
      SelectCheckView paySelectView = (SelectCheckView) ViewBindings.findChildViewById(rootView, id);
      if (paySelectView == null) {
        break missingId;
      }

      // Reached only when all four lookups returned non-null.
      return new ItemPayLayoutRecyBinding((ConstraintLayout) rootView, payBottomLine, payIcon,
          payName, paySelectView);
    }
    // id holds the first ID that failed. getResourceName gives its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
