/*
 * Binds popup_noob_tip, a ConstraintLayout root with a plain View and two ImageViews. It is built
 * either through inflate, which creates the views and hands them to bind, or through bind alone.
 * bind finds the three children by id and throws, naming the first one that is missing.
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

public final class PopupNoobTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept as View because bind stores the lookup result without a cast.
   */
  @NonNull
  public final View imgposi;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView topimg;

  private PopupNoobTipBinding(@NonNull ConstraintLayout rootView, @NonNull View imgposi,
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
  public static PopupNoobTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens by addView after inflation, so a true attachToParent needs a non-null
   * parent.
   */
  @NonNull
  public static PopupNoobTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_noob_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoobTipBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first id that is missing.
    int id;
    missingId: {
      id = R.id.imgposi;
      View imgposi = ViewBindings.findChildViewById(rootView, id);
      if (imgposi == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.topimg;
      ImageView topimg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (topimg == null) {
        break missingId;
      }

      return new PopupNoobTipBinding((ConstraintLayout) rootView, imgposi, ivClose, topimg);
    }
    // id holds the id whose lookup returned null; its resource name goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
