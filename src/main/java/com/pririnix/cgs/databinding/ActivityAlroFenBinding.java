/*
 * Holds typed references to the views of the activity_oqi_detail layout, so callers do not repeat
 * id lookups. Either inflate overload creates the hierarchy and passes its root to bind, or bind
 * can be called directly on a hierarchy inflated elsewhere. bind is the only path to the private
 * constructor. It looks up fourteen ids in a fixed order and stops at the first one it cannot
 * find, so an instance exists only when every lookup succeeded.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.ui.oqs.widget.AlroFenBottomView;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.GachaYiFanRefreshView;
import com.pririnix.cgs.widget.OqsCommonButtonView;

public final class ActivityAlroFenBinding implements ViewBinding {
  /**
   * bind casts this root to ConstraintLayout, so a layout whose top-level element is another type
   * fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonView btnToNew;

  @NonNull
  public final ConstraintLayout clBottomLayout;

  @NonNull
  public final ConstraintLayout guidiLayout;

  /**
   * Holds a nested binding rather than a view: bind finds the i_menu_detail view and passes it to
   * LayoutAlroFenOptionsBinding.bind, so views inside that subtree are reached through this
   * object.
   */
  @NonNull
  public final LayoutAlroFenOptionsBinding iMenuDetail;

  @NonNull
  public final ImageView ivGoEnergy;

  @NonNull
  public final GachaYiFanRefreshView ivRefresh;

  @NonNull
  public final ConstraintLayout newYifanLayout;

  /**
   * Filled from the view with id oqi_detail_bottom_view; the field name and the id differ, so
   * search for that id when editing the layout.
   */
  @NonNull
  public final AlroFenBottomView alroFenBottomView;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout yifanFloatLayout;

  /**
   * Only bind calls this, after each lookup has succeeded; the argument order must match the field
   * order whenever a view is added or removed.
   */
  private ActivityAlroFenBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonView btnToNew, @NonNull ConstraintLayout clBottomLayout,
      @NonNull ConstraintLayout guidiLayout, @NonNull LayoutAlroFenOptionsBinding iMenuDetail,
      @NonNull ImageView ivGoEnergy, @NonNull GachaYiFanRefreshView ivRefresh,
      @NonNull ConstraintLayout newYifanLayout, @NonNull AlroFenBottomView alroFenBottomView,
      @NonNull RecyclerView recyData, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tvDesc, @NonNull TextView tvMessage, @NonNull TextView tvTitle,
      @NonNull RelativeLayout yifanFloatLayout) {
    this.rootView = rootView;
    this.btnToNew = btnToNew;
    this.clBottomLayout = clBottomLayout;
    this.guidiLayout = guidiLayout;
    this.iMenuDetail = iMenuDetail;
    this.ivGoEnergy = ivGoEnergy;
    this.ivRefresh = ivRefresh;
    this.newYifanLayout = newYifanLayout;
    this.alroFenBottomView = alroFenBottomView;
    this.recyData = recyData;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDesc = tvDesc;
    this.tvMessage = tvMessage;
    this.tvTitle = tvTitle;
    this.yifanFloatLayout = yifanFloatLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  @NonNull
  public static ActivityAlroFenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is set and {@code parent} is {@code null}.
   */
  @NonNull
  public static ActivityAlroFenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for parent
    // without adding the view; attaching happens only in the next step, so bind always receives
    // the inflated root rather than parent.
    View root = inflater.inflate(R.layout.activity_oqi_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing views to an already inflated view hierarchy.
   */
  @NonNull
  public static ActivityAlroFenBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message.
    int id;
    // Each lookup below breaks out of this labelled block on a miss, which skips the return and
    // leaves id holding the id that failed. For example, if tv_desc is absent, the ten earlier
    // lookups succeed, id stays at R.id.tv_desc, and the exception names that id.
    missingId: {
      id = R.id.btn_to_new;
      OqsCommonButtonView btnToNew = ViewBindings.findChildViewById(rootView, id);
      if (btnToNew == null) {
        break missingId;
      }

      id = R.id.cl_bottom_layout;
      ConstraintLayout clBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (clBottomLayout == null) {
        break missingId;
      }

      id = R.id.guidiLayout;
      ConstraintLayout guidiLayout = ViewBindings.findChildViewById(rootView, id);
      if (guidiLayout == null) {
        break missingId;
      }

      id = R.id.i_menu_detail;
      View iMenuDetail = ViewBindings.findChildViewById(rootView, id);
      if (iMenuDetail == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so any failure it raises comes ahead of
      // the check for iv_goEnergy and every view after it.
      LayoutAlroFenOptionsBinding binding_iMenuDetail = LayoutAlroFenOptionsBinding.bind(iMenuDetail);

      id = R.id.iv_goEnergy;
      ImageView ivGoEnergy = ViewBindings.findChildViewById(rootView, id);
      if (ivGoEnergy == null) {
        break missingId;
      }

      id = R.id.iv_refresh;
      GachaYiFanRefreshView ivRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ivRefresh == null) {
        break missingId;
      }

      id = R.id.new_yifan_layout;
      ConstraintLayout newYifanLayout = ViewBindings.findChildViewById(rootView, id);
      if (newYifanLayout == null) {
        break missingId;
      }

      id = R.id.oqi_detail_bottom_view;
      AlroFenBottomView alroFenBottomView = ViewBindings.findChildViewById(rootView, id);
      if (alroFenBottomView == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.yifanFloatLayout;
      RelativeLayout yifanFloatLayout = ViewBindings.findChildViewById(rootView, id);
      if (yifanFloatLayout == null) {
        break missingId;
      }

      // The lookups above search only under the root and never check the root's own type, so this
      // cast is where a root that is not a ConstraintLayout fails.
      return new ActivityAlroFenBinding((ConstraintLayout) rootView, btnToNew, clBottomLayout,
          guidiLayout, binding_iMenuDetail, ivGoEnergy, ivRefresh, newYifanLayout,
          alroFenBottomView, recyData, swipeRefreshLayout, tvDesc, tvMessage, tvTitle,
          yifanFloatLayout);
    }
    // Reached only after a break; getResourceName turns the numeric id into a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
