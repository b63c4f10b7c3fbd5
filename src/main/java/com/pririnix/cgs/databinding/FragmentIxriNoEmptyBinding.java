/*
 * Binds fragment_egg_cabinet_empty, whose LinearLayout root holds a LinearLayout, an included
 * block and a TextView, each found by id. The view under noDatalayout is not stored directly: it
 * is wrapped in its own EmptyViewBinding, so its inner views are reached through that nested
 * binding. bind checks each id in turn and throws, naming the first one missing.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

/**
 * getRoot returns the root LinearLayout, which is also stored as rootContent.
 */
public final class FragmentIxriNoEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEmptyView;

  /**
   * Holds the nested binding rather than the View. It is built by EmptyViewBinding.bind from the
   * view found under this id.
   */
  @NonNull
  public final EmptyViewBinding noDatalayout;

  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final TextView tuijianTitle;

  private FragmentIxriNoEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEmptyView, @NonNull EmptyViewBinding noDatalayout,
      @NonNull LinearLayout rootContent, @NonNull TextView tuijianTitle) {
    this.rootView = rootView;
    this.llEmptyView = llEmptyView;
    this.noDatalayout = noDatalayout;
    this.rootContent = rootContent;
    this.tuijianTitle = tuijianTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxriNoEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxriNoEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Loads fragment_egg_cabinet_empty without attaching. A non-null parent is needed when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_egg_cabinet_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxriNoEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llEmptyView;
      LinearLayout llEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyView == null) {
        break missingId;
      }

      id = R.id.noDatalayout;
      // Fetched as a plain View, then passed to EmptyViewBinding.bind, which produces the typed
      // wrapper kept in the field.
      View noDatalayout = ViewBindings.findChildViewById(rootView, id);
      if (noDatalayout == null) {
        break missingId;
      }
      EmptyViewBinding binding_noDatalayout = EmptyViewBinding.bind(noDatalayout);

      // The root is used directly, so rootContent and rootView are one object, and a
      // non-LinearLayout root throws ClassCastException here.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.tuijianTitle;
      TextView tuijianTitle = ViewBindings.findChildViewById(rootView, id);
      if (tuijianTitle == null) {
        break missingId;
      }

      return new FragmentIxriNoEmptyBinding((LinearLayout) rootView, llEmptyView,
          binding_noDatalayout, rootContent, tuijianTitle);
    }
    // Example: if tuijianTitle is the only missing id, id holds R.id.tuijianTitle and the message
    // names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
