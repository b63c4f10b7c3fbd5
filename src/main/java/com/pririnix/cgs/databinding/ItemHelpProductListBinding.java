/*
 * Turns the help-product list item layout into an object with typed references to four child
 * views: a LinearLayout, an ImageView, a ProgressBar and a TextView. inflate builds the tree from
 * R.layout.item_help_product_list and calls bind. bind resolves each child in a fixed order and
 * throws on the first one missing, so a returned binding holds all four.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class ItemHelpProductListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout eggGuestLayout;

  @NonNull
  public final ImageView ivTip;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvHelpValue;

  private ItemHelpProductListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout eggGuestLayout, @NonNull ImageView ivTip,
      @NonNull ProgressBar pbProgressBar, @NonNull TextView tvHelpValue) {
    this.rootView = rootView;
    this.eggGuestLayout = eggGuestLayout;
    this.ivTip = ivTip;
    this.pbProgressBar = pbProgressBar;
    this.tvHelpValue = tvHelpValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHelpProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHelpProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the addView below does the attaching, and only
    // when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_help_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHelpProductListBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      // These ids use underscore names such as egg_guest_layout and pb_progressBar while the
      // fields are camel case, and the layout must declare exactly these ids or bind throws.
      id = R.id.egg_guest_layout;
      LinearLayout eggGuestLayout = ViewBindings.findChildViewById(rootView, id);
      if (eggGuestLayout == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      ImageView ivTip = ViewBindings.findChildViewById(rootView, id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_help_value;
      TextView tvHelpValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHelpValue == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException after
      // all four lookups have succeeded.
      return new ItemHelpProductListBinding((ConstraintLayout) rootView, eggGuestLayout, ivTip,
          pbProgressBar, tvHelpValue);
    }
    // id still holds the last id tried, so the message names the first view not found; for
    // example, if only tv_help_value is absent, the message ends in id/tv_help_value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
