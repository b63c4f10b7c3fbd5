/*
 * Binds the item_photo_add layout: bind resolves a SleTextButton with id bg and an ImageView with
 * id iv_add_photo, then builds the binding. The root itself is exposed twice, through getRoot and
 * as slLayout.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemPhotoAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton bg;

  @NonNull
  public final ImageView ivAddPhoto;

  /**
   * Refers to the root rather than a child; it is the same object as the private rootView.
   */
  @NonNull
  public final ConstraintLayout slLayout;

  private ItemPhotoAddBinding(@NonNull ConstraintLayout rootView, @NonNull SleTextButton bg,
      @NonNull ImageView ivAddPhoto, @NonNull ConstraintLayout slLayout) {
    this.rootView = rootView;
    this.bg = bg;
    this.ivAddPhoto = ivAddPhoto;
    this.slLayout = slLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. With attachToParent true,
    // parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_photo_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoAddBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bg;
      SleTextButton bg = ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.iv_add_photo;
      ImageView ivAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivAddPhoto == null) {
        break missingId;
      }

      // findChildViewById searches only below the root, so the root cannot be found by its own id;
      // it is taken by a cast instead, which throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout slLayout = (ConstraintLayout) rootView;

      return new ItemPhotoAddBinding((ConstraintLayout) rootView, bg, ivAddPhoto, slLayout);
    }
    // For instance, if bg is found but iv_add_photo is not, id still holds R.id.iv_add_photo, and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
