/*
 * Binds the five text views of layout_oqi_detail_tab to typed fields on a ConstraintLayout root.
 * Both inflate overloads end in bind. bind looks up tipsTitle, tv_probability, tv_rank, tv_record
 * and tv_reward in turn. It stops at the first one that is absent and throws with its resource
 * name; otherwise it returns final references to all five.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutAlroFenTabBinding implements ViewBinding {

  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound from R.id.tipsTitle, the only id here written in camel case; the other four use
   * underscores.
   */
  @NonNull
  public final TextView tipsTitle;

  /**
   * All five fields share the TextView type, so only the order of the constructor's arguments
   * keeps each field on its own view.
   */
  @NonNull
  public final TextView tvProbability;

  @NonNull
  public final TextView tvRank;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public static LayoutAlroFenTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAlroFenTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach so the call returns this layout's root, not parent, while parent can
    // still supply layout params.
    View root = inflater.inflate(R.layout.layout_oqi_detail_tab, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutAlroFenTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipsTitle, @NonNull TextView tvProbability, @NonNull TextView tvRank,
      @NonNull TextView tvRecord, @NonNull TextView tvReward) {
    this.rootView = rootView;
    this.tipsTitle = tipsTitle;
    this.tvProbability = tvProbability;
    this.tvRank = tvRank;
    this.tvRecord = tvRecord;
    this.tvReward = tvReward;
  }

  @NonNull
  public static LayoutAlroFenTabBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a failure can report which view is missing.
    int id;
    // A break jumps past the return with id naming the view just searched. For example, a missing
    // tv_rank leaves id equal to R.id.tv_rank, after tipsTitle and tv_probability were found.
    missingId: {
      id = R.id.tipsTitle;
      TextView tipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      id = R.id.tv_probability;
      TextView tvProbability = ViewBindings.findChildViewById(rootView, id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      TextView tvReward = ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown after every lookup has passed.
      return new LayoutAlroFenTabBinding((ConstraintLayout) rootView, tipsTitle, tvProbability,
          tvRank, tvRecord, tvReward);
    }
    // getResourceName throws Resources.NotFoundException if the id is not in these resources, so
    // that exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
