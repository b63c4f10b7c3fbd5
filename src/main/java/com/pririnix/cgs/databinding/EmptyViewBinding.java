/*
 * Binds the empty_view layout, a LinearLayout root holding an image and a text view. bind looks up
 * the image and the text by ID and reports whichever is missing first. llContent is never looked
 * up: it is the root itself, so llContent and getRoot return the same LinearLayout.
 * FragmentConsumeDetailsBinding calls bind on a view with this structure that it finds inside its
 * own layout.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class EmptyViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivEmptyBg;

  /**
   * This is the same object as rootView, because bind reuses the root for it.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvEmptyTxt;

  private EmptyViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivEmptyBg,
      @NonNull LinearLayout llContent, @NonNull TextView tvEmptyTxt) {
    this.rootView = rootView;
    this.ivEmptyBg = ivEmptyBg;
    this.llContent = llContent;
    this.tvEmptyTxt = tvEmptyTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, and the parent, when given, only provides layout
    // parameters.
    View root = inflater.inflate(R.layout.empty_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.ivEmptyBg;
      ImageView ivEmptyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivEmptyBg == null) {
        break missingId;
      }

      // The root is reused here without a lookup, so id still holds ivEmptyBg's ID at this point.
      // A root that is not a LinearLayout fails this cast with ClassCastException.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.tvEmptyTxt;
      TextView tvEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyTxt == null) {
        break missingId;
      }

      return new EmptyViewBinding((LinearLayout) rootView, ivEmptyBg, llContent, tvEmptyTxt);
    }
    // Only ivEmptyBg or tvEmptyTxt can be named here, since those are the only IDs this method
    // looks up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
