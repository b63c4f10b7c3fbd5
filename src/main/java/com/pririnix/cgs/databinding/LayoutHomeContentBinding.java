/*
 * Binds the layout_home_content resource, whose root is a LinearLayout, to typed fields for ten
 * named children: one ConstraintLayout, three Guidelines, a Banner and five RoundImageView views.
 * inflate builds the view tree and hands it to bind. bind finds each child by id, stopping at the
 * first one missing, and then either builds the binding through the private constructor or throws
 * with that child's id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.youth.banner.Banner;

import win.regin.common.RoundImageView;

public final class LayoutHomeContentBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clBannerView;

  /**
   * A Guideline only takes part in ConstraintLayout positioning and draws nothing. It is still
   * required here, so removing one from the layout makes bind throw even if no code reads this
   * field.
   */
  @NonNull
  public final Guideline gl1;

  @NonNull
  public final Guideline gl2;

  @NonNull
  public final Guideline gl3;

  @NonNull
  public final Banner homeBanner;

  @NonNull
  public final RoundImageView ivAdLeft;

  @NonNull
  public final RoundImageView ivAdRight;

  @NonNull
  public final RoundImageView ivMiniAdLeft;

  @NonNull
  public final RoundImageView ivMiniAdRight;

  @NonNull
  public final RoundImageView ivMiniHalfCards;

  private LayoutHomeContentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBannerView, @NonNull Guideline gl1, @NonNull Guideline gl2,
      @NonNull Guideline gl3, @NonNull Banner homeBanner, @NonNull RoundImageView ivAdLeft,
      @NonNull RoundImageView ivAdRight, @NonNull RoundImageView ivMiniAdLeft,
      @NonNull RoundImageView ivMiniAdRight, @NonNull RoundImageView ivMiniHalfCards) {
    this.rootView = rootView;
    this.clBannerView = clBannerView;
    this.gl1 = gl1;
    this.gl2 = gl2;
    this.gl3 = gl3;
    this.homeBanner = homeBanner;
    this.ivAdLeft = ivAdLeft;
    this.ivAdRight = ivAdRight;
    this.ivMiniAdLeft = ivMiniAdLeft;
    this.ivMiniAdRight = ivMiniAdRight;
    this.ivMiniHalfCards = ivMiniHalfCards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no LayoutParams from its layout_ attributes until a caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHomeContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only reads parent to build LayoutParams, because false is always passed. When
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_home_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, because it is cast at the end. findChildViewById searches
   * only below rootView, never rootView itself.
   */
  @NonNull
  public static LayoutHomeContentBinding bind(@NonNull View rootView) {
    // Any required child that cannot be found breaks out to the error below with its id.
    int id;
    // Lookups run in this order and stop at the first miss. For example, with both gl2 and
    // homeBanner absent, only gl2 is reported.
    missingId: {
      id = R.id.clBannerView;
      ConstraintLayout clBannerView = ViewBindings.findChildViewById(rootView, id);
      if (clBannerView == null) {
        break missingId;
      }

      id = R.id.gl1;
      Guideline gl1 = ViewBindings.findChildViewById(rootView, id);
      if (gl1 == null) {
        break missingId;
      }

      id = R.id.gl2;
      Guideline gl2 = ViewBindings.findChildViewById(rootView, id);
      if (gl2 == null) {
        break missingId;
      }

      id = R.id.gl3;
      Guideline gl3 = ViewBindings.findChildViewById(rootView, id);
      if (gl3 == null) {
        break missingId;
      }

      id = R.id.homeBanner;
      Banner homeBanner = ViewBindings.findChildViewById(rootView, id);
      if (homeBanner == null) {
        break missingId;
      }

      id = R.id.ivAdLeft;
      RoundImageView ivAdLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivAdLeft == null) {
        break missingId;
      }

      id = R.id.ivAdRight;
      RoundImageView ivAdRight = ViewBindings.findChildViewById(rootView, id);
      if (ivAdRight == null) {
        break missingId;
      }

      id = R.id.ivMiniAdLeft;
      RoundImageView ivMiniAdLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniAdLeft == null) {
        break missingId;
      }

      id = R.id.ivMiniAdRight;
      RoundImageView ivMiniAdRight = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniAdRight == null) {
        break missingId;
      }

      id = R.id.ivMiniHalfCards;
      RoundImageView ivMiniHalfCards = ViewBindings.findChildViewById(rootView, id);
      if (ivMiniHalfCards == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded, so every constructor argument is non-null.
      return new LayoutHomeContentBinding((LinearLayout) rootView, clBannerView, gl1, gl2, gl3,
          homeBanner, ivAdLeft, ivAdRight, ivMiniAdLeft, ivMiniAdRight, ivMiniHalfCards);
    }
    // A missing child here means the layout resource and this class no longer match; it does not
    // mean a caller passed null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
