/*
 * Inflates layout_prize_watcher_pop and binds its two required children, failing at bind time if
 * either one is absent. inflate produces the root and passes it to bind, which looks up prizeImg
 * and then prizeTitle and builds the binding only when both exist.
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
 * ViewBinding for layout_prize_watcher_pop: the prize image and its title.
 */
public final class LayoutPrizeWatcherPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView prizeImg;

  @NonNull
  public final TextView prizeTitle;

  private LayoutPrizeWatcherPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView prizeImg, @NonNull TextView prizeTitle) {
    this.rootView = rootView;
    this.prizeImg = prizeImg;
    this.prizeTitle = prizeTitle;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrizeWatcherPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrizeWatcherPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent only supplies layout params; it is added
    // afterwards only when attachToParent is set.
    View root = inflater.inflate(R.layout.layout_prize_watcher_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrizeWatcherPopBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so after a break id still names the view that
    // was not found; if prizeTitle is absent, id equals R.id.prizeTitle.
    missingId: {
      id = R.id.prizeImg;
      ImageView prizeImg = ViewBindings.findChildViewById(rootView, id);
      if (prizeImg == null) {
        break missingId;
      }

      id = R.id.prizeTitle;
      TextView prizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (prizeTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new LayoutPrizeWatcherPopBinding((ConstraintLayout) rootView, prizeImg, prizeTitle);
    }
    // getResourceName gives the full package:id/name form of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
