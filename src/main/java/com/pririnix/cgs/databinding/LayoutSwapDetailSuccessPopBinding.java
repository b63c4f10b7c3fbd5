/*
 * Binds the three child views of the layout_swap_detail_success_pop layout along with its
 * ConstraintLayout root. Both inflate overloads end in bind. bind looks up the views in a fixed
 * order and throws at the first one missing, so a returned binding always has every field set.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutSwapDetailSuccessPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView swapInImg;

  @NonNull
  public final SleTextButton swapInTime;

  @NonNull
  public final TextView tv3;

  private LayoutSwapDetailSuccessPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView swapInImg, @NonNull SleTextButton swapInTime,
      @NonNull TextView tv3) {
    this.rootView = rootView;
    this.swapInImg = swapInImg;
    this.swapInTime = swapInTime;
    this.tv3 = tv3;
  }

  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return getRootLayout();
  }

  @NonNull
  public static LayoutSwapDetailSuccessPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwapDetailSuccessPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params and the
    // layout root is what reaches bind. Passing attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_swap_detail_success_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwapDetailSuccessPopBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID. For
    // example, if swapInTime is absent, the message names swapInTime, and tv3 is never searched.
    missingId: {
      id = R.id.swapInImg;
      RoundCircleWithBorderImageView swapInImg = ViewBindings.findChildViewById(rootView, id);
      if (swapInImg == null) {
        break missingId;
      }

      id = R.id.swapInTime;
      SleTextButton swapInTime = ViewBindings.findChildViewById(rootView, id);
      if (swapInTime == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // Casting to ConstraintLayout requires that type at the root of the layout; the cast happens
      // only after the three lookups pass.
      return new LayoutSwapDetailSuccessPopBinding((ConstraintLayout) rootView, swapInImg,
          swapInTime, tv3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
