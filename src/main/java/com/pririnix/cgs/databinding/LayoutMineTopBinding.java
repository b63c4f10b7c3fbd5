/*
 * Binds the layout_mine_top layout: two ImageViews and a TextView are found by id under a
 * ConstraintLayout root. Both inflate overloads end in bind, which checks all three lookups before
 * the private constructor runs, so every field is non-null.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutMineTopBinding implements ViewBinding {

  
  private final ConstraintLayout rootView;

  public final ImageView ivMineSetting; 

  public final ImageView mineBack; 

  public final TextView tvFeedbackCount; 


  

  /**
   * A null parent means the root element's layout_* attributes are ignored until the view joins a
   * parent.
   */
  public static LayoutMineTopBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * Inflates without attaching, then calls addView only when asked. parent must be non-null in
   * that case.
   */
  public static LayoutMineTopBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public ConstraintLayout getRootView() {
    return rootView;
  }

  private LayoutMineTopBinding(ConstraintLayout rootView, ImageView ivMineSetting, ImageView mineBack,
      TextView tvFeedbackCount) {
    this.rootView = rootView;
    this.ivMineSetting = ivMineSetting;
    this.mineBack = mineBack;
    this.tvFeedbackCount = tvFeedbackCount;
  }

  
  public static LayoutMineTopBinding bind(View rootView) {
    

    
    int id;
    // The first null lookup breaks out of this block, leaving its id in id for the error message.
    missingId: {
      id = R.id.iv_mine_setting;
      ImageView ivMineSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivMineSetting == null) {
        break missingId;
      }

      id = R.id.mineBack;
      ImageView mineBack = ViewBindings.findChildViewById(rootView, id);
      if (mineBack == null) {
        break missingId;
      }

      id = R.id.tv_feedback_count;
      TextView tvFeedbackCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackCount == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so a layout with another top element throws
      // ClassCastException here.
      return new LayoutMineTopBinding((ConstraintLayout) rootView, ivMineSetting, mineBack, tvFeedbackCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
