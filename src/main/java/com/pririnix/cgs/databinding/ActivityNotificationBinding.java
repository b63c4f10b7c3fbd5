package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;

/**
 * Binding for activity_notification, pairing a DslTabLayout with a ViewPager2. Both must be
 * present, or bind throws.
 */
public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DslTabLayout notificationTab;

  @NonNull
  public final ViewPager2 notificationVP;

  private ActivityNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull DslTabLayout notificationTab, @NonNull ViewPager2 notificationVP) {
    this.rootView = rootView;
    this.notificationTab = notificationTab;
    this.notificationVP = notificationVP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is set and {@code parent} is {@code null}.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the layout root as the result, which is what bind expects
    // to cast.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing views to an already inflated view hierarchy.
   */
  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message.
    int id;
    // The tab is looked up before the pager. If both are missing, only notificationTab is named in
    // the exception.
    missingId: {
      id = R.id.notificationTab;
      DslTabLayout notificationTab = ViewBindings.findChildViewById(rootView, id);
      if (notificationTab == null) {
        break missingId;
      }

      id = R.id.notificationVP;
      ViewPager2 notificationVP = ViewBindings.findChildViewById(rootView, id);
      if (notificationVP == null) {
        break missingId;
      }

      // This cast throws ClassCastException unless the layout's top view is a ConstraintLayout.
      return new ActivityNotificationBinding((ConstraintLayout) rootView, notificationTab,
          notificationVP);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
