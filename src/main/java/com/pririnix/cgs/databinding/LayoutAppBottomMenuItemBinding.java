/*
 * Holds typed references to the five child views of layout_app_bottom_menu_item under a
 * ConstraintLayout root: three ImageViews, a TextView and a FrameLayout. Either inflate overload
 * ends in bind. bind resolves all five views by id in field order and builds the binding only when
 * each is found; otherwise it throws with the name of the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutAppBottomMenuItemBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot. It is set only by bind's cast, so a root that is not
   * a ConstraintLayout never yields a binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bottomMenuItemIvSelected;

  @NonNull
  public final ImageView bottomMenuItemIvUnselected;

  @NonNull
  public final TextView bottomMenuItemTv;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final ImageView unread;

  private LayoutAppBottomMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bottomMenuItemIvSelected, @NonNull ImageView bottomMenuItemIvUnselected,
      @NonNull TextView bottomMenuItemTv, @NonNull FrameLayout flBottom,
      @NonNull ImageView unread) {
    this.rootView = rootView;
    this.bottomMenuItemIvSelected = bottomMenuItemIvSelected;
    this.bottomMenuItemIvUnselected = bottomMenuItemIvUnselected;
    this.bottomMenuItemTv = bottomMenuItemTv;
    this.flBottom = flBottom;
    this.unread = unread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAppBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAppBottomMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the item's own root, which bind
    // expects. The parent still provides layout params, and addView below does the attaching when
    // asked.
    View root = inflater.inflate(R.layout.layout_app_bottom_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAppBottomMenuItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Some id constants keep the layout's spelling, such as bottomMenuItemIv_selected and
    // fl_bottom, while the fields use camel case. A rename must change both the id constant and
    // the layout.
    missingId: {
      id = R.id.bottomMenuItemIv_selected;
      ImageView bottomMenuItemIvSelected = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuItemIvSelected == null) {
        break missingId;
      }

      id = R.id.bottomMenuItemIv_unselected;
      ImageView bottomMenuItemIvUnselected = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuItemIvUnselected == null) {
        break missingId;
      }

      id = R.id.bottomMenuItemTv;
      TextView bottomMenuItemTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomMenuItemTv == null) {
        break missingId;
      }

      id = R.id.fl_bottom;
      FrameLayout flBottom = ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.unread;
      ImageView unread = ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      // Reached only after all five lookups returned non-null views. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new LayoutAppBottomMenuItemBinding((ConstraintLayout) rootView,
          bottomMenuItemIvSelected, bottomMenuItemIvUnselected, bottomMenuItemTv, flBottom, unread);
    }
    // Turns the id left by the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
