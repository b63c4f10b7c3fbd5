/*
 * Holds typed references to the views of layout_balance, whose root is a LinearLayout and whose
 * descendants include three ConstraintLayouts, six ImageViews and three TextViews. inflate creates
 * the tree and passes its root to bind. bind resolves those twelve views by id and also reuses the
 * root itself as the content field. A binding is built only when all twelve lookups succeed;
 * otherwise bind throws with the name of the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutBalanceBinding implements ViewBinding {
  /**
   * The same object as content; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBalance;

  @NonNull
  public final ConstraintLayout clCookie;

  @NonNull
  public final ConstraintLayout clEnergy;

  /**
   * Not looked up by id: bind assigns the root view itself here, so content and getRoot() are the
   * same object in every instance.
   */
  @NonNull
  public final LinearLayout content;

  @NonNull
  public final ImageView ivBalanceBg;

  @NonNull
  public final ImageView ivBalancePlus;

  @NonNull
  public final ImageView ivCookieBg;

  @NonNull
  public final ImageView ivCookiePlus;

  @NonNull
  public final ImageView ivEnergyBg;

  @NonNull
  public final ImageView ivEnergyPlus;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvCookie;

  @NonNull
  public final TextView tvEnergy;

  /**
   * Private, so instances come only from bind, after each lookup has returned a non-null view.
   */
  private LayoutBalanceBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBalance, @NonNull ConstraintLayout clCookie,
      @NonNull ConstraintLayout clEnergy, @NonNull LinearLayout content,
      @NonNull ImageView ivBalanceBg, @NonNull ImageView ivBalancePlus,
      @NonNull ImageView ivCookieBg, @NonNull ImageView ivCookiePlus,
      @NonNull ImageView ivEnergyBg, @NonNull ImageView ivEnergyPlus,
      @NonNull TextView tvBalance, @NonNull TextView tvCookie, @NonNull TextView tvEnergy) {
    this.rootView = rootView;
    this.clBalance = clBalance;
    this.clCookie = clCookie;
    this.clEnergy = clEnergy;
    this.content = content;
    this.ivBalanceBg = ivBalanceBg;
    this.ivBalancePlus = ivBalancePlus;
    this.ivCookieBg = ivCookieBg;
    this.ivCookiePlus = ivCookiePlus;
    this.ivEnergyBg = ivEnergyBg;
    this.ivEnergyPlus = ivEnergyPlus;
    this.tvBalance = tvBalance;
    this.tvCookie = tvCookie;
    this.tvEnergy = tvEnergy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root and not the parent, which
    // bind relies on. The parent is used only for layout params.
    View root = inflater.inflate(R.layout.layout_balance, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBalanceBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still set to the failing id. The constructor
    // call is skipped, and the error path runs.
    missingId: {
      id = R.id.clBalance;
      ConstraintLayout clBalance = ViewBindings.findChildViewById(rootView, id);
      if (clBalance == null) {
        break missingId;
      }

      id = R.id.clCookie;
      ConstraintLayout clCookie = ViewBindings.findChildViewById(rootView, id);
      if (clCookie == null) {
        break missingId;
      }

      id = R.id.clEnergy;
      ConstraintLayout clEnergy = ViewBindings.findChildViewById(rootView, id);
      if (clEnergy == null) {
        break missingId;
      }

      // No lookup or null check here: content is the root cast to LinearLayout, which throws
      // ClassCastException for another view type. Because this cast runs after three lookups, a
      // wrongly typed root that also lacks clBalance reports the missing id instead.
      LinearLayout content = (LinearLayout) rootView;

      id = R.id.iv_balance_bg;
      ImageView ivBalanceBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBalanceBg == null) {
        break missingId;
      }

      id = R.id.iv_balance_plus;
      ImageView ivBalancePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivBalancePlus == null) {
        break missingId;
      }

      id = R.id.iv_cookie_bg;
      ImageView ivCookieBg = ViewBindings.findChildViewById(rootView, id);
      if (ivCookieBg == null) {
        break missingId;
      }

      id = R.id.iv_cookie_plus;
      ImageView ivCookiePlus = ViewBindings.findChildViewById(rootView, id);
      if (ivCookiePlus == null) {
        break missingId;
      }

      id = R.id.iv_energy_bg;
      ImageView ivEnergyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyBg == null) {
        break missingId;
      }

      id = R.id.iv_energy_plus;
      ImageView ivEnergyPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivEnergyPlus == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_cookie;
      TextView tvCookie = ViewBindings.findChildViewById(rootView, id);
      if (tvCookie == null) {
        break missingId;
      }

      id = R.id.tv_energy;
      TextView tvEnergy = ViewBindings.findChildViewById(rootView, id);
      if (tvEnergy == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as content.
      return new LayoutBalanceBinding((LinearLayout) rootView, clBalance, clCookie, clEnergy,
          content, ivBalanceBg, ivBalancePlus, ivCookieBg, ivCookiePlus, ivEnergyBg, ivEnergyPlus,
          tvBalance, tvCookie, tvEnergy);
    }
    // Converts the failing id into its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
