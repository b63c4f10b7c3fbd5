/*
 * Wraps the item_raffle_list layout so callers reach its views through typed fields instead of
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind, which
 * can also be called directly on a root inflated elsewhere. bind looks up each required child by
 * id, casts it, and hands everything to the private constructor. If any of the seven child lookups
 * returns null, bind throws a NullPointerException naming that id, so a binding object exists only
 * when every field holds a view.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRaffleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView: bind casts the root itself rather than searching for a
   * child, so this field is the public handle on the root layout.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CardView cvItem;

  @NonNull
  public final RoundCircleWithBorderImageView ivImage;

  @NonNull
  public final ProgressBar pbProgressBar;

  @NonNull
  public final TextView tvGoTarget;

  @NonNull
  public final TextView tvProgressDes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTitleBg;

  /**
   * Private, so instances come only from bind, which passes a non-null view for every argument.
   */
  private ItemRaffleListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout container,
      @NonNull CardView cvItem, @NonNull RoundCircleWithBorderImageView ivImage,
      @NonNull ProgressBar pbProgressBar, @NonNull TextView tvGoTarget,
      @NonNull TextView tvProgressDes, @NonNull TextView tvTitle, @NonNull View vTitleBg) {
    this.rootView = rootView;
    this.container = container;
    this.cvItem = cvItem;
    this.ivImage = ivImage;
    this.pbProgressBar = pbProgressBar;
    this.tvGoTarget = tvGoTarget;
    this.tvProgressDes = tvProgressDes;
    this.tvTitle = tvTitle;
    this.vTitleBg = vTitleBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no ViewGroup to build LayoutParams from, so width and
    // height set on the layout's root element are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the root gets LayoutParams of the right type, but never lets the inflater
    // attach it; attaching is done below so the returned view is the item root and not the parent.
    View root = inflater.inflate(R.layout.item_raffle_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view is reported by its resource name.
    int id;
    missingId: {
      // Casting the root comes before any lookup, so a layout whose root is another class fails
      // here with a ClassCastException rather than the missing-view exception.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.cvItem;
      CardView cvItem = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (cvItem == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundCircleWithBorderImageView ivImage =
          (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.pb_progressBar;
      ProgressBar pbProgressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (pbProgressBar == null) {
        break missingId;
      }

      id = R.id.tv_go_target;
      TextView tvGoTarget = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoTarget == null) {
        break missingId;
      }

      id = R.id.tv_progress_des;
      TextView tvProgressDes = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDes == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_title_bg;
      View vTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBg == null) {
        break missingId;
      }

      return new ItemRaffleListBinding((ConstraintLayout) rootView, container, cvItem, ivImage,
          pbProgressBar, tvGoTarget, tvProgressDes, tvTitle, vTitleBg);
    }
    // Reached only through a break, with id holding the first lookup that returned null;
    // getResourceName turns that integer into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
