/*
 * Binds the views of the layout_free_conflate_fragment layout into final fields: a list, its
 * swipe-refresh container, a filter row and three text views. inflate builds the tree from that
 * layout and passes it to bind; bind can also be called on an existing tree. bind resolves the six
 * required children by id in a fixed order and either returns a fully populated binding or throws
 * naming the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutFreeConflateFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it was given to ConstraintLayout, so this is the same
   * object the caller supplied.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conflateRecy;

  @NonNull
  public final GachaSwipeRefreshLayout conflateRefresh;

  @NonNull
  public final LinearLayout filterLayout;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final TextView tuijianTv;

  @NonNull
  public final TextView xinTv;

  private LayoutFreeConflateFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conflateRecy, @NonNull GachaSwipeRefreshLayout conflateRefresh,
      @NonNull LinearLayout filterLayout, @NonNull TextView timeTv, @NonNull TextView tuijianTv,
      @NonNull TextView xinTv) {
    this.rootView = rootView;
    this.conflateRecy = conflateRecy;
    this.conflateRefresh = conflateRefresh;
    this.filterLayout = filterLayout;
    this.timeTv = timeTv;
    this.tuijianTv = tuijianTv;
    this.xinTv = xinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFreeConflateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attach, so the root comes back
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFreeConflateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the return value the layout root, not the parent; a
    // non-null parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.layout_free_conflate_fragment, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFreeConflateFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break from this block skips the constructor and leaves id equal to the lookup that failed;
    // for example, a tree that has conflateRecy, conflateRefresh and filterLayout but lacks timeTv
    // yields a message naming timeTv.
    missingId: {
      id = R.id.conflateRecy;
      RecyclerView conflateRecy = ViewBindings.findChildViewById(rootView, id);
      if (conflateRecy == null) {
        break missingId;
      }

      id = R.id.conflateRefresh;
      GachaSwipeRefreshLayout conflateRefresh = ViewBindings.findChildViewById(rootView, id);
      if (conflateRefresh == null) {
        break missingId;
      }

      id = R.id.filterLayout;
      LinearLayout filterLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterLayout == null) {
        break missingId;
      }

      id = R.id.timeTv;
      TextView timeTv = ViewBindings.findChildViewById(rootView, id);
      if (timeTv == null) {
        break missingId;
      }

      id = R.id.tuijianTv;
      TextView tuijianTv = ViewBindings.findChildViewById(rootView, id);
      if (tuijianTv == null) {
        break missingId;
      }

      id = R.id.xinTv;
      TextView xinTv = ViewBindings.findChildViewById(rootView, id);
      if (xinTv == null) {
        break missingId;
      }

      // Only reached when all six lookups returned non-null views.
      return new LayoutFreeConflateFragmentBinding((ConstraintLayout) rootView, conflateRecy,
          conflateRefresh, filterLayout, timeTv, tuijianTv, xinTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
