/*
 * Gives typed access to the views of the layout_points_ex_product_goods_detail layout: two
 * TextViews and a plain View below a ConstraintLayout root. inflate inflates the layout and passes
 * the root to bind, which finds each child by ID and either builds the binding or throws, naming
 * the first one that is missing.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPointsExProductGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvExDetailMsg;

  @NonNull
  public final TextView tvExDetailMsgContent;

  @NonNull
  public final View viewGeTop;

  private LayoutPointsExProductGoodsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvExDetailMsg, @NonNull TextView tvExDetailMsgContent,
      @NonNull View viewGeTop) {
    this.rootView = rootView;
    this.tvExDetailMsg = tvExDetailMsg;
    this.tvExDetailMsgContent = tvExDetailMsgContent;
    this.viewGeTop = viewGeTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPointsExProductGoodsDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPointsExProductGoodsDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below rather than by the inflater, so when attachToParent
    // is true, parent must be the container the root should join.
    View root = inflater.inflate(R.layout.layout_points_ex_product_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPointsExProductGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search so that, after a break, it names the view that was not
    // found.
    missingId: {
      id = R.id.tv_ex_detail_msg;
      TextView tvExDetailMsg = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExDetailMsg == null) {
        break missingId;
      }

      id = R.id.tv_ex_detail_msg_content;
      TextView tvExDetailMsgContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvExDetailMsgContent == null) {
        break missingId;
      }

      id = R.id.view_ge_top;
      // This child is looked up without a cast, so any View class satisfies it.
      View viewGeTop = ViewBindings.findChildViewById(rootView, id);
      if (viewGeTop == null) {
        break missingId;
      }

      // Built only when all three lookups found a view; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new LayoutPointsExProductGoodsDetailBinding((ConstraintLayout) rootView,
          tvExDetailMsg, tvExDetailMsgContent, viewGeTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
