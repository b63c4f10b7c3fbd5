/*
 * Binds the root and four child views of activity_adver, three images and a text view, to public
 * fields. advRoot is not searched for by ID: bind casts the root view itself, so advRoot and
 * getRoot() return the same ConstraintLayout. As with the other lookups, the first missing child
 * ID ends bind with a NullPointerException that names it.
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

/**
 * ViewBinding for activity_adver
 */
public final class ActivityAdverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, filled from the cast in bind rather than from an ID lookup.
   */
  @NonNull
  public final ConstraintLayout advRoot;

  @NonNull
  public final ImageView ivBottomChannel;

  @NonNull
  public final TextView ivJump;

  @NonNull
  public final ImageView ivTopChannel;

  @NonNull
  public final ImageView ivWelcome;

  private ActivityAdverBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout advRoot, @NonNull ImageView ivBottomChannel,
      @NonNull TextView ivJump, @NonNull ImageView ivTopChannel, @NonNull ImageView ivWelcome) {
    this.rootView = rootView;
    this.advRoot = advRoot;
    this.ivBottomChannel = ivBottomChannel;
    this.ivJump = ivJump;
    this.ivTopChannel = ivTopChannel;
    this.ivWelcome = ivWelcome;
  }

  @NonNull
  public static ActivityAdverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that the root is what bind receives. When attachToParent
    // is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_adver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdverBinding bind(@NonNull View rootView) {
    // The cast happens before any lookup, so a root that is not a ConstraintLayout fails with a
    // ClassCastException even when all children exist.
    ConstraintLayout advRoot = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.iv_bottom_channel;
      ImageView ivBottomChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomChannel == null) {
        break missingId;
      }

      id = R.id.iv_jump;
      TextView ivJump = ViewBindings.findChildViewById(rootView, id);
      if (ivJump == null) {
        break missingId;
      }

      id = R.id.iv_top_channel;
      ImageView ivTopChannel = ViewBindings.findChildViewById(rootView, id);
      if (ivTopChannel == null) {
        break missingId;
      }

      id = R.id.iv_welcome;
      ImageView ivWelcome = ViewBindings.findChildViewById(rootView, id);
      if (ivWelcome == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as advRoot.
      return new ActivityAdverBinding((ConstraintLayout) rootView, advRoot, ivBottomChannel,
          ivJump, ivTopChannel, ivWelcome);
    }
    // Example: if iv_welcome is the only missing child, the three earlier lookups pass and the
    // message names iv_welcome.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
