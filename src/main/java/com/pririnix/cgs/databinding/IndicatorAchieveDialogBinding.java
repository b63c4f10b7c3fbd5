/*
 * Holds a LinearLayout root and two SleTextButton children, indicatorSelected and
 * indicatorUnSelected, from the indicator_achieve_dialog layout. Both inflate overloads route into
 * bind. bind resolves the two buttons in turn and builds the binding only when both are present.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class IndicatorAchieveDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SleTextButton indicatorSelected;

  @NonNull
  public final SleTextButton indicatorUnSelected;

  private IndicatorAchieveDialogBinding(@NonNull LinearLayout rootView,
      @NonNull SleTextButton indicatorSelected,
      @NonNull SleTextButton indicatorUnSelected) {
    this.rootView = rootView;
    this.indicatorSelected = indicatorSelected;
    this.indicatorUnSelected = indicatorUnSelected;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IndicatorAchieveDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IndicatorAchieveDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached by the inflater, which keeps the
    // inflated root as the returned view. attachToParent set to true requires a non-null parent,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.indicator_achieve_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IndicatorAchieveDialogBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The ID of each view is stored before its lookup, so when indicatorUnSelected is absent id
    // still holds R.id.indicatorUnSelected after the break.
    missingId: {
      id = R.id.indicatorSelected;
      SleTextButton indicatorSelected = ViewBindings.findChildViewById(rootView, id);
      if (indicatorSelected == null) {
        break missingId;
      }

      id = R.id.indicatorUnSelected;
      SleTextButton indicatorUnSelected = ViewBindings.findChildViewById(rootView, id);
      if (indicatorUnSelected == null) {
        break missingId;
      }

      // The cast assumes the hierarchy's root is a LinearLayout; any other type throws
      // ClassCastException.
      return new IndicatorAchieveDialogBinding((LinearLayout) rootView, indicatorSelected,
          indicatorUnSelected);
    }
    // Converts the failing integer ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
