/*
 * Binds item_black_list, a ConstraintLayout root exposed both through getRoot and as container,
 * with three required children. The children are a CircleImageView avatar, a plain View and a
 * TextView name. Either inflate overload leads to bind. bind reuses the root as container, then
 * resolves the three children in order. It returns an instance only when all three are found.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;


import win.regin.common.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemBlackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same view as the root, taken in bind by casting rather than by lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final CircleImageView ivAvatar;

  @NonNull
  public final View lineGe;

  @NonNull
  public final TextView tvName;

  private ItemBlackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull CircleImageView ivAvatar, @NonNull View lineGe,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.lineGe = lineGe;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBlackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params without the inflater attaching the root. addView is called
    // separately when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_black_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBlackListBinding bind(@NonNull View rootView) {
    // The cast ties this binding to a ConstraintLayout root; any other root type throws
    // ClassCastException.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // On a missing view, id holds the ID that was not found.
    int id;
    // id is set before each search, so a break keeps the ID of the first missing child. If only
    // tv_name is absent, the thrown message names tv_name.
    missingId: {
      id = R.id.iv_avatar;
      CircleImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Bound as a plain View, so no widget-specific type is required for line_ge.
      id = R.id.line_ge;
      View lineGe = ViewBindings.findChildViewById(rootView, id);
      if (lineGe == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // Reached only when all three lookups return views. rootView and container fill two fields
      // with the same object.
      return new ItemBlackListBinding((ConstraintLayout) rootView, container, ivAvatar, lineGe,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
