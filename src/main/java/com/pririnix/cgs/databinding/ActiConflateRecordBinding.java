/*
 * Ties the views of the acti_conflate_record layout to typed fields, so callers avoid repeated ID
 * lookups. Both inflate overloads end in bind. bind looks up each required child in a fixed order
 * and passes them to the private constructor, so every instance has all of its fields set. The
 * included empty view is wrapped in its own EmptyViewBinding rather than kept as a bare View.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

/**
 * ViewBinding for acti_conflate_record
 */
public final class ActiConflateRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conflateRecordRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout conflateRecordRef;

  /**
   * Holds the binding for the included layout, not the included View itself.
   */
  @NonNull
  public final EmptyViewBinding emptyContent;

  @NonNull
  public final TextView tv1;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActiConflateRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conflateRecordRecycle,
      @NonNull GachaSwipeRefreshLayout conflateRecordRef,
      @NonNull EmptyViewBinding emptyContent, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.conflateRecordRecycle = conflateRecordRecycle;
    this.conflateRecordRef = conflateRecordRef;
    this.emptyContent = emptyContent;
    this.tv1 = tv1;
  }

  @NonNull
  public static ActiConflateRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActiConflateRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attach set to false even when attaching is requested, so parent
    // only supplies layout params here and the view is then added by hand. When attachToParent is
    // true, parent must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.acti_conflate_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActiConflateRecordBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress, so after a break it names the first view
    // that was not found.
    int id;
    missingId: {
      id = R.id.conflateRecordRecycle;
      RecyclerView conflateRecordRecycle = ViewBindings.findChildViewById(rootView, id);
      if (conflateRecordRecycle == null) {
        break missingId;
      }

      id = R.id.conflateRecordRef;
      GachaSwipeRefreshLayout conflateRecordRef = ViewBindings.findChildViewById(rootView, id);
      if (conflateRecordRef == null) {
        break missingId;
      }

      id = R.id.emptyContent;
      View emptyContent = ViewBindings.findChildViewById(rootView, id);
      if (emptyContent == null) {
        break missingId;
      }
      // The wrapping happens before tv1 is looked up, so any exception from EmptyViewBinding.bind
      // surfaces ahead of a missing tv1.
      EmptyViewBinding binding_emptyContent = EmptyViewBinding.bind(emptyContent);

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new ActiConflateRecordBinding((ConstraintLayout) rootView, conflateRecordRecycle,
          conflateRecordRef, binding_emptyContent, tv1);
    }
    // Reached only through a break. Example: if conflateRecordRef is absent, id still equals
    // R.id.conflateRecordRef, and the message ends with that resource's name in package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
