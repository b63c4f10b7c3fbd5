/*
 * Binds the item_layout_task_center layout to typed references. The ConstraintLayout root doubles
 * as the itemLayout field, and six children are found under it: a SleTextButton, an image view, a
 * LinearLayout and three TextViews. inflate produces the view tree and passes the root to bind.
 * bind casts the root first, then looks up each child in a fixed order, and either returns the
 * filled holder or throws naming the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLayoutTaskCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView. Changes made through either field affect one and the same view.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * The layout must declare a SleTextButton, or a subclass, under taskBtn. Any other class fails
   * with ClassCastException at the typed lookup in bind.
   */
  @NonNull
  public final SleTextButton taskBtn;

  @NonNull
  public final TextView taskFinish;

  @NonNull
  public final RoundCircleWithBorderImageView taskImg;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final LinearLayout taskNamelayout;

  @NonNull
  public final TextView taskPrize;

  private ItemLayoutTaskCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout itemLayout, @NonNull SleTextButton taskBtn,
      @NonNull TextView taskFinish, @NonNull RoundCircleWithBorderImageView taskImg,
      @NonNull TextView taskName, @NonNull LinearLayout taskNamelayout,
      @NonNull TextView taskPrize) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.taskBtn = taskBtn;
    this.taskFinish = taskFinish;
    this.taskImg = taskImg;
    this.taskName = taskName;
    this.taskNamelayout = taskNamelayout;
    this.taskPrize = taskPrize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLayoutTaskCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutTaskCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and addView below does the attaching. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_layout_task_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutTaskCenterBinding bind(@NonNull View rootView) {
    // The root view itself is the item layout.
    ConstraintLayout itemLayout = (ConstraintLayout) rootView;

    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
    int id;
    // Because the cast above runs first, a root that is not a ConstraintLayout throws
    // ClassCastException before any child lookup.
    missingId: {
      // itemLayout is taken from the root rather than looked up here, because findChildViewById
      // searches beneath the root and never returns the root itself.
      id = R.id.taskBtn;
      SleTextButton taskBtn = ViewBindings.findChildViewById(rootView, id);
      if (taskBtn == null) {
        break missingId;
      }

      id = R.id.taskFinish;
      TextView taskFinish = ViewBindings.findChildViewById(rootView, id);
      if (taskFinish == null) {
        break missingId;
      }

      id = R.id.taskImg;
      RoundCircleWithBorderImageView taskImg = ViewBindings.findChildViewById(rootView, id);
      if (taskImg == null) {
        break missingId;
      }

      id = R.id.taskName;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.taskNamelayout;
      LinearLayout taskNamelayout = ViewBindings.findChildViewById(rootView, id);
      if (taskNamelayout == null) {
        break missingId;
      }

      id = R.id.taskPrize;
      TextView taskPrize = ViewBindings.findChildViewById(rootView, id);
      if (taskPrize == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as itemLayout, so both fields reference one
      // view.
      return new ItemLayoutTaskCenterBinding((ConstraintLayout) rootView, itemLayout, taskBtn,
          taskFinish, taskImg, taskName, taskNamelayout, taskPrize);
    }
    // Suppose taskImg is missing: the block exits after taskBtn and taskFinish were found, those
    // results are discarded, and the message names taskImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
