/*
 * Binds the item_photo_preview_publish layout. Two RoundImageView children, iv_delete and
 * iv_photo, are looked up by id, and the ConstraintLayout root doubles as photoContainer. Both
 * inflate overloads end in bind, which also accepts a tree inflated elsewhere if it has these ids.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import win.regin.common.RoundImageView;

public final class ItemPhotoPreviewPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view carrying this id but of another class fails the generic cast in bind with
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivDelete;

  @NonNull
  public final RoundImageView ivPhoto;

  /**
   * Not looked up: it is the root itself, the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout photoContainer;

  private ItemPhotoPreviewPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivDelete, @NonNull RoundImageView ivPhoto,
      @NonNull ConstraintLayout photoContainer) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivPhoto = ivPhoto;
    this.photoContainer = photoContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoPreviewPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and does not attach, so the root gets no LayoutParams until a caller adds
    // it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoPreviewPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as this layout's root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_photo_preview_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoPreviewPublishBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_delete;
      RoundImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      RoundImageView ivPhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPhoto == null) {
        break missingId;
      }

      // The root cannot be found by findChildViewById, which looks only at descendants, so it is
      // cast directly.
      ConstraintLayout photoContainer = (ConstraintLayout) rootView;

      return new ItemPhotoPreviewPublishBinding((ConstraintLayout) rootView, ivDelete, ivPhoto,
          photoContainer);
    }
    // Order matters: if iv_delete is missing, iv_photo is never checked, and the message names
    // iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
