/*
 * Binds a layout whose root is a single TextView and exposes that same view as tvContent. There
 * are no child lookups, so binding fails only on a null root or one that is not a TextView.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnix.cgs.R;

public final class LayoutOqsCommonTaskBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * This is the same object as rootView, so setting text through either field changes the one
   * view.
   */
  @NonNull
  public final TextView tvContent;

  private LayoutOqsCommonTaskBinding(@NonNull TextView rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqsCommonTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqsCommonTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oqs_common_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqsCommonTaskBinding bind(@NonNull View rootView) {
    // The argument is checked here because casting null would succeed silently and leave both
    // fields null; this throws instead, naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvContent = (TextView) rootView;
    return new LayoutOqsCommonTaskBinding((TextView) rootView, tvContent);
  }
}
