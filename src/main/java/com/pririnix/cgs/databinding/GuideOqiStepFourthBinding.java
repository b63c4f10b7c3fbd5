/*
 * Binds guide_oqi_step_fourth: bind finds two ImageViews and a TextView by id under a
 * ConstraintLayout root. GuideOqiStepOneBinding uses the same three ids. Lookups search only
 * beneath the given root, so each binding reads its own layout's views even when both layouts
 * exist at once.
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

public final class GuideOqiStepFourthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGuideContent;

  @NonNull
  public final TextView tvGuideTip;

  @NonNull
  public final ImageView vBottomBg;

  private GuideOqiStepFourthBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGuideContent, @NonNull TextView tvGuideTip,
      @NonNull ImageView vBottomBg) {
    // Stores the three children found by bind together with the root; nothing here checks them
    // again.
    this.rootView = rootView;
    this.ivGuideContent = ivGuideContent;
    this.tvGuideTip = tvGuideTip;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideOqiStepFourthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideOqiStepFourthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that bind receives this layout's root even when a parent
    // is given.
    View root = inflater.inflate(R.layout.guide_oqi_step_fourth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideOqiStepFourthBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // iv_guide_content is checked first, so it is the id reported when all three children are
      // missing.
      id = R.id.iv_guide_content;
      ImageView ivGuideContent = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideContent == null) {
        break missingId;
      }

      id = R.id.tv_guide_tip;
      TextView tvGuideTip = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTip == null) {
        break missingId;
      }

      // vBottomBg is typed ImageView, and findChildViewById casts without checking, so another
      // view type under v_bottom_bg fails with ClassCastException at this assignment.
      id = R.id.v_bottom_bg;
      ImageView vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all three lookups succeed.
      return new GuideOqiStepFourthBinding((ConstraintLayout) rootView, ivGuideContent, tvGuideTip,
          vBottomBg);
    }
    // The resource name comes from the id left by the failing lookup, for example one ending in
    // id/tv_guide_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
