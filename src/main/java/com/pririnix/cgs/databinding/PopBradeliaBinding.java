/*
 * Wraps the pop_bradelia layout so callers reach its nine child views through typed fields instead
 * of repeated lookups. Control runs from inflate to bind to the private constructor. The
 * two-argument inflate builds the view tree, and bind finds each child by id below the root and
 * checks it for null. Only when every child is found does bind build the binding around the root,
 * so a caller never holds a partly filled binding. The root must be a ConstraintLayout, because
 * bind casts it.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of pop_bradelia. Every field is non-null once built, because bind throws
 * rather than pass on a missing view.
 */
public final class PopBradeliaBinding implements ViewBinding {
  /**
   * Kept private. Callers reach it through getRootView, typed as ConstraintLayout, or through
   * getRoot, typed as View for the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SleConstraintLayout bottomContent;

  @NonNull
  public final RoundCircleWithBorderImageView image;

  @NonNull
  public final SleConstraintLayout imgContent;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvFreeDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNameDesc;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusDesc;

  private PopBradeliaBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleConstraintLayout bottomContent, @NonNull RoundCircleWithBorderImageView image,
      @NonNull SleConstraintLayout imgContent, @NonNull TextView tvFree,
      @NonNull TextView tvFreeDesc, @NonNull TextView tvName, @NonNull TextView tvNameDesc,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusDesc) {
    this.rootView = rootView;
    this.bottomContent = bottomContent;
    this.image = image;
    this.imgContent = imgContent;
    this.tvFree = tvFree;
    this.tvFreeDesc = tvFreeDesc;
    this.tvName = tvName;
    this.tvNameDesc = tvNameDesc;
    this.tvStatus = tvStatus;
    this.tvStatusDesc = tvStatusDesc;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Delegates, so both accessors always return the same root instance.
    return getRootView();
  }

  @NonNull
  public static PopBradeliaBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree. With no parent, the root's own layout attributes are not resolved
    // against any container, and the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopBradeliaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding the view afterwards keeps root pointing at the
    // inflated layout. When inflate attaches, it returns the parent instead. Passing parent still
    // lets the root's layout params be generated from it. When attachToParent is true, parent must
    // not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.pop_bradelia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopBradeliaBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup. A break out of this labeled block therefore
    // leaves id naming the first view that was not found. Lookups run in the listed order and stop
    // at the first miss.
    missingId: {
      id = R.id.bottomContent;
      SleConstraintLayout bottomContent = ViewBindings.findChildViewById(rootView, id);
      if (bottomContent == null) {
        break missingId;
      }

      id = R.id.image;
      RoundCircleWithBorderImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgContent;
      SleConstraintLayout imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.tvFree;
      TextView tvFree = ViewBindings.findChildViewById(rootView, id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tvFreeDesc;
      TextView tvFreeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFreeDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNameDesc;
      TextView tvNameDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvNameDesc == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvStatusDesc;
      TextView tvStatusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusDesc == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new PopBradeliaBinding((ConstraintLayout) rootView, bottomContent, image, imgContent,
          tvFree, tvFreeDesc, tvName, tvNameDesc, tvStatus, tvStatusDesc);
    }
    // Example: if tvFree is absent, the checks for bottomContent, image and imgContent pass, and
    // id then holds R.id.tvFree. The message ends with that id's full resource name in
    // package:type/entry form. getResourceName throws Resources.NotFoundException for an id with
    // no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
