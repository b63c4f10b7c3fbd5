/*
 * Builds a typed holder for the views of the fragment_friend_circle layout, so callers read fields
 * instead of looking up ids themselves. Either inflate overload creates the view tree and passes
 * its root to bind. bind looks up nine child views by id in a fixed order and builds the holder
 * only when every one is found. The first absent id ends the search and is reported in a
 * NullPointerException. All fields are final and set once in the private constructor, so a binding
 * always reflects the tree it was built from.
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

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.MessageView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentFriendCircleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(), which returns the same view that bind
   * received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView circleRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout circleRefresh;

  @NonNull
  public final TextView circleTitle;

  @NonNull
  public final ConstraintLayout circleTopLayout;

  @NonNull
  public final ImageView imgPublish;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final MessageView ivMessage;

  @NonNull
  public final RoundCircleWithBorderImageView ivUserAvatar;

  @NonNull
  public final RoundCircleWithBorderImageView ivUserAvatarShadow;

  private FragmentFriendCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView circleRecycle, @NonNull GachaSwipeRefreshLayout circleRefresh,
      @NonNull TextView circleTitle, @NonNull ConstraintLayout circleTopLayout,
      @NonNull ImageView imgPublish, @NonNull ImageView ivBack, @NonNull MessageView ivMessage,
      @NonNull RoundCircleWithBorderImageView ivUserAvatar,
      @NonNull RoundCircleWithBorderImageView ivUserAvatarShadow) {
    this.rootView = rootView;
    this.circleRecycle = circleRecycle;
    this.circleRefresh = circleRefresh;
    this.circleTitle = circleTitle;
    this.circleTopLayout = circleTopLayout;
    this.imgPublish = imgPublish;
    this.ivBack = ivBack;
    this.ivMessage = ivMessage;
    this.ivUserAvatar = ivUserAvatar;
    this.ivUserAvatarShadow = ivUserAvatarShadow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFriendCircleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params from and nothing is
    // attached, so the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFriendCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the parent's type
    // without attaching. Attaching happens separately below because an attaching inflate would
    // return the parent rather than the new root, and bind needs the root.
    View root = inflater.inflate(R.layout.fragment_friend_circle, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFriendCircleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Checks run in declaration order, so only the first missing view is reported. For example, if
    // circleRecycle is found but circleRefresh is not, id still holds R.id.circleRefresh when the
    // block is left, and that name goes into the message.
    missingId: {
      id = R.id.circleRecycle;
      // The cast runs before the null check, so a view found under this id but of another type
      // fails with ClassCastException rather than the missing-view message.
      RecyclerView circleRecycle = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (circleRecycle == null) {
        break missingId;
      }

      id = R.id.circleRefresh;
      GachaSwipeRefreshLayout circleRefresh = (GachaSwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (circleRefresh == null) {
        break missingId;
      }

      id = R.id.circleTitle;
      TextView circleTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (circleTitle == null) {
        break missingId;
      }

      id = R.id.circleTopLayout;
      ConstraintLayout circleTopLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (circleTopLayout == null) {
        break missingId;
      }

      id = R.id.imgPublish;
      ImageView imgPublish = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgPublish == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivMessage;
      MessageView ivMessage = (MessageView) ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.ivUserAvatar;
      RoundCircleWithBorderImageView ivUserAvatar = (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatar == null) {
        break missingId;
      }

      id = R.id.ivUserAvatarShadow;
      RoundCircleWithBorderImageView ivUserAvatarShadow = (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivUserAvatarShadow == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null; the root cast requires the layout's
      // top view to be a ConstraintLayout.
      return new FragmentFriendCircleBinding((ConstraintLayout) rootView, circleRecycle,
          circleRefresh, circleTitle, circleTopLayout, imgPublish, ivBack, ivMessage, ivUserAvatar,
          ivUserAvatarShadow);
    }
    // getResourceName gives the package-qualified name, for example "com.pririnix.cgs:id/circleTitle",
    // so the message names the layout id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
