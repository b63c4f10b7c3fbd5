/*
 * Binds a section header row that holds a single required text child inside a ConstraintLayout
 * root. inflate creates the view and hands it to bind, which checks that the text child exists and
 * wraps both in an immutable binding. The labelled block has only one exit by break, so the error
 * path can only report tipsTitle.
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

public final class ItemAlroFenRankListTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tipsTitle;

  private ItemAlroFenRankListTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tipsTitle) {
    this.rootView = rootView;
    this.tipsTitle = tipsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlroFenRankListTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlroFenRankListTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view, so bind receives the layout's root and not the
    // parent. With attachToParent true, the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_oqi_detail_rank_list_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlroFenRankListTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tipsTitle;
      // This is the only required child. If it is absent, control breaks out with id still set to
      // tipsTitle.
      TextView tipsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tipsTitle == null) {
        break missingId;
      }

      return new ItemAlroFenRankListTitleBinding((ConstraintLayout) rootView, tipsTitle);
    }
    // The exception message carries the full resource name of the absent id. That lets a layout or
    // id mismatch be traced from a crash report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
