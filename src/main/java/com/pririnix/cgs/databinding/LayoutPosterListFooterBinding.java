/*
 * Inflates layout_poster_list_footer and wraps the resulting root. The one-argument inflate passes
 * a null parent, the three-argument one can attach the view, and both end in bind.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnix.cgs.R;

/**
 * ViewBinding for layout_poster_list_footer (the footer included by popup_poster). No child is
 * looked up; the binding only holds the root.
 */
public final class LayoutPosterListFooterBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private LayoutPosterListFooterBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPosterListFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPosterListFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; the view is added
    // by hand only when asked, and the root is returned either way.
    View root = inflater.inflate(R.layout.layout_poster_list_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPosterListFooterBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root fails here with the
    // message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new LayoutPosterListFooterBinding(rootView);
  }
}
