/*
 * Maps the required child views of the activity_about_app layout, four text views and one card,
 * onto public final fields. inflate creates the view tree and delegates to bind. bind resolves
 * each ID in turn and aborts at the first absent one with a NullPointerException naming it, so
 * only a complete set reaches the private constructor.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

/**
 * ViewBinding for activity_about_app
 */
public final class ActivityAboutAppBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aboutTv;

  @NonNull
  public final CardView aboutlayout;

  @NonNull
  public final TextView beianTv;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvChannelType;

  private ActivityAboutAppBinding(@NonNull ConstraintLayout rootView, @NonNull TextView aboutTv,
      @NonNull CardView aboutlayout, @NonNull TextView beianTv, @NonNull TextView tv1,
      @NonNull TextView tvChannelType) {
    this.rootView = rootView;
    this.aboutTv = aboutTv;
    this.aboutlayout = aboutlayout;
    this.beianTv = beianTv;
    this.tv1 = tv1;
    this.tvChannelType = tvChannelType;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build LayoutParams from it; attaching
    // is left to the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_about_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutAppBinding bind(@NonNull View rootView) {
    // Each lookup first stores its ID in id, and the code after the labelled block reads it to
    // build the error text.
    int id;
    missingId: {
      id = R.id.aboutTv;
      TextView aboutTv = ViewBindings.findChildViewById(rootView, id);
      if (aboutTv == null) {
        break missingId;
      }

      id = R.id.aboutlayout;
      CardView aboutlayout = ViewBindings.findChildViewById(rootView, id);
      if (aboutlayout == null) {
        break missingId;
      }

      id = R.id.beianTv;
      TextView beianTv = ViewBindings.findChildViewById(rootView, id);
      if (beianTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tvChannelType;
      TextView tvChannelType = ViewBindings.findChildViewById(rootView, id);
      if (tvChannelType == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null; the root is cast to
      // ConstraintLayout, so a different root type throws a ClassCastException.
      return new ActivityAboutAppBinding((ConstraintLayout) rootView, aboutTv, aboutlayout,
          beianTv, tv1, tvChannelType);
    }
    // Example: with tvChannelType absent, the first four lookups succeed, the fifth breaks out,
    // and the thrown message names tvChannelType's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
