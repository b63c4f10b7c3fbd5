/*
 * Inflates the guide_oqi_step_second layout and keeps typed references to its LinearLayout root
 * and three required children: two ImageViews and a TextView. Both inflate overloads end in bind,
 * and bind can also be called on an existing hierarchy. bind finds every child before calling the
 * private constructor, so each instance it returns has all fields set.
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

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GuideOqiStepSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGuideContent;

  @NonNull
  public final TextView tvGuideTip;

  @NonNull
  public final ImageView vBottomBg;

  private GuideOqiStepSecondBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGuideContent, @NonNull TextView tvGuideTip, @NonNull ImageView vBottomBg) {
    this.rootView = rootView;
    this.ivGuideContent = ivGuideContent;
    this.tvGuideTip = tvGuideTip;
    this.vBottomBg = vBottomBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GuideOqiStepSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GuideOqiStepSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root. Attaching stays
    // false so the inflater returns the layout root rather than the parent, and attaching is done
    // by hand below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.guide_oqi_step_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GuideOqiStepSecondBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Each lookup writes its ID into id before searching, so a break leaves id naming the first
    // absent view in lookup order. For example, if only tv_guide_tip is absent, id ends as
    // R.id.tv_guide_tip.
    missingId: {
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

      id = R.id.v_bottom_bg;
      ImageView vBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (vBottomBg == null) {
        break missingId;
      }

      return new GuideOqiStepSecondBinding((LinearLayout) rootView, ivGuideContent, tvGuideTip,
          vBottomBg);
    }
    // The int ID is turned into its package:type/entry resource name, so the message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
