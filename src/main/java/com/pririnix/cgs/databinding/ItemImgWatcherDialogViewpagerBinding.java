/*
 * Turns R.layout.item_img_watcher_dialog_viewpager into an object holding its ConstraintLayout
 * root and one PhotoView with id imgWatcherDialog. inflate builds the tree and calls bind, which
 * throws naming that id if the PhotoView is missing, so a returned binding always holds both
 * views.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.lxj.xpopup.photoview.PhotoView;

public final class ItemImgWatcherDialogViewpagerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The only child this class exposes; it is looked up once in bind and is never searched for
   * again.
   */
  @NonNull
  public final PhotoView imgWatcherDialog;

  private ItemImgWatcherDialogViewpagerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView imgWatcherDialog) {
    this.rootView = rootView;
    this.imgWatcherDialog = imgWatcherDialog;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImgWatcherDialogViewpagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImgWatcherDialogViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used for layout params only; the addView below attaches the view when
    // attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_img_watcher_dialog_viewpager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImgWatcherDialogViewpagerBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.imgWatcherDialog;
      // A view under imgWatcherDialog that is not a PhotoView fails with ClassCastException here
      // instead of leading to the null branch.
      PhotoView imgWatcherDialog = ViewBindings.findChildViewById(rootView, id);
      if (imgWatcherDialog == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemImgWatcherDialogViewpagerBinding((ConstraintLayout) rootView,
          imgWatcherDialog);
    }
    // With a single lookup, the message here always names id/imgWatcherDialog.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
