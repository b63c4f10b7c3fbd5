/*
 * Binds fragment_userinfo_label. bind looks up a TagFlowLayout and a plain View beneath a
 * LinearLayout root and stores them in final fields, and both inflate overloads end in bind. A
 * missing child raises a NullPointerException naming it.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentUserinfoLabelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TagFlowLayout flowLayout;

  @NonNull
  public final View view;

  private FragmentUserinfoLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TagFlowLayout flowLayout, @NonNull View view) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserinfoLabelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserinfoLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the LinearLayout root, not the parent, comes back for bind to cast.
    View root = inflater.inflate(R.layout.fragment_userinfo_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserinfoLabelBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // flowLayout is checked first, so if both children are missing, only flowLayout is reported.
      id = R.id.flowLayout;
      TagFlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      // The lookup is under R.id.view; a null result breaks out with id set to that value.
      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Only two lookups guard this cast; the root's own type is not checked, so a
      // non-LinearLayout root throws ClassCastException.
      return new FragmentUserinfoLabelBinding((LinearLayout) rootView, flowLayout, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
