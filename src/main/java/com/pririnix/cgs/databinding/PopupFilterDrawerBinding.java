/*
 * Gives typed access to popup_filter_drawer, whose ConstraintLayout root is also exposed as
 * clContainer. inflate builds the tree and passes it to bind, which looks up a FrameLayout, a
 * RecyclerView and two OqsCommonButtonRoundView buttons by id. It builds the binding only when all
 * four are found, and the first missing one ends bind with a NullPointerException naming its id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupFilterDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. It is filled from the root cast, so it is never looked up or reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Typed OqsCommonButtonRoundView, like tvReset; the views with tv_confirm and tv_reset must be
   * of that class, or bind's casts throw ClassCastException.
   */
  @NonNull
  public final OqsCommonButtonRoundView tvConfirm;

  @NonNull
  public final OqsCommonButtonRoundView tvReset;

  private PopupFilterDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull FrameLayout flBottom,
      @NonNull RecyclerView rvData, @NonNull OqsCommonButtonRoundView tvConfirm,
      @NonNull OqsCommonButtonRoundView tvReset) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.flBottom = flBottom;
    this.rvData = rvData;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFilterDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFilterDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.popup_filter_drawer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFilterDrawerBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The root cast runs before any lookup, so a root of another type fails with
      // ClassCastException before fl_bottom is searched.
      ConstraintLayout clContainer = (ConstraintLayout) rootView;

      id = R.id.fl_bottom;
      FrameLayout flBottom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.rvData;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      OqsCommonButtonRoundView tvConfirm = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      OqsCommonButtonRoundView tvReset = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      return new PopupFilterDrawerBinding((ConstraintLayout) rootView, clContainer, flBottom,
          rvData, tvConfirm, tvReset);
    }
    // Reached only through a break; id then holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
