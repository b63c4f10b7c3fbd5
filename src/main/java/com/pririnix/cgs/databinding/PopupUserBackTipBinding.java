/*
 * Binds the user-back tip popup layout, giving typed access to its ConstraintLayout root and three
 * children, one held as a plain View and two as ImageViews. inflate builds the layout and hands
 * the root to bind, which looks each child up and throws before construction if any is absent.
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

public final class PopupUserBackTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View imgposi;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView topimg;

  private PopupUserBackTipBinding(@NonNull ConstraintLayout rootView, @NonNull View imgposi,
      @NonNull ImageView ivClose, @NonNull ImageView topimg) {
    this.rootView = rootView;
    this.imgposi = imgposi;
    this.ivClose = ivClose;
    this.topimg = topimg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupUserBackTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupUserBackTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_user_back_tip, parent, false);
    // Needs a non-null parent when attachToParent is true; the view is added only after inflating
    // with attachToRoot false, so bind receives the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupUserBackTipBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Each break keeps the failing id in id for the message after the block.
    missingId: {
      id = R.id.imgposi;
      View imgposi = ViewBindings.findChildViewById(rootView, id);
      if (imgposi == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.topimg;
      ImageView topimg = ViewBindings.findChildViewById(rootView, id);
      if (topimg == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a ConstraintLayout throws
      // ClassCastException after all three lookups have passed.
      return new PopupUserBackTipBinding((ConstraintLayout) rootView, imgposi, ivClose, topimg);
    }
    // Example: if imgposi resolves but R.id.iv_close does not, id still holds iv_close and the
    // message carries its resource name; topimg is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
