/*
 * Binds the four image views of layout_oqi_detail_options, whose root is a LinearLayout rather
 * than the ConstraintLayout of its sibling bindings. Inflation feeds bind, which resolves
 * iv_detail_like, iv_detail_music, iv_play_explain and iv_share in that order. It either returns a
 * binding with all four set or throws, naming the first id it could not find.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlroFenOptionsBinding implements ViewBinding {

  /**
   * Typed as LinearLayout to match the cast in bind. getRoot returns it with that type, so callers
   * can use LinearLayout methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDetailLike;

  @NonNull
  public final ImageView ivDetailMusic;

  @NonNull
  public final ImageView ivPlayExplain;

  @NonNull
  public final ImageView ivShare;

  /**
   * No parent is given, so the returned root has no container layout params until the caller adds
   * it somewhere.
   */
  @NonNull
  public static LayoutAlroFenOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlroFenOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oqi_detail_options, parent, false);
    // A true flag needs a non-null parent. The view is added only after inflation has finished
    // with attach set to false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private LayoutAlroFenOptionsBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDetailLike, @NonNull ImageView ivDetailMusic,
      @NonNull ImageView ivPlayExplain, @NonNull ImageView ivShare) {
    this.rootView = rootView;
    this.ivDetailLike = ivDetailLike;
    this.ivDetailMusic = ivDetailMusic;
    this.ivPlayExplain = ivPlayExplain;
    this.ivShare = ivShare;
  }

  @NonNull
  public static LayoutAlroFenOptionsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    // Every null lookup breaks out here with id set to that view's id, and the code after the
    // block turns that id into a name.
    missingId: {
      id = R.id.iv_detail_like;
      ImageView ivDetailLike = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailLike == null) {
        break missingId;
      }

      id = R.id.iv_detail_music;
      ImageView ivDetailMusic = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailMusic == null) {
        break missingId;
      }

      id = R.id.iv_play_explain;
      ImageView ivPlayExplain = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayExplain == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      // Fails with ClassCastException if the layout root is not a LinearLayout.
      return new LayoutAlroFenOptionsBinding((LinearLayout) rootView, ivDetailLike, ivDetailMusic,
          ivPlayExplain, ivShare);
    }
    // Resolves the id left by the failing lookup, so the message names the exact view that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
