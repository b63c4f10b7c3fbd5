/*
 * Binds item_recharge_card_detail_pop, a ConstraintLayout holding the four TextViews detailTime,
 * detailType, detailXiao and detailYu. inflate hands its new root to bind. bind searches for the
 * four views in that order and stops at the first one that is absent. The binding holds references
 * only, so text set through its fields changes the live views, and nothing here refreshes or
 * clears them.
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

public final class ItemRechargeCardDetailPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView detailTime;

  @NonNull
  public final TextView detailType;

  @NonNull
  public final TextView detailXiao;

  @NonNull
  public final TextView detailYu;

  /**
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private ItemRechargeCardDetailPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView detailTime, @NonNull TextView detailType, @NonNull TextView detailXiao,
      @NonNull TextView detailYu) {
    this.rootView = rootView;
    this.detailTime = detailTime;
    this.detailType = detailType;
    this.detailXiao = detailXiao;
    this.detailYu = detailYu;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeCardDetailPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the returned root has no LayoutParams from a container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeCardDetailPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation creates a new view tree on each call, so every binding returned by inflate owns
    // views that no other binding refers to.
    View root = inflater.inflate(R.layout.item_recharge_card_detail_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeCardDetailPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view is reported by its resource name.
    int id;
    // The labeled block lets each failed check jump straight to the error path below, with id
    // still set to the lookup that failed; reaching the return inside means every lookup passed.
    missingId: {
      id = R.id.detailTime;
      TextView detailTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailTime == null) {
        break missingId;
      }

      id = R.id.detailType;
      TextView detailType = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailType == null) {
        break missingId;
      }

      id = R.id.detailXiao;
      TextView detailXiao = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailXiao == null) {
        break missingId;
      }

      id = R.id.detailYu;
      TextView detailYu = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (detailYu == null) {
        break missingId;
      }

      return new ItemRechargeCardDetailPopBinding((ConstraintLayout) rootView, detailTime,
          detailType, detailXiao, detailYu);
    }
    // For example, if detailType is absent, the break happens with id equal to R.id.detailType, so
    // the message ends with that resource's name and detailXiao and detailYu are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
