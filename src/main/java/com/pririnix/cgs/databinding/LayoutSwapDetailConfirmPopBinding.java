/*
 * Gives typed access to the views of the layout_swap_detail_confirm_pop layout. Both inflate
 * overloads end in bind, which can also take a root that was already inflated. bind looks up six
 * child views by ID and stops at the first one that is absent. Only when all six are found does it
 * call the private constructor, so each public field holds a view that was found.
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

public final class LayoutSwapDetailConfirmPopBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRootLayout as its concrete ConstraintLayout type and
   * through getRoot as a plain View; both return this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundCircleWithBorderImageView swapInImg;

  @NonNull
  public final SleTextButton swapInTime;

  @NonNull
  public final RoundCircleWithBorderImageView swapOutImg;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  private LayoutSwapDetailConfirmPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundCircleWithBorderImageView swapInImg, @NonNull SleTextButton swapInTime,
      @NonNull RoundCircleWithBorderImageView swapOutImg, @NonNull TextView tv1,
      @NonNull TextView tv2, @NonNull TextView tv3) {
    this.rootView = rootView;
    this.swapInImg = swapInImg;
    this.swapInTime = swapInTime;
    this.swapOutImg = swapOutImg;
    this.tv1 = tv1;
    this.tv2 = tv2;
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
  public static LayoutSwapDetailConfirmPopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is attached nowhere and gets no
    // layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSwapDetailConfirmPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false even when attaching, so the parent can still
    // supply layout params while the returned View stays the layout root that bind needs.
    // attachToParent true requires a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_swap_detail_confirm_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSwapDetailConfirmPopBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so when a break leaves the block, id names
    // the first missing view in lookup order.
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

      id = R.id.swapOutImg;
      RoundCircleWithBorderImageView swapOutImg = ViewBindings.findChildViewById(rootView, id);
      if (swapOutImg == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout, and it runs only after all six
      // lookups succeed.
      return new LayoutSwapDetailConfirmPopBinding((ConstraintLayout) rootView, swapInImg,
          swapInTime, swapOutImg, tv1, tv2, tv3);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
