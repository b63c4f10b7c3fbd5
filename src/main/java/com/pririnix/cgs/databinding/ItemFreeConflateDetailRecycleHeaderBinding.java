/*
 * Holds typed references to the thirteen required views of
 * item_free_conflate_detail_recycle_header under a ConstraintLayout root. The inflate overloads
 * create the tree without attaching it, add it to parent only when asked, and pass the root to
 * bind. bind resolves the ids in a fixed order inside a labeled block. The first lookup that
 * returns null sends control past the block, where a NullPointerException naming that id is
 * thrown. A binding therefore exists only when all thirteen views were found.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import win.regin.common.RoundImageView;

public final class ItemFreeConflateDetailRecycleHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView conflateNeed;

  @NonNull
  public final TextView countTv;

  /**
   * This view is located by the same subtree search as the others, so its depth in the layout does
   * not affect the lookup.
   */
  @NonNull
  public final LinearLayout filterLayout;

  /**
   * The view with id gacha_cat_paw_view must be a TextView or a subclass of it, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final TextView gachaCatPawView;

  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final SleTextButton maskTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView sortCount;

  @NonNull
  public final TextView sortXin;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView xinTv;

  /**
   * Many parameters share the TextView type, so swapping two of them in bind's argument list, such
   * as tv1 and tv2, still compiles but wires the fields to the wrong views.
   */
  private ItemFreeConflateDetailRecycleHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView conflateNeed, @NonNull TextView countTv,
      @NonNull LinearLayout filterLayout, @NonNull TextView gachaCatPawView,
      @NonNull RoundImageView imgContent, @NonNull SleTextButton maskTv, @NonNull TextView nameTv,
      @NonNull TextView sortCount, @NonNull TextView sortXin, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3, @NonNull TextView xinTv) {
    this.rootView = rootView;
    this.conflateNeed = conflateNeed;
    this.countTv = countTv;
    this.filterLayout = filterLayout;
    this.gachaCatPawView = gachaCatPawView;
    this.imgContent = imgContent;
    this.maskTv = maskTv;
    this.nameTv = nameTv;
    this.sortCount = sortCount;
    this.sortXin = sortXin;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.xinTv = xinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the returned view is the header's own root; with true,
    // inflate would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.item_free_conflate_detail_recycle_header, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleHeaderBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported by name.
    int id;
    // The order of the lookups decides which id is reported when several views are absent: with
    // both tv2 and xinTv missing, the message names tv2.
    missingId: {
      id = R.id.conflateNeed;
      TextView conflateNeed = ViewBindings.findChildViewById(rootView, id);
      if (conflateNeed == null) {
        break missingId;
      }

      id = R.id.countTv;
      TextView countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.gacha_cat_paw_view;
      TextView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
      if (gachaCatPawView == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.maskTv;
      SleTextButton maskTv = ViewBindings.findChildViewById(rootView, id);
      if (maskTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.sortCount;
      TextView sortCount = ViewBindings.findChildViewById(rootView, id);
      if (sortCount == null) {
        break missingId;
      }

      id = R.id.sortXin;
      TextView sortXin = ViewBindings.findChildViewById(rootView, id);
      if (sortXin == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.xinTv;
      TextView xinTv = ViewBindings.findChildViewById(rootView, id);
      if (xinTv == null) {
        break missingId;
      }

      // All thirteen lookups have succeeded at this point; the root cast can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemFreeConflateDetailRecycleHeaderBinding((ConstraintLayout) rootView,
          conflateNeed, countTv, filterLayout, gachaCatPawView, imgContent, maskTv, nameTv,
          sortCount, sortXin, tv1, tv2, tv3, xinTv);
    }
    // getResourceName gives the qualified name, such as package:id/sortXin, so the message
    // identifies the view without the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
