/*
 * Binds the item_notification_liek_layout layout, a ConstraintLayout root with ten required
 * children: three SleConstraintLayout backgrounds, two RoundCircleWithBorderImageView images, four
 * TextViews and a plain View. inflate builds the tree and hands its root to bind. bind finds each
 * child by id in field order and builds the binding only when all ten are present. Six ids
 * (bottomBg, middleBg, topBg, tv_msg, tv_time, view_bottom_ge) match those bound for
 * item_notification_layout, while contentImg, ivUserAvatar, statusTv and tvUserName belong only to
 * this layout.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNotificationLiekLayoutBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final SleConstraintLayout bottomBg;

  /**
   * Both image fields share the RoundCircleWithBorderImageView type; bind casts each, so another
   * view class under either id throws ClassCastException.
   */
  public final RoundCircleWithBorderImageView contentImg;

  public final RoundCircleWithBorderImageView ivUserAvatar;

  public final SleConstraintLayout middleBg;

  public final TextView statusTv;

  public final SleConstraintLayout topBg;

  public final TextView tvMsg;

  public final TextView tvTime;

  public final TextView tvUserName;

  /**
   * A plain View stored without a cast, so any view type under view_bottom_ge is accepted.
   */
  public final View viewBottomGe;

  /**
   * Private and called only from bind after all ten lookups succeed, so no field can be null.
   */
  private ItemNotificationLiekLayoutBinding(ConstraintLayout rootView,
      SleConstraintLayout bottomBg, RoundCircleWithBorderImageView contentImg,
      RoundCircleWithBorderImageView ivUserAvatar, SleConstraintLayout middleBg,
      TextView statusTv, SleConstraintLayout topBg, TextView tvMsg,
      TextView tvTime, TextView tvUserName, View viewBottomGe) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.contentImg = contentImg;
    this.ivUserAvatar = ivUserAvatar;
    this.middleBg = middleBg;
    this.statusTv = statusTv;
    this.topBg = topBg;
    this.tvMsg = tvMsg;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNotificationLiekLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNotificationLiekLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the item root; when attachToParent is true, addView
    // attaches it and parent must be non-null.
    View root = inflater.inflate(R.layout.item_notification_liek_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNotificationLiekLayoutBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottomBg;
      SleConstraintLayout bottomBg = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      // contentImg and ivUserAvatar are checked before middleBg, so a missing image hides any
      // later missing background from the error message.
      id = R.id.contentImg;
      RoundCircleWithBorderImageView contentImg = (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (contentImg == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundCircleWithBorderImageView ivUserAvatar = (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.middleBg;
      SleConstraintLayout middleBg = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (middleBg == null) {
        break missingId;
      }

      id = R.id.statusTv;
      TextView statusTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (statusTv == null) {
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

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // tvUserName uses a camel-case id while tv_msg and tv_time above use snake case; each R.id
      // constant name follows its layout id exactly.
      id = R.id.tvUserName;
      TextView tvUserName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new ItemNotificationLiekLayoutBinding((ConstraintLayout) rootView, bottomBg,
          contentImg, ivUserAvatar, middleBg, statusTv, topBg, tvMsg, tvTime, tvUserName,
          viewBottomGe);
    }
    // Names the first absent id in field order, for example "com.pririnix.cgs:id/statusTv" if the
    // status text is the earliest view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
