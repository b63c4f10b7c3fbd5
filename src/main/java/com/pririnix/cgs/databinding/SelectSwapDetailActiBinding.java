/*
 * Binds a detail screen made of a confirm button, a RecyclerView list and an included empty-state
 * layout. bind looks up each child in order. For the included layout it finds the include's root
 * view by id and passes it to EmptyViewBinding.bind, which yields a nested holder. A missing
 * confirmBtn, detailList or empty_view stops construction with a NullPointerException naming it.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SelectSwapDetailActiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView confirmBtn;

  @NonNull
  public final RecyclerView detailList;

  /**
   * A nested binding rather than a plain view, built from the view found under empty_view.
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  private SelectSwapDetailActiBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView confirmBtn, @NonNull RecyclerView detailList,
      @NonNull EmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.detailList = detailList;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectSwapDetailActiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectSwapDetailActiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaches manually only when attachToParent is true; a null parent in that case throws at
    // addView.
    View root = inflater.inflate(R.layout.select_swap_detail_acti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectSwapDetailActiBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.confirmBtn;
      OqsCommonButtonRoundView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.detailList;
      RecyclerView detailList = ViewBindings.findChildViewById(rootView, id);
      if (detailList == null) {
        break missingId;
      }

      // The include's root is found by its own id before it is handed to the nested bind.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // Any exception thrown by EmptyViewBinding.bind propagates straight out of this method and
      // bypasses the missing-id path below.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      return new SelectSwapDetailActiBinding((ConstraintLayout) rootView, confirmBtn, detailList,
          binding_emptyView);
    }
    // id holds whichever of confirmBtn, detailList or empty_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
