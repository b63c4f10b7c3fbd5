/*
 * Gives typed access to the views of the buy_bottom_layout layout: a ConstraintLayout root with
 * sixteen required children. Both inflate overloads pass the inflated root to bind. bind fetches
 * each child by id in a fixed order and either builds the binding from all of them or throws a
 * NullPointerException carrying the resource name of the first id it failed to find. Apart from
 * that one-time lookup, the binding only holds final references, so instances share no mutable
 * state.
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
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.SelectCheckView;
import com.heiko.stripeprogressbar.StripeProgressBar;

public final class BuyBottomLayoutBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, so callers reach the root through the ViewBinding
   * contract with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clPostageTipLayout;

  /**
   * Typed as StripeProgressBar, so the view with this id in the layout must be that class or a
   * subclass. Otherwise the assignment from the generic lookup in bind throws ClassCastException.
   */
  @NonNull
  public final StripeProgressBar stripeProgressBar;

  @NonNull
  public final ImageView stripeProgressBarBg;

  @NonNull
  public final SelectCheckView totalSelectHookView;

  @NonNull
  public final TextView tvAllCompute;

  /**
   * Typed as OqsCommonButtonRoundView, not TextView, so only that widget's methods and those it
   * inherits are available here.
   */
  @NonNull
  public final OqsCommonButtonRoundView tvCommitButton;

  @NonNull
  public final TextView tvNeedFreight;

  @NonNull
  public final TextView tvPostageDesc;

  @NonNull
  public final TextView tvPostagePawButton;

  @NonNull
  public final TextView tvPriceLabel;

  @NonNull
  public final TextView tvProgressDesc;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Like viewCheckMask and viewGuideBottom, this is typed as a plain View, so only View methods
   * are available without a cast.
   */
  @NonNull
  public final View viewBottom;

  @NonNull
  public final View viewCheckMask;

  @NonNull
  public final View viewGuideBottom;

  /**
   * Private, so every instance comes from bind with all seventeen references already checked
   * non-null.
   */
  private BuyBottomLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPostageTipLayout, @NonNull StripeProgressBar stripeProgressBar,
      @NonNull ImageView stripeProgressBarBg, @NonNull SelectCheckView totalSelectHookView,
      @NonNull TextView tvAllCompute, @NonNull OqsCommonButtonRoundView tvCommitButton,
      @NonNull TextView tvNeedFreight, @NonNull TextView tvPostageDesc,
      @NonNull TextView tvPostagePawButton, @NonNull TextView tvPriceLabel,
      @NonNull TextView tvProgressDesc, @NonNull TextView tvSelectAll,
      @NonNull TextView tvTotalPrice, @NonNull View viewBottom, @NonNull View viewCheckMask,
      @NonNull View viewGuideBottom) {
    this.rootView = rootView;
    this.clPostageTipLayout = clPostageTipLayout;
    this.stripeProgressBar = stripeProgressBar;
    this.stripeProgressBarBg = stripeProgressBarBg;
    this.totalSelectHookView = totalSelectHookView;
    this.tvAllCompute = tvAllCompute;
    this.tvCommitButton = tvCommitButton;
    this.tvNeedFreight = tvNeedFreight;
    this.tvPostageDesc = tvPostageDesc;
    this.tvPostagePawButton = tvPostagePawButton;
    this.tvPriceLabel = tvPriceLabel;
    this.tvProgressDesc = tvProgressDesc;
    this.tvSelectAll = tvSelectAll;
    this.tvTotalPrice = tvTotalPrice;
    this.viewBottom = viewBottom;
    this.viewCheckMask = viewCheckMask;
    this.viewGuideBottom = viewGuideBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's layout_* attributes are not resolved against any container, and
    // the view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyBottomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create fitting layout params for the root.
    // Attaching is done separately so the value handed to bind is the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.buy_bottom_layout, parent, false);
    // The root is added after inflation, so the parent gains exactly this one view, with the
    // params built during inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyBottomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Each step stores the id before looking it up, so at any break id names the view that was
      // just found missing.
      id = R.id.clPostageTipLayout;
      ConstraintLayout clPostageTipLayout = ViewBindings.findChildViewById(rootView, id);
      if (clPostageTipLayout == null) {
        break missingId;
      }

      id = R.id.stripeProgressBar;
      StripeProgressBar stripeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (stripeProgressBar == null) {
        break missingId;
      }

      id = R.id.stripeProgressBarBg;
      ImageView stripeProgressBarBg = ViewBindings.findChildViewById(rootView, id);
      if (stripeProgressBarBg == null) {
        break missingId;
      }

      id = R.id.total_select_hook_view;
      SelectCheckView totalSelectHookView = ViewBindings.findChildViewById(rootView, id);
      if (totalSelectHookView == null) {
        break missingId;
      }

      id = R.id.tv_all_compute;
      TextView tvAllCompute = ViewBindings.findChildViewById(rootView, id);
      if (tvAllCompute == null) {
        break missingId;
      }

      id = R.id.tv_commit_button;
      // findChildViewById is generic, so the target type comes from this declaration, and a view
      // of another class in the layout fails at this assignment.
      OqsCommonButtonRoundView tvCommitButton = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitButton == null) {
        break missingId;
      }

      id = R.id.tv_need_freight;
      TextView tvNeedFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedFreight == null) {
        break missingId;
      }

      id = R.id.tv_postage_desc;
      TextView tvPostageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostageDesc == null) {
        break missingId;
      }

      id = R.id.tvPostagePawButton;
      TextView tvPostagePawButton = ViewBindings.findChildViewById(rootView, id);
      if (tvPostagePawButton == null) {
        break missingId;
      }

      id = R.id.tv_price_label;
      TextView tvPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_progress_desc;
      TextView tvProgressDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressDesc == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.view_bottom;
      View viewBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewBottom == null) {
        break missingId;
      }

      id = R.id.view_check_mask;
      View viewCheckMask = ViewBindings.findChildViewById(rootView, id);
      if (viewCheckMask == null) {
        break missingId;
      }

      id = R.id.view_guide_bottom;
      View viewGuideBottom = ViewBindings.findChildViewById(rootView, id);
      if (viewGuideBottom == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found their view. The cast then requires the layout
      // root to be a ConstraintLayout.
      return new BuyBottomLayoutBinding((ConstraintLayout) rootView, clPostageTipLayout,
          stripeProgressBar, stripeProgressBarBg, totalSelectHookView, tvAllCompute, tvCommitButton,
          tvNeedFreight, tvPostageDesc, tvPostagePawButton, tvPriceLabel, tvProgressDesc,
          tvSelectAll, tvTotalPrice, viewBottom, viewCheckMask, viewGuideBottom);
    }
    // For example, if tv_need_freight is missing, the six lookups before it succeed, the break
    // leaves id at R.id.tv_need_freight, and the exception message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
