/*
 * Gives typed access to the views of the item_oqi_record layout. Both inflate overloads build the
 * view tree and pass its root to bind. bind looks up twelve descendant views by ID and casts each
 * to its field type. Only after every lookup succeeds does it call the private constructor, so any
 * instance that exists has every field filled.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.GachaUserAvatarView;
import com.pririnix.cgs.widget.RewardTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOqiRecordBinding implements ViewBinding {
  /**
   * The layout's outermost view. bind casts the view it receives to ConstraintLayout before
   * storing it here, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaUserAvatarView gachaUserAvatarView;

  @NonNull
  public final ImageView ivRecordChou;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvProduct;

  @NonNull
  public final TextView tvRecordDetail;

  @NonNull
  public final RewardTextView tvReward;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTopTip;

  @NonNull
  public final TextView tvUser;

  /**
   * Private so that an instance can only come from bind, after all twelve lookups have returned
   * non-null.
   */
  private ItemOqiRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaUserAvatarView gachaUserAvatarView, @NonNull ImageView ivRecordChou,
      @NonNull ImageView ivVip, @NonNull View line1, @NonNull LinearLayout llTop,
      @NonNull TextView tvGet, @NonNull TextView tvProduct, @NonNull TextView tvRecordDetail,
      @NonNull RewardTextView tvReward, @NonNull TextView tvTime, @NonNull TextView tvTopTip,
      @NonNull TextView tvUser) {
    this.rootView = rootView;
    this.gachaUserAvatarView = gachaUserAvatarView;
    this.ivRecordChou = ivRecordChou;
    this.ivVip = ivVip;
    this.line1 = line1;
    this.llTop = llTop;
    this.tvGet = tvGet;
    this.tvProduct = tvProduct;
    this.tvRecordDetail = tvRecordDetail;
    this.tvReward = tvReward;
    this.tvTime = tvTime;
    this.tvTopTip = tvTopTip;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is built detached and receives no layout parameters from
   * a container.
   */
  @NonNull
  public static ItemOqiRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attachToRoot false, so parent only supplies layout
   * parameters. The root is then added by hand when attachToParent is true, which means parent
   * must be non-null in that case. Either way the root goes through bind, so a layout without an
   * expected ID fails here.
   */
  @NonNull
  public static ItemOqiRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_oqi_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView's descendants in a fixed order and stops at the first ID that is not found.
   * If rootView is not a ConstraintLayout, the cast in the return throws ClassCastException once
   * the lookups have passed.
   */
  @NonNull
  public static ItemOqiRecordBinding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a missing view can be reported by name.
    int id;
    // A break leaves this block and skips the return, landing on the error path. The block itself
    // can only end by returning.
    missingId: {
      id = R.id.gacha_user_avatar_view;
      GachaUserAvatarView gachaUserAvatarView = (GachaUserAvatarView) ViewBindings.findChildViewById(rootView, id);
      if (gachaUserAvatarView == null) {
        break missingId;
      }

      id = R.id.iv_record_chou;
      ImageView ivRecordChou = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecordChou == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 is kept as a plain View with no cast, so a view of any type carrying this ID is
      // accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_product;
      TextView tvProduct = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProduct == null) {
        break missingId;
      }

      id = R.id.tv_record_detail;
      TextView tvRecordDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDetail == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      RewardTextView tvReward = (RewardTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_top_tip;
      TextView tvTopTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTopTip == null) {
        break missingId;
      }

      id = R.id.tv_user;
      TextView tvUser = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new ItemOqiRecordBinding((ConstraintLayout) rootView, gachaUserAvatarView,
          ivRecordChou, ivVip, line1, llTop, tvGet, tvProduct, tvRecordDetail, tvReward, tvTime,
          tvTopTip, tvUser);
    }
    // id still holds the first ID that failed, so only that one is reported even when later IDs
    // are missing too. For example, a missing tv_time yields a resource name in the form
    // package:id/tv_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
