/*
 * Inflates or wraps the layout_image_watcher_pop layout and exposes its views as typed final
 * fields. Both inflate overloads end in bind. bind looks up each required child by resource id in
 * a fixed order and stops at the first one that is missing, throwing NullPointerException with
 * that id's name. When every lookup succeeds, it builds the binding in one constructor call. The
 * root is cast to ConstraintLayout and is also stored as popRoot, so a root of any other type
 * fails with ClassCastException.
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
import androidx.viewpager2.widget.ViewPager2;

import com.pririnix.cgs.R;

public final class LayoutImageWatcherPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conBottomView;

  @NonNull
  public final ViewPager2 imgPopVp;

  @NonNull
  public final ImageView ivDownLoadImg;

  @NonNull
  public final ImageView ivMore;

  /**
   * The same object that getRoot returns; it is the root itself, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout popRoot;

  @NonNull
  public final TextView tvPageIndex;

  @NonNull
  public final TextView tvReserveText;

  private LayoutImageWatcherPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conBottomView, @NonNull ViewPager2 imgPopVp,
      @NonNull ImageView ivDownLoadImg, @NonNull ImageView ivMore, @NonNull ConstraintLayout popRoot,
      @NonNull TextView tvPageIndex, @NonNull TextView tvReserveText) {
    this.rootView = rootView;
    this.conBottomView = conBottomView;
    this.imgPopVp = imgPopVp;
    this.ivDownLoadImg = ivDownLoadImg;
    this.ivMore = ivMore;
    this.popRoot = popRoot;
    this.tvPageIndex = tvPageIndex;
    this.tvReserveText = tvReserveText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutImageWatcherPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller has to add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutImageWatcherPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so that inflate returns the layout's own root rather than
    // the parent. Attaching, if wanted, is done separately below.
    View root = inflater.inflate(R.layout.layout_image_watcher_pop, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutImageWatcherPopBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still holds the id that failed. For
      // example, if con_bottom_view exists but imgPopVp does not, id ends as R.id.imgPopVp and the
      // message names it.
      id = R.id.con_bottom_view;
      ConstraintLayout conBottomView = ViewBindings.findChildViewById(rootView, id);
      if (conBottomView == null) {
        break missingId;
      }

      id = R.id.imgPopVp;
      ViewPager2 imgPopVp = ViewBindings.findChildViewById(rootView, id);
      if (imgPopVp == null) {
        break missingId;
      }

      id = R.id.iv_down_load_img;
      ImageView ivDownLoadImg = ViewBindings.findChildViewById(rootView, id);
      if (ivDownLoadImg == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      // Taken from the root instead of searched for, so it needs no null check, and id keeps the
      // value from the previous lookup.
      ConstraintLayout popRoot = (ConstraintLayout) rootView;

      id = R.id.tv_page_index;
      TextView tvPageIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvPageIndex == null) {
        break missingId;
      }

      id = R.id.tv_reserve_text;
      TextView tvReserveText = ViewBindings.findChildViewById(rootView, id);
      if (tvReserveText == null) {
        break missingId;
      }

      return new LayoutImageWatcherPopBinding((ConstraintLayout) rootView, conBottomView, imgPopVp,
          ivDownLoadImg, ivMore, popRoot, tvPageIndex, tvReserveText);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
