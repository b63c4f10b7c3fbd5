/*
 * Holds typed references to the views of the item_user_place layout: an ImageView, a
 * RoundImageView from the win.regin.common library and a name text view. Both inflate overloads
 * build the layout and hand its root to bind. bind resolves the three views in order and returns a
 * holder whose getRoot is the top-level ConstraintLayout. A missing view makes bind throw an
 * exception naming it.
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

import win.regin.common.RoundImageView;

public final class ItemUserPlaceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeaderAdd;

  /**
   * Typed as RoundImageView, so the view under rivAvatar must be that class or a subclass, or bind
   * fails with ClassCastException.
   */
  @NonNull
  public final RoundImageView rivAvatar;

  @NonNull
  public final TextView tvName;

  private ItemUserPlaceBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeaderAdd,
      @NonNull RoundImageView rivAvatar, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivHeaderAdd = ivHeaderAdd;
    this.rivAvatar = rivAvatar;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserPlaceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root without container layout params; the caller decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserPlaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the layout params; attaching happens separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_place, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserPlaceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go ivHeaderAdd, rivAvatar, then tvName. Since id is updated before each one, a break
    // leaves it on the first view that was not found. For example, if rivAvatar is missing, the
    // message names rivAvatar and tvName is never checked.
    missingId: {
      id = R.id.ivHeaderAdd;
      ImageView ivHeaderAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivHeaderAdd == null) {
        break missingId;
      }

      id = R.id.rivAvatar;
      RoundImageView rivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (rivAvatar == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // All three lookups succeeded here; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemUserPlaceBinding((ConstraintLayout) rootView, ivHeaderAdd, rivAvatar, tvName);
    }
    // Converts the failing numeric id into its resource name so the exception text identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
