/*
 * Wraps a FrameLayout-rooted search panel and exposes its hot-search flow layout, expand controls,
 * history list and labels as typed fields. Both inflate overloads end in bind, which looks up each
 * required child in a fixed order. If a child is absent, bind throws an exception naming it;
 * otherwise it builds the holder. The root view also serves as the shRoot field, so those two
 * references point at one FrameLayout.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class LayoutOqiSearchHotHistoryBinding implements ViewBinding {
  /**
   * This is the same object as shRoot, and getRoot returns it so callers can place the whole panel
   * in a parent.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TagFlowLayout hotFlowLayout;

  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llExpand;

  @NonNull
  public final RecyclerView rvHistoryData;

  /**
   * This is not a looked-up child: bind fills it with the root itself, because findChildViewById
   * searches only below the root.
   */
  @NonNull
  public final FrameLayout shRoot;

  @NonNull
  public final ImageButton tvClearHistory;

  @NonNull
  public final TextView tvExpand;

  @NonNull
  public final TextView tvHistorySearch;

  @NonNull
  public final TextView tvHotSearch;

  private LayoutOqiSearchHotHistoryBinding(@NonNull FrameLayout rootView,
      @NonNull TagFlowLayout hotFlowLayout, @NonNull ImageView ivExpand,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llExpand,
      @NonNull RecyclerView rvHistoryData, @NonNull FrameLayout shRoot,
      @NonNull ImageButton tvClearHistory, @NonNull TextView tvExpand,
      @NonNull TextView tvHistorySearch, @NonNull TextView tvHotSearch) {
    this.rootView = rootView;
    this.hotFlowLayout = hotFlowLayout;
    this.ivExpand = ivExpand;
    this.llContent = llContent;
    this.llExpand = llExpand;
    this.rvHistoryData = rvHistoryData;
    this.shRoot = shRoot;
    this.tvClearHistory = tvClearHistory;
    this.tvExpand = tvExpand;
    this.tvHistorySearch = tvHistorySearch;
    this.tvHotSearch = tvHotSearch;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqiSearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created detached and gets no container layout params at
    // inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqiSearchHotHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the layout's own root rather than parent, which
    // bind needs; parent still supplies layout params, and addView below attaches the root when
    // asked.
    View root = inflater.inflate(R.layout.layout_oqi_search_hot_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqiSearchHotHistoryBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.hot_flow_layout;
      // findChildViewById scans the root's children and their subtrees, not the root itself. If
      // the match is of another class, the implicit cast to TagFlowLayout throws
      // ClassCastException instead of breaking out.
      TagFlowLayout hotFlowLayout = ViewBindings.findChildViewById(rootView, id);
      if (hotFlowLayout == null) {
        break missingId;
      }

      id = R.id.ivExpand;
      ImageView ivExpand = ViewBindings.findChildViewById(rootView, id);
      if (ivExpand == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llExpand;
      LinearLayout llExpand = ViewBindings.findChildViewById(rootView, id);
      if (llExpand == null) {
        break missingId;
      }

      id = R.id.rvHistoryData;
      RecyclerView rvHistoryData = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoryData == null) {
        break missingId;
      }

      // No lookup checks this cast, so a root that is not a FrameLayout throws ClassCastException
      // here, once the first five lookups have succeeded.
      FrameLayout shRoot = (FrameLayout) rootView;

      id = R.id.tv_clear_history;
      ImageButton tvClearHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvClearHistory == null) {
        break missingId;
      }

      id = R.id.tv_expand;
      TextView tvExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvExpand == null) {
        break missingId;
      }

      id = R.id.tv_history_search;
      TextView tvHistorySearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHistorySearch == null) {
        break missingId;
      }

      id = R.id.tv_hot_search;
      TextView tvHotSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvHotSearch == null) {
        break missingId;
      }

      return new LayoutOqiSearchHotHistoryBinding((FrameLayout) rootView, hotFlowLayout, ivExpand,
          llContent, llExpand, rvHistoryData, shRoot, tvClearHistory, tvExpand, tvHistorySearch,
          tvHotSearch);
    }
    // id still holds the last id tried, so the message names the view that failed. For example, if
    // llExpand is absent, the lookups stop there and the message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
