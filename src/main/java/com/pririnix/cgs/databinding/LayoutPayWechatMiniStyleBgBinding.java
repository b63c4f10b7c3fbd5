/*
 * Binds a ConstraintLayout-rooted payment row containing an inner container, an arrow icon, two
 * labels and a plain view named viewTopGe. inflate hands the new root to bind, which looks up the
 * five children in order. bind stops at the first missing one and throws with its resource name;
 * otherwise it builds the holder.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutPayWechatMiniStyleBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This child ConstraintLayout is found below the root, so it is a different object from the one
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clWechatPayToMini;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final TextView tvPayPlatform;

  @NonNull
  public final TextView tvTogoWechatMiniPay;

  /**
   * Because it is typed as a plain View, any widget class carrying this id passes the lookup.
   */
  @NonNull
  public final View viewTopGe;

  private LayoutPayWechatMiniStyleBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clWechatPayToMini, @NonNull ImageView ivArrow,
      @NonNull TextView tvPayPlatform, @NonNull TextView tvTogoWechatMiniPay,
      @NonNull View viewTopGe) {
    this.rootView = rootView;
    this.clWechatPayToMini = clWechatPayToMini;
    this.ivArrow = ivArrow;
    this.tvPayPlatform = tvPayPlatform;
    this.tvTogoWechatMiniPay = tvTogoWechatMiniPay;
    this.viewTopGe = viewTopGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPayWechatMiniStyleBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPayWechatMiniStyleBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the layout's own root instead of parent,
    // which bind needs. addView then attaches it if requested.
    View root = inflater.inflate(R.layout.layout_pay_wechat_mini_style_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPayWechatMiniStyleBgBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cl_wechat_pay_to_mini;
      // Lookup order decides the error. For example, if both cl_wechat_pay_to_mini and view_top_ge
      // are absent, the message names only cl_wechat_pay_to_mini.
      ConstraintLayout clWechatPayToMini = ViewBindings.findChildViewById(rootView, id);
      if (clWechatPayToMini == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_pay_platform;
      TextView tvPayPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPlatform == null) {
        break missingId;
      }

      id = R.id.tv_togo_wechat_mini_pay;
      TextView tvTogoWechatMiniPay = ViewBindings.findChildViewById(rootView, id);
      if (tvTogoWechatMiniPay == null) {
        break missingId;
      }

      id = R.id.view_top_ge;
      View viewTopGe = ViewBindings.findChildViewById(rootView, id);
      if (viewTopGe == null) {
        break missingId;
      }

      return new LayoutPayWechatMiniStyleBgBinding((ConstraintLayout) rootView, clWechatPayToMini,
          ivArrow, tvPayPlatform, tvTogoWechatMiniPay, viewTopGe);
    }
    // id holds the id of the lookup that returned null, because each step assigns it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
