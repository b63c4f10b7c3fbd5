/*
 * Binds the item_notification_layout layout, a ConstraintLayout root with nine required children.
 * These include three SleConstraintLayout backgrounds (topBg, middleBg, bottomBg), one image, four
 * TextViews and a plain View. inflate creates the tree from the layout resource and passes the
 * root to bind. bind looks up each id in field order and either returns a fully filled binding or
 * throws, naming the first absent id. The binding keeps no state beyond these view references.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNotificationLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * bottomBg, middleBg and topBg have the same ids and field names in
   * item_notification_liek_layout's binding, but the two binding classes remain separate types.
   */
  public final SleConstraintLayout bottomBg;

  public final ImageView ivCenterImg;

  public final SleConstraintLayout middleBg;

  public final SleConstraintLayout topBg;

  public final TextView tvMsg;

  public final TextView tvSeeDetail;

  public final TextView tvTime;

  public final TextView tvTitle;

  /**
   * A plain View: bind stores whatever view has the id view_bottom_ge, without a type check.
   */
  public final View viewBottomGe;

  /**
   * Called only from bind, once every view has been found; the arguments follow the field order.
   */
  private ItemNotificationLayoutBinding(ConstraintLayout rootView,
      SleConstraintLayout bottomBg, ImageView ivCenterImg,
      SleConstraintLayout middleBg, SleConstraintLayout topBg,
      TextView tvMsg, TextView tvSeeDetail, TextView tvTime,
      TextView tvTitle, View viewBottomGe) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.ivCenterImg = ivCenterImg;
    this.middleBg = middleBg;
    this.topBg = topBg;
    this.tvMsg = tvMsg;
    this.tvSeeDetail = tvSeeDetail;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNotificationLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item root that bind expects; passing true would
    // return parent instead.
    View root = inflater.inflate(R.layout.item_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationLayoutBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow field order, not the on-screen order, so a layout missing both topBg and
      // tv_title reports topBg.
      id = R.id.bottomBg;
      SleConstraintLayout bottomBg = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = R.id.iv_center_img;
      ImageView ivCenterImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCenterImg == null) {
        break missingId;
      }

      id = R.id.middleBg;
      SleConstraintLayout middleBg = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleBg == null) {
        break missingId;
      }

      id = R.id.topBg;
      SleConstraintLayout topBg = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_see_detail;
      TextView tvSeeDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeDetail == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemNotificationLayoutBinding((ConstraintLayout) rootView, bottomBg, ivCenterImg,
          middleBg, topBg, tvMsg, tvSeeDetail, tvTime, tvTitle, viewBottomGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if iv_center_img is the first absent view, the message reads "Missing required
    // view with ID: com.pririnix.cgs:id/iv_center_img".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
