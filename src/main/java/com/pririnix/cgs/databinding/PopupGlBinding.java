/*
 * Binds the popup_gl layout: a ConstraintLayout root with a button image, three background images,
 * and a TextView inside a ScrollView. inflate builds the view tree and passes it to bind. bind
 * fetches the six children by id and builds the instance only if each is present. proContent is
 * not looked up; it is the root itself.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupGlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView commonBtn;

  /**
   * Same object as the private rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout proContent;

  @NonNull
  public final ImageView proImgBgBottom;

  @NonNull
  public final ImageView proImgBgMid;

  @NonNull
  public final ImageView proImgBgTop;

  @NonNull
  public final TextView proText;

  @NonNull
  public final ScrollView protextScroll;

  private PopupGlBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView commonBtn,
      @NonNull ConstraintLayout proContent, @NonNull ImageView proImgBgBottom,
      @NonNull ImageView proImgBgMid, @NonNull ImageView proImgBgTop,
      @NonNull TextView proText, @NonNull ScrollView protextScroll) {
    this.rootView = rootView;
    this.commonBtn = commonBtn;
    this.proContent = proContent;
    this.proImgBgBottom = proImgBgBottom;
    this.proImgBgMid = proImgBgMid;
    this.proImgBgTop = proImgBgTop;
    this.proText = proText;
    this.protextScroll = protextScroll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while attaching later lets the inflater size the root from the parent's layout
   * params. When attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static PopupGlBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_gl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run common_btn, then the three background images, then proText and protextScroll. The
   * first lookup that returns null stops the rest.
   */
  @NonNull
  public static PopupGlBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first id that is missing.
    int id;
    missingId: {
      id = R.id.common_btn;
      ImageView commonBtn = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (commonBtn == null) {
        break missingId;
      }

      // proContent needs no lookup: it is the root cast to ConstraintLayout, so it cannot be
      // reported missing, and this step leaves id unchanged.
      ConstraintLayout proContent = (ConstraintLayout) rootView;

      id = R.id.proImgBgBottom;
      ImageView proImgBgBottom = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (proImgBgBottom == null) {
        break missingId;
      }

      id = R.id.proImgBgMid;
      ImageView proImgBgMid = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (proImgBgMid == null) {
        break missingId;
      }

      id = R.id.proImgBgTop;
      ImageView proImgBgTop = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (proImgBgTop == null) {
        break missingId;
      }

      id = R.id.proText;
      TextView proText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (proText == null) {
        break missingId;
      }

      id = R.id.protextScroll;
      ScrollView protextScroll = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (protextScroll == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object goes in as both root and proContent.
      return new PopupGlBinding((ConstraintLayout) rootView, commonBtn, proContent, proImgBgBottom,
          proImgBgMid, proImgBgTop, proText, protextScroll);
    }
    // Turns the failed id into its package:type/name resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
