/*
 * Binds the dialog_achieve_center layout: a ConstraintLayout root holding a Banner, two ImageViews
 * and a RecyclerView, each exposed as a public final field. Both inflate overloads inflate the
 * root without attaching it, add it to the parent only when asked, and hand it to bind. bind looks
 * up the four children in a fixed order and either builds the binding or throws. The constructor
 * is private, so a binding can only be obtained through inflate or bind.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.youth.banner.Banner;

public final class DialogAchieveCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner achiDialogBanner;

  @NonNull
  public final ImageView achieveDialogBg;

  @NonNull
  public final ImageView achieveDialogClose;

  @NonNull
  public final RecyclerView achieveIndicator;

  private DialogAchieveCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner achiDialogBanner, @NonNull ImageView achieveDialogBg,
      @NonNull ImageView achieveDialogClose, @NonNull RecyclerView achieveIndicator) {
    this.rootView = rootView;
    this.achiDialogBanner = achiDialogBanner;
    this.achieveDialogBg = achieveDialogBg;
    this.achieveDialogClose = achieveDialogClose;
    this.achieveIndicator = achieveIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAchieveCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root gets no parent layout parameters and is not added
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAchieveCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The root is added by addView only after
    // inflation, and that path needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_achieve_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAchieveCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it holds the ID of the first view
      // not found. If both the banner and the close button are missing, only the banner's ID is
      // reported.
      id = R.id.achiDialogBanner;
      Banner achiDialogBanner = ViewBindings.findChildViewById(rootView, id);
      if (achiDialogBanner == null) {
        break missingId;
      }

      id = R.id.achieveDialogBg;
      ImageView achieveDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (achieveDialogBg == null) {
        break missingId;
      }

      id = R.id.achieveDialogClose;
      ImageView achieveDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (achieveDialogClose == null) {
        break missingId;
      }

      id = R.id.achieveIndicator;
      RecyclerView achieveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (achieveIndicator == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException rather than the missing-view exception.
      return new DialogAchieveCenterBinding((ConstraintLayout) rootView, achiDialogBanner,
          achieveDialogBg, achieveDialogClose, achieveIndicator);
    }
    // getResourceName turns the numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
