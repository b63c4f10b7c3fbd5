/*
 * Binds the item_addphoto layout: a ConstraintLayout root that is also exposed as
 * itemAddPhotoRootview, and one RecyclerView child, rv_photo. The inflate overloads feed bind.
 * bind needs only one lookup, so it throws directly instead of using a labeled block.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAddphotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as the root returned by getRoot, obtained by casting rootView rather than by a
   * child lookup.
   */
  @NonNull
  public final ConstraintLayout itemAddPhotoRootview;

  @NonNull
  public final RecyclerView rvPhoto;

  private ItemAddphotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemAddPhotoRootview, @NonNull RecyclerView rvPhoto) {
    this.rootView = rootView;
    this.itemAddPhotoRootview = itemAddPhotoRootview;
    this.rvPhoto = rvPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddphotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddphotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_addphoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddphotoBinding bind(@NonNull View rootView) {
    // Both this field and rootView refer to one view, so the cast fails with ClassCastException if
    // the root is not a ConstraintLayout.
    ConstraintLayout itemAddPhotoRootview = (ConstraintLayout) rootView;

    int id = R.id.rv_photo;
    RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
    // rv_photo is the only required child, so its absence is reported immediately with the
    // resource name of its ID.
    if (rvPhoto == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ItemAddphotoBinding((ConstraintLayout) rootView, itemAddPhotoRootview, rvPhoto);
  }
}
