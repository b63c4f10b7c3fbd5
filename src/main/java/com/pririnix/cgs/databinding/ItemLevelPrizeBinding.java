/*
 * Binds the item_level_prize layout to typed references: a SelectCheckView, a TextView, a
 * RecyclerView and a plain View under a ConstraintLayout root. inflate produces the view tree and
 * hands its root to bind. bind resolves each child by id in a fixed order and either returns one
 * immutable holder or throws with the first missing id's resource name.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SelectCheckView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemLevelPrizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare a SelectCheckView, or a subclass, under prizeCheck. Any other class
   * fails with ClassCastException in bind rather than with the missing-view message.
   */
  @NonNull
  public final SelectCheckView prizeCheck;

  @NonNull
  public final TextView prizeLevel;

  @NonNull
  public final RecyclerView prizeRecycle;

  /**
   * Typed only as View, so callers need a cast for anything beyond View methods.
   */
  @NonNull
  public final View viewGe;

  private ItemLevelPrizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectCheckView prizeCheck, @NonNull TextView prizeLevel,
      @NonNull RecyclerView prizeRecycle, @NonNull View viewGe) {
    this.rootView = rootView;
    this.prizeCheck = prizeCheck;
    this.prizeLevel = prizeLevel;
    this.prizeRecycle = prizeRecycle;
    this.viewGe = viewGe;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLevelPrizeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLevelPrizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at inflation, and addView below does the attaching. A true
    // attachToParent therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.item_level_prize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLevelPrizeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.prizeCheck;
      SelectCheckView prizeCheck = ViewBindings.findChildViewById(rootView, id);
      if (prizeCheck == null) {
        break missingId;
      }

      id = R.id.prizeLevel;
      TextView prizeLevel = ViewBindings.findChildViewById(rootView, id);
      if (prizeLevel == null) {
        break missingId;
      }

      id = R.id.prizeRecycle;
      RecyclerView prizeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (prizeRecycle == null) {
        break missingId;
      }

      // The resource id is view_ge while the field is viewGe. The error message uses the resource
      // name, view_ge.
      id = R.id.view_ge;
      View viewGe = ViewBindings.findChildViewById(rootView, id);
      if (viewGe == null) {
        break missingId;
      }

      // The root cast comes last, so a non-ConstraintLayout root throws ClassCastException only
      // after all four lookups succeed.
      return new ItemLevelPrizeBinding((ConstraintLayout) rootView, prizeCheck, prizeLevel,
          prizeRecycle, viewGe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
