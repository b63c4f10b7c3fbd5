/*
 * Binds the layout_wechat_mini_pay layout, which has two ImageViews, a TextView and a plain View
 * under a ConstraintLayout root. Callers inflate it or pass an inflated root to bind. bind finds
 * the four children in a fixed order and builds the binding only when all are present, otherwise
 * it throws naming the first missing ID.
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

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutWechatMiniPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivWechatMini;

  @NonNull
  public final ImageView ivWechatMiniPayArrow;

  @NonNull
  public final TextView tvPayWechatMini;

  /**
   * Held as a plain View, so callers get only the View API for it.
   */
  @NonNull
  public final View vLineUnaliBottom;

  private LayoutWechatMiniPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivWechatMini, @NonNull ImageView ivWechatMiniPayArrow,
      @NonNull TextView tvPayWechatMini, @NonNull View vLineUnaliBottom) {
    this.rootView = rootView;
    this.ivWechatMini = ivWechatMini;
    this.ivWechatMiniPayArrow = ivWechatMiniPayArrow;
    this.tvPayWechatMini = tvPayWechatMini;
    this.vLineUnaliBottom = vLineUnaliBottom;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static LayoutWechatMiniPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached: there is no parent to give layout params and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWechatMiniPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound. The parent
    // still supplies layout params, and attachToParent true needs it non-null for addView.
    View root = inflater.inflate(R.layout.layout_wechat_mini_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWechatMiniPayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the four lookups, so after a break it holds the failing ID.
    // For example, if only v_line_unali_bottom is missing, three views are found and discarded and
    // the message names that ID.
    missingId: {
      id = R.id.iv_wechat_mini;
      ImageView ivWechatMini = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatMini == null) {
        break missingId;
      }

      id = R.id.iv_wechat_mini_pay_arrow;
      ImageView ivWechatMiniPayArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivWechatMiniPayArrow == null) {
        break missingId;
      }

      id = R.id.tv_pay_wechat_mini;
      TextView tvPayWechatMini = ViewBindings.findChildViewById(rootView, id);
      if (tvPayWechatMini == null) {
        break missingId;
      }

      id = R.id.v_line_unali_bottom;
      View vLineUnaliBottom = ViewBindings.findChildViewById(rootView, id);
      if (vLineUnaliBottom == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root and happens only once all four children are
      // found.
      return new LayoutWechatMiniPayBinding((ConstraintLayout) rootView, ivWechatMini,
          ivWechatMiniPayArrow, tvPayWechatMini, vLineUnaliBottom);
    }
    // Turns the int ID into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
