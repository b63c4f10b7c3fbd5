/*
 * Binds the layout_mine_bg layout, which exposes a single child, viewPointBg, next to its
 * ConstraintLayout root. bind checks that this child exists before building the instance, and both
 * inflate overloads end in bind.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutMineBgBinding implements ViewBinding {

  
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any widget class at this id is accepted. bind can fail only when the
   * id is missing or the root is not a ConstraintLayout.
   */
  public final View viewPointBg; 


  

  /**
   * The parent is null, so the root element's layout_* attributes are ignored.
   */
  public static LayoutMineBgBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * The view is attached only after inflation, and only when attachToParent is true, which then
   * requires a non-null parent.
   */
  public static LayoutMineBgBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public ConstraintLayout getRootView() {
    return rootView;
  }

  private LayoutMineBgBinding(ConstraintLayout rootView, View viewPointBg) {
    this.rootView = rootView;
    this.viewPointBg = viewPointBg;
  }

  
  public static LayoutMineBgBinding bind(View rootView) {
    

    
    int id;
    missingId: {
      id = R.id.view_point_bg;
      View viewPointBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPointBg == null) {
        break missingId;
      }

      return new LayoutMineBgBinding((ConstraintLayout) rootView, viewPointBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
