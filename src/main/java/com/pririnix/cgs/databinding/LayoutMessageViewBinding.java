/*
 * Wraps the layout_message_view layout, finding its one ImageView and one TextView child by id
 * under a ConstraintLayout root. Both inflate overloads end in bind, which checks both lookups
 * before the private constructor runs, so neither field is ever null.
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

public final class LayoutMessageViewBinding implements ViewBinding {

  
  private final ConstraintLayout rootView;

  public final ImageView ivMineNotify; 

  public final TextView tvMineNotifyCount; 


  

  /**
   * A null parent means the root element's layout_* attributes are not applied until the view is
   * added to a parent.
   */
  public static LayoutMessageViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * parent must be non-null when attachToParent is true; the view is added by hand after
   * inflation.
   */
  public static LayoutMessageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_message_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public ConstraintLayout getRootView() {
    return rootView;
  }

  private LayoutMessageViewBinding(ConstraintLayout rootView, ImageView ivMineNotify,
      TextView tvMineNotifyCount) {
    this.rootView = rootView;
    this.ivMineNotify = ivMineNotify;
    this.tvMineNotifyCount = tvMineNotifyCount;
  }

  
  public static LayoutMessageViewBinding bind(View rootView) {
    

    
    int id;
    // Breaking out of this block on a null lookup leaves id pointing at the missing view.
    missingId: {
      id = R.id.iv_mine_notify;
      ImageView ivMineNotify = ViewBindings.findChildViewById(rootView, id);
      if (ivMineNotify == null) {
        break missingId;
      }

      id = R.id.tv_mine_notify_count;
      TextView tvMineNotifyCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNotifyCount == null) {
        break missingId;
      }

      return new LayoutMessageViewBinding((ConstraintLayout) rootView, ivMineNotify, tvMineNotifyCount);
    }
    // Reached only after a break. getResourceName turns the failing id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
