/*
 * Binds the item_raffledetail_joined_rcy layout, a LinearLayout root holding one
 * RoundCircleWithBorderImageView, ivJoined. inflate builds the tree and delegates to bind. bind
 * either returns a binding with both views set or throws a NullPointerException naming the missing
 * id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRaffledetailJoinedRcyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView ivJoined;

  private ItemRaffledetailJoinedRcyBinding(@NonNull LinearLayout rootView,
      @NonNull RoundCircleWithBorderImageView ivJoined) {
    this.rootView = rootView;
    this.ivJoined = ivJoined;
  }

  /**
   * Returns the LinearLayout root, so a caller that adds it to a container adds the whole item and
   * not just the image.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffledetailJoinedRcyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffledetailJoinedRcyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; when attachToParent is true, the addView call
    // below adds the root to it.
    View root = inflater.inflate(R.layout.item_raffledetail_joined_rcy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffledetailJoinedRcyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_joined;
      RoundCircleWithBorderImageView ivJoined =
          (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivJoined == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so the layout's root element must be a LinearLayout
      // or a subclass of it, or a ClassCastException is thrown.
      return new ItemRaffledetailJoinedRcyBinding((LinearLayout) rootView, ivJoined);
    }
    // Only one lookup can fail, so id still holds R.id.iv_joined here and the message names that
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
