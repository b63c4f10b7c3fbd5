/*
 * Holds typed references to the views of the layout_free_conflate_detail layout, so callers reach
 * them without repeated id lookups. Callers get an instance from inflate, which builds the view
 * tree and hands it to bind, or they call bind directly on a tree that already exists. bind looks
 * up each required child by id, and the private constructor only stores what bind found. Every
 * reference is final and set once, and bind either returns a binding with all eleven references
 * filled or throws. The emptyContent child is wrapped in its own EmptyViewBinding rather than kept
 * as a bare view.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFreeConflateDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot; bind casts the
   * passed view to ConstraintLayout, so a root of any other type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView conflateBtn;

  @NonNull
  public final RecyclerView conflateDetailRecy;

  @NonNull
  public final GachaSwipeRefreshLayout conflateDetailRefresh;

  /**
   * A nested binding over an included layout rather than a view; the views inside that layout are
   * reached through its own fields.
   */
  @NonNull
  public final EmptyViewBinding emptyContent;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final SleTextButton progressBg;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final SleTextButton progressPro;

  @NonNull
  public final TextView progressTv;

  @NonNull
  public final TextView tv1;

  private LayoutFreeConflateDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView conflateBtn, @NonNull RecyclerView conflateDetailRecy,
      @NonNull GachaSwipeRefreshLayout conflateDetailRefresh, @NonNull EmptyViewBinding emptyContent,
      @NonNull ProgressBar progressBar, @NonNull SleTextButton progressBg,
      @NonNull ConstraintLayout progressLayout, @NonNull SleTextButton progressPro,
      @NonNull TextView progressTv, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.conflateBtn = conflateBtn;
    this.conflateDetailRecy = conflateDetailRecy;
    this.conflateDetailRefresh = conflateDetailRefresh;
    this.emptyContent = emptyContent;
    this.progressBar = progressBar;
    this.progressBg = progressBg;
    this.progressLayout = progressLayout;
    this.progressPro = progressPro;
    this.progressTv = progressTv;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeConflateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeConflateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's own root rather than the parent, while a
    // non-null parent still supplies layout params; attaching is left to the explicit addView
    // below.
    View root = inflater.inflate(R.layout.layout_free_conflate_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeConflateDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this labeled block to the throw below, with id still holding
    // the id that was not found; lookups run in a fixed order, so only the first missing view is
    // reported. Example: if conflateBtn is found but conflateDetailRecy is not, id is
    // R.id.conflateDetailRecy and the message names that resource.
    missingId: {
      id = R.id.conflateBtn;
      OqsCommonButtonRoundView conflateBtn = ViewBindings.findChildViewById(rootView, id);
      if (conflateBtn == null) {
        break missingId;
      }

      id = R.id.conflateDetailRecy;
      RecyclerView conflateDetailRecy = ViewBindings.findChildViewById(rootView, id);
      if (conflateDetailRecy == null) {
        break missingId;
      }

      id = R.id.conflateDetailRefresh;
      GachaSwipeRefreshLayout conflateDetailRefresh = ViewBindings.findChildViewById(rootView, id);
      if (conflateDetailRefresh == null) {
        break missingId;
      }

      id = R.id.emptyContent;
      View emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }
      // The included layout's root is found as a plain View first, then handed to
      // EmptyViewBinding.bind to resolve the views inside it.
      EmptyViewBinding binding_emptyContent = EmptyViewBinding.bind(emptyContent);

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBg;
      SleTextButton progressBg = ViewBindings.findChildViewById(rootView, id);
      if (progressBg == null) {
        break missingId;
      }

      id = R.id.progressLayout;
      ConstraintLayout progressLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.progressPro;
      SleTextButton progressPro = ViewBindings.findChildViewById(rootView, id);
      if (progressPro == null) {
        break missingId;
      }

      id = R.id.progressTv;
      TextView progressTv = ViewBindings.findChildViewById(rootView, id);
      if (progressTv == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded.
      return new LayoutFreeConflateDetailBinding((ConstraintLayout) rootView, conflateBtn,
          conflateDetailRecy, conflateDetailRefresh, binding_emptyContent, progressBar, progressBg,
          progressLayout, progressPro, progressTv, tv1);
    }
    // Turns the numeric id into its full resource name, so the message names the missing view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
