/*
 * Binds the activity_mine_feedback layout, a ConstraintLayout root holding a DslTabLayout and a
 * ViewPager2, to typed fields. inflate creates the tree and passes its root to bind. bind requires
 * both children and throws a NullPointerException with the resource name of the first one it
 * cannot find.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;

/**
 * View Binding for the R.layout.activity_mine_feedback resource layout file.
 */
public final class ActivityMineFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout feedBackTab;

  @NonNull
  public final ViewPager2 feedBackVP;

  private ActivityMineFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout feedBackTab, @NonNull ViewPager2 feedBackVP) {
    this.rootView = rootView;
    this.feedBackTab = feedBackTab;
    this.feedBackVP = feedBackVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches the root. addView runs
    // afterwards if attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_mine_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // feedBackTab is resolved first, so if both views are absent the error names feedBackTab.
    missingId: {
      id = R.id.feedBackTab;
      DslTabLayout feedBackTab = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTab == null) {
        break missingId;
      }

      id = R.id.feedBackVP;
      ViewPager2 feedBackVP = ViewBindings.findChildViewById(rootView, id);
      if (feedBackVP == null) {
        break missingId;
      }

      return new ActivityMineFeedbackBinding((ConstraintLayout) rootView, feedBackTab, feedBackVP);
    }
    // getResourceName maps the id left behind by the break to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
