/*
 * Binds the three badge and label images of the layout_gacha_label layout to final fields on one
 * object. inflate produces the tree and bind fills the fields, throwing a NullPointerException
 * that names the first missing id if any of the three is absent, so a returned instance never
 * holds null.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutGachaLabelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBadgeNew;

  @NonNull
  public final ImageView ivBadgeReserve;

  @NonNull
  public final ImageView ivMachineCollectLabel;

  private LayoutGachaLabelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBadgeNew, @NonNull ImageView ivBadgeReserve,
      @NonNull ImageView ivMachineCollectLabel) {
    this.rootView = rootView;
    this.ivBadgeNew = ivBadgeNew;
    this.ivBadgeReserve = ivBadgeReserve;
    this.ivMachineCollectLabel = ivMachineCollectLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGachaLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGachaLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned even when a parent is given, because attaching is done
    // separately below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.layout_gacha_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGachaLabelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in the order new badge, reserve badge, collect label; the first one not found
    // ends the block and is the one named in the exception.
    missingId: {
      id = R.id.iv_badge_new;
      ImageView ivBadgeNew = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeNew == null) {
        break missingId;
      }

      id = R.id.iv_badge_reserve;
      ImageView ivBadgeReserve = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeReserve == null) {
        break missingId;
      }

      id = R.id.iv_machine_collect_label;
      ImageView ivMachineCollectLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivMachineCollectLabel == null) {
        break missingId;
      }

      // The cast assumes the bound root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view exception.
      return new LayoutGachaLabelBinding((ConstraintLayout) rootView, ivBadgeNew, ivBadgeReserve,
          ivMachineCollectLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
