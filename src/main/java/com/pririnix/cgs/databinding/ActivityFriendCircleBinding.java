/*
 * Wraps activity_friend_circle: inflate builds the layout and bind finds its single FrameLayout
 * child circleFrameLayout. The binding is returned only if that child exists; otherwise a
 * NullPointerException names the missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout <code>activity_friend_circle.xml</code>.
 * This class holds references to views in the layout,
 * as well as a method to inflate the layout.
 */
public final class ActivityFriendCircleBinding implements ViewBinding {
  /**
   * The root must be a ConstraintLayout because bind casts to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout circleFrameLayout;

  private ActivityFriendCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout circleFrameLayout) {
    this.rootView = rootView;
    this.circleFrameLayout = circleFrameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return ActivityFriendCircleBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attachToParent true needs a non-null parent
    // for the addView below.
    View root = inflater.inflate(R.layout.activity_friend_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityFriendCircleBinding.bind(root);
  }

  @NonNull
  public static ActivityFriendCircleBinding bind(@NonNull View rootView) {
    // A missing required child breaks out to the error below.
    int id;
    // With one lookup, id is always R.id.circleFrameLayout when the break happens.
    missingId: {
      id = R.id.circleFrameLayout;
      FrameLayout circleFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (circleFrameLayout == null) {
        break missingId;
      }

      // The root cast runs after the child lookup, so a wrong root type throws a
      // ClassCastException rather than the missing-view error.
      return new ActivityFriendCircleBinding((ConstraintLayout) rootView, circleFrameLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
