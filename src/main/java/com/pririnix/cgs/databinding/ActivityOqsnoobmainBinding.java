/*
 * Binds the activity_oqsnoobmain layout to four typed child views plus its ConstraintLayout root.
 * inflate builds the tree and defers to bind, which resolves each child by id in turn and throws
 * on the first one absent, so every field of a returned binding is set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class ActivityOqsnoobmainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final RecyclerView rcyNoobGift;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView tvGiftName;

  /**
   * Only bind calls this, after every argument has passed its null check.
   */
  private ActivityOqsnoobmainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivGift,
      @NonNull RecyclerView rcyNoobGift, @NonNull ConstraintLayout tipsLayout,
      @NonNull TextView tvGiftName) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.rcyNoobGift = rcyNoobGift;
    this.tipsLayout = tipsLayout;
    this.tvGiftName = tvGiftName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOqsnoobmainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOqsnoobmainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root, not parent. Attaching
    // happens below only on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_oqsnoobmain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOqsnoobmainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error below when its view is missing.
    int id;
    // Example: if iv_gift is present and rcy_noob_gift is absent, id is left at
    // R.id.rcy_noob_gift. The break skips tipsLayout and tv_gift_name, and the exception names
    // id/rcy_noob_gift.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.rcy_noob_gift;
      RecyclerView rcyNoobGift = ViewBindings.findChildViewById(rootView, id);
      if (rcyNoobGift == null) {
        break missingId;
      }

      id = R.id.tipsLayout;
      ConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipsLayout == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ActivityOqsnoobmainBinding((ConstraintLayout) rootView, ivGift, rcyNoobGift,
          tipsLayout, tvGiftName);
    }
    // Builds the message from the last id tried, which is the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
