/*
 * Binds fragment_swap_yifan_search. bind finds five children of a ConstraintLayout root, wraps the
 * empty_view child in an EmptyViewBinding, and stores everything in final fields. Roots created by
 * inflate and roots supplied by the caller are treated the same way. The object holds nothing
 * beyond those references, so binding the same root twice yields two objects that point at the
 * same views.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

public final class FragmentSwapYifanSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyView;

  /**
   * Uses the same resultContent id name as the swap machine binding, but here the view is typed
   * NestedScrollView.
   */
  @NonNull
  public final NestedScrollView resultContent;

  @NonNull
  public final RecyclerView resultList;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tv1;

  private FragmentSwapYifanSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull EmptyViewBinding emptyView, @NonNull NestedScrollView resultContent,
      @NonNull RecyclerView resultList, @NonNull GachaSwipeRefreshLayout swipeRefreshLayout,
      @NonNull TextView tv1) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.resultContent = resultContent;
    this.resultList = resultList;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwapYifanSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwapYifanSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_swap_yifan_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSwapYifanSearchBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // empty_view is checked first here, so when it and other children are missing, the error
      // names empty_view.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Converted immediately so the field type is EmptyViewBinding; the raw View is not kept.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      id = R.id.resultContent;
      // findChildViewById's generic result is cast on assignment, so a view of another type under
      // this id fails with ClassCastException rather than the missing-view error.
      NestedScrollView resultContent = ViewBindings.findChildViewById(rootView, id);
      if (resultContent == null) {
        break missingId;
      }

      id = R.id.resultList;
      RecyclerView resultList = ViewBindings.findChildViewById(rootView, id);
      if (resultList == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // tv1 is the last lookup, so it is reported only when every earlier child was found.
      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the five children have all been checked
      // non-null by this point.
      return new FragmentSwapYifanSearchBinding((ConstraintLayout) rootView, binding_emptyView,
          resultContent, resultList, swipeRefreshLayout, tv1);
    }
    // id still holds the lookup that broke out, and getResourceName turns it into a readable name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
