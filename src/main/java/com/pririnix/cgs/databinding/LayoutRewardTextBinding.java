/*
 * Binds layout_reward_text, exposing a SimpleStrokeTextView under rewardText and a SleTextButton
 * under rewardTextBg on a ConstraintLayout root. The layout is inflated detached and attached only
 * on request. bind then runs the two lookups in order and throws for the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleStrokeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutRewardTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SimpleStrokeTextView rewardText;

  @NonNull
  public final SleTextButton rewardTextBg;

  private LayoutRewardTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull SimpleStrokeTextView rewardText, @NonNull SleTextButton rewardTextBg) {
    this.rootView = rootView;
    this.rewardText = rewardText;
    this.rewardTextBg = rewardTextBg;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static LayoutRewardTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root is left
    // without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRewardTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reward_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRewardTextBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // rewardText is checked first, so with both views absent the exception names rewardText only.
    missingId: {
      id = R.id.rewardText;
      SimpleStrokeTextView rewardText = ViewBindings.findChildViewById(rootView, id);
      if (rewardText == null) {
        break missingId;
      }

      id = R.id.rewardTextBg;
      SleTextButton rewardTextBg = ViewBindings.findChildViewById(rootView, id);
      if (rewardTextBg == null) {
        break missingId;
      }

      // Both fields are known non-null here, and the root cast is the last step that can still
      // throw.
      return new LayoutRewardTextBinding((ConstraintLayout) rootView, rewardText, rewardTextBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
