/*
 * Binds the layout_ex_point_fish_layout layout, whose root must be a LinearLayout with three
 * required descendant TextViews. The inflate overloads build the tree and hand its root to bind.
 * bind resolves the IDs tv_ex_cookiePrice, tv_ex_energyPrice and tv_ex_glodPrice in that order and
 * returns a binding only when all three resolve.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutExPointFishLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvExCookiePrice;

  @NonNull
  public final TextView tvExEnergyPrice;

  @NonNull
  public final TextView tvExGlodPrice;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private LayoutExPointFishLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvExCookiePrice, @NonNull TextView tvExEnergyPrice,
      @NonNull TextView tvExGlodPrice) {
    this.rootView = rootView;
    this.tvExCookiePrice = tvExCookiePrice;
    this.tvExEnergyPrice = tvExEnergyPrice;
    this.tvExGlodPrice = tvExGlodPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExPointFishLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutExPointFishLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the layout's own root, and the parent, if given,
    // only provides LayoutParams. If attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.layout_ex_point_fish_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutExPointFishLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it at the missing ID. If only
    // tv_ex_energyPrice is absent, the message names it.
    missingId: {
      id = R.id.tv_ex_cookiePrice;
      TextView tvExCookiePrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExCookiePrice == null) {
        break missingId;
      }

      id = R.id.tv_ex_energyPrice;
      TextView tvExEnergyPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExEnergyPrice == null) {
        break missingId;
      }

      id = R.id.tv_ex_glodPrice;
      TextView tvExGlodPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExGlodPrice == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException after all
      // three children were found.
      return new LayoutExPointFishLayoutBinding((LinearLayout) rootView, tvExCookiePrice,
          tvExEnergyPrice, tvExGlodPrice);
    }
    // Builds the message from the full resource name and throws NullPointerException instead of
    // returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
