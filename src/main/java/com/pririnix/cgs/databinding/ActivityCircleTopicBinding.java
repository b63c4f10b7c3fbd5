/*
 * Binds the activity_circle_topic layout to one required child, the FrameLayout topicList, under a
 * ConstraintLayout root. The inflate overloads delegate to bind, which throws a
 * NullPointerException naming the id if that child is missing.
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

public final class ActivityCircleTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout topicList;

  private ActivityCircleTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout topicList) {
    this.rootView = rootView;
    this.topicList = topicList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCircleTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCircleTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root. Attaching is done
    // afterwards by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_circle_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCircleTopicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findChildViewById searches the views below rootView and skips rootView itself, so this id
      // must sit on a descendant.
      id = R.id.topicList;
      FrameLayout topicList = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (topicList == null) {
        break missingId;
      }

      return new ActivityCircleTopicBinding((ConstraintLayout) rootView, topicList);
    }
    // The only id that can reach this point is topicList's, since it is the single lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
