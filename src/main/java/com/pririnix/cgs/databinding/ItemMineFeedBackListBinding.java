/*
 * Binds the item_mine_feed_back_list layout. inflate creates the tree, and bind looks up six child
 * views by id, then builds an instance whose final fields hold them alongside the root. The first
 * child not found stops bind with NullPointerException naming its id, so a returned binding has
 * all six views.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class ItemMineFeedBackListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A RelativeLayout below the root; bind checks only its id and type, not its own children.
   */
  @NonNull
  public final RelativeLayout rlTitleLayout;

  @NonNull
  public final TextView tvStatusDesc;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvToSeeMore;

  /**
   * Held as plain View, so bind accepts any view class under view_bottom_ge.
   */
  @NonNull
  public final View viewBottomGe;

  private ItemMineFeedBackListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout rlTitleLayout, @NonNull TextView tvStatusDesc,
      @NonNull TextView tvTime, @NonNull TextView tvTitle, @NonNull TextView tvToSeeMore,
      @NonNull View viewBottomGe) {
    this.rootView = rootView;
    this.rlTitleLayout = rlTitleLayout;
    this.tvStatusDesc = tvStatusDesc;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvToSeeMore = tvToSeeMore;
    this.viewBottomGe = viewBottomGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Short form with no parent: the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static ItemMineFeedBackListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFeedBackListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching afterwards by addView keeps the returned view
    // the layout root, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mine_feed_back_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFeedBackListBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing id is reported in the exception.
    int id;
    // Six checks in field order; a null result breaks out with id still holding that check's id,
    // and the children after it are not looked up.
    missingId: {
      id = R.id.rl_title_layout;
      RelativeLayout rlTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (rlTitleLayout == null) {
        break missingId;
      }

      id = R.id.tv_status_desc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_to_see_more;
      TextView tvToSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvToSeeMore == null) {
        break missingId;
      }

      id = R.id.view_bottom_ge;
      View viewBottomGe = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomGe == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ItemMineFeedBackListBinding((ConstraintLayout) rootView, rlTitleLayout,
          tvStatusDesc, tvTime, tvTitle, tvToSeeMore, viewBottomGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
