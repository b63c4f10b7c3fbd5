/*
 * Binds the layout_free_conflate_confirm layout, whose root must be a ConstraintLayout with five
 * required descendants: a RoundImageView from win.regin.common and four TextViews. Either inflate
 * overload builds the tree and hands its root to bind. bind resolves each ID in order and
 * constructs the binding only if all resolve; otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFreeConflateConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The imgContent element must be a win.regin.common RoundImageView or a subclass, or the cast in
   * bind throws ClassCastException.
   */
  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final TextView text1Desc;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  /**
   * Private, so the five non-null references always come from a successful bind.
   */
  private LayoutFreeConflateConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView imgContent, @NonNull TextView text1Desc, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.imgContent = imgContent;
    this.text1Desc = text1Desc;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeConflateConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeConflateConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root and the parent only
    // provides LayoutParams. addView attaches it when requested, and needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.layout_free_conflate_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeConflateConfirmBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so breaking out leaves it at the failing ID. For example,
    // with imgContent and text1Desc found but tv1 absent, the message names tv1.
    missingId: {
      id = R.id.imgContent;
      RoundImageView imgContent = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.text1Desc;
      TextView text1Desc = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1Desc == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // All children exist here. The remaining requirement is that the root is a ConstraintLayout,
      // which the cast enforces with ClassCastException.
      return new LayoutFreeConflateConfirmBinding((ConstraintLayout) rootView, imgContent,
          text1Desc, tv1, tv2, tv3);
    }
    // Turns the int ID into a readable resource name so the thrown message identifies which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
