/*
 * Binds the item_protect_button layout, whose ConstraintLayout root also serves as the containerBg
 * field, so the lock button image is the only lookup. inflate creates the tree and may attach it,
 * then bind either returns the binding or throws when iv_lock_button is not found.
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

public final class ItemProtectButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, because bind assigns both from the one root view.
   */
  @NonNull
  public final ConstraintLayout containerBg;

  @NonNull
  public final ImageView ivLockButton;

  private ItemProtectButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerBg, @NonNull ImageView ivLockButton) {
    this.rootView = rootView;
    this.containerBg = containerBg;
    this.ivLockButton = ivLockButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProtectButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProtectButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind always receives this layout's root. Attaching is
    // done below on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_protect_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProtectButtonBinding bind(@NonNull View rootView) {
    // The root view doubles as containerBg; only the lock button is looked up.
    int id;
    missingId: {
      // This cast runs before the lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than with the missing-view error.
      ConstraintLayout containerBg = (ConstraintLayout) rootView;

      id = R.id.iv_lock_button;
      ImageView ivLockButton = ViewBindings.findChildViewById(rootView, id);
      if (ivLockButton == null) {
        break missingId;
      }

      return new ItemProtectButtonBinding((ConstraintLayout) rootView, containerBg, ivLockButton);
    }
    // Only a failed iv_lock_button lookup leads here, so id always holds that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
