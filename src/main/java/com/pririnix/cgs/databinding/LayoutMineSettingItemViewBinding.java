/*
 * Holds the nine child views of the layout_mine_setting_item_view layout beside its
 * ConstraintLayout root: two ImageViews, four TextViews and three plain Views. Either inflate
 * overload ends in bind, which finds each child by id in a fixed order. It hands them to the
 * private constructor only when all are present. A missing child stops bind with a
 * NullPointerException naming its id, so the fields are never null.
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

public final class LayoutMineSettingItemViewBinding implements ViewBinding {

  
  private final ConstraintLayout rootView;

  public final ImageView ivActionImage; 

  public final ImageView ivRightArrow; 

  public final TextView tvLeftMessage; 

  public final TextView tvLeftTitle; 

  public final TextView tvRightMsg; 

  public final TextView tvSettingMessage; 

  /**
   * viewBottomGe, viewBottomGe2 and viewTopGe2 are typed as plain View, so bind accepts any widget
   * class with those ids.
   */
  public final View viewBottomGe; 

  public final View viewBottomGe2; 

  public final View viewTopGe2; 


  

  /**
   * With a null parent, LayoutInflater drops the root element's layout_* attributes, leaving the
   * view without layout parameters until it is added somewhere.
   */
  public static LayoutMineSettingItemViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @Override
  public View getRoot() {
    return getRootView();
  }

  /**
   * The inflater never attaches the view itself; parent only supplies layout parameters. The
   * manual addView call then requires parent to be non-null whenever attachToParent is true.
   */
  public static LayoutMineSettingItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_mine_setting_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  
  public ConstraintLayout getRootView() {
    return rootView;
  }

  private LayoutMineSettingItemViewBinding(ConstraintLayout rootView, ImageView ivActionImage, ImageView ivRightArrow, TextView tvLeftMessage, TextView tvLeftTitle, TextView tvRightMsg, TextView tvSettingMessage, View viewBottomGe, View viewBottomGe2, View viewTopGe2) {
    this.rootView = rootView;
    this.ivActionImage = ivActionImage;this.ivRightArrow = ivRightArrow;this.tvLeftMessage = tvLeftMessage;this.tvLeftTitle = tvLeftTitle;this.tvRightMsg = tvRightMsg;this.tvSettingMessage = tvSettingMessage;this.viewBottomGe = viewBottomGe;this.viewBottomGe2 = viewBottomGe2;this.viewTopGe2 = viewTopGe2;
  }

  
  /**
   * The view must be a ConstraintLayout with all nine ids among its children. A wrong child class
   * at a typed id throws ClassCastException, and a missing id throws NullPointerException.
   */
  public static LayoutMineSettingItemViewBinding bind(View rootView) {
    

    
    // Always holds the id being searched for, so the error after a break names the right view.
    int id;
    // Each null lookup breaks here. When several ids are missing, the first in this order is the
    // one reported, for example iv_action_image before view_top_ge2.
    missingId: {
      id = R.id.iv_action_image;
      ImageView ivActionImage = ViewBindings.findChildViewById(rootView, id);
      if (ivActionImage == null) {
        break missingId;
      }

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.tv_left_message;
      TextView tvLeftMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftMessage == null) {
        break missingId;
      }

      id = R.id.tv_left_title;
      TextView tvLeftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_msg;
      TextView tvRightMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvRightMsg == null) {
        break missingId;
      }

      id = R.id.tv_setting_message;
      TextView tvSettingMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingMessage == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge2;
      View viewBottomGe2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe2 == null) {
        break missingId;
      }

      id = R.id.view_top_ge2;
      View viewTopGe2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGe2 == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameters. Several neighbours share a type,
      // such as the four TextViews or the three Views, so a swap would compile silently.
      return new LayoutMineSettingItemViewBinding((ConstraintLayout) rootView, ivActionImage, ivRightArrow,
          tvLeftMessage, tvLeftTitle, tvRightMsg, tvSettingMessage, viewBottomGe, viewBottomGe2, viewTopGe2);
    }
    // Converts the id to a resource name, for example "com.pririnix.cgs:id/view_top_ge2", for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
