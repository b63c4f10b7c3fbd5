/*
 * Gives typed access to the conflate_success_layout layout: a ConstraintLayout root with an
 * SleTextButton and a RoundImageView. inflate passes the inflated root to bind. bind looks up
 * countTv and then imgContent, and throws with the first missing id's resource name rather than
 * return a partial binding.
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

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;

import win.regin.common.RoundImageView;

public final class ConflateSuccessLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleTextButton countTv;

  @NonNull
  public final RoundImageView imgContent;

  private ConflateSuccessLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton countTv, @NonNull RoundImageView imgContent) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgContent = imgContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConflateSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_* attributes are not applied and the view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConflateSuccessLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attachment is done separately so bind gets the
    // inflated root.
    View root = inflater.inflate(R.layout.conflate_success_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConflateSuccessLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // countTv is checked first. If both views are absent, only countTv is named in the
      // exception.
      id = R.id.countTv;
      SleTextButton countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      // Both lookups succeeded here. The cast requires the layout root to be a ConstraintLayout.
      return new ConflateSuccessLayoutBinding((ConstraintLayout) rootView, countTv, imgContent);
    }
    // Reached only through a break, with id still holding the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
