/*
 * Binds the layout_item_common_ge_b layout to typed fields for a text view, a SleTextButton and an
 * image view. inflate builds the view tree detached, attaches it when asked, then passes it to
 * bind. bind searches for lookAll, lookAllBg and lookArrow in that order and throws
 * NullPointerException naming the first id not found. The root must be a ConstraintLayout for the
 * final cast to succeed.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;

public final class LayoutItemCommonGeBBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView lookAll;

  /**
   * bind assigns this from findChildViewById's generic return, so a view of another class under
   * this id fails with ClassCastException at the assignment.
   */
  @NonNull
  public final SleTextButton lookAllBg;

  @NonNull
  public final ImageView lookArrow;

  private LayoutItemCommonGeBBinding(@NonNull ConstraintLayout rootView, @NonNull TextView lookAll,
      @NonNull SleTextButton lookAllBg, @NonNull ImageView lookArrow) {
    this.rootView = rootView;
    this.lookAll = lookAll;
    this.lookAllBg = lookAllBg;
    this.lookArrow = lookArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemCommonGeBBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemCommonGeBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root. A non-null parent still supplies
    // the root's layout parameters.
    View root = inflater.inflate(R.layout.layout_item_common_ge_b, parent, false);
    // A null parent with attachToParent true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemCommonGeBBinding bind(@NonNull View rootView) {
    // Any failed lookup breaks out of the block to report the missing ID.
    int id;
    missingId: {
      // id follows the current lookup, so the error names the first missing view, and the lookups
      // after it never run.
      id = R.id.lookAll;
      TextView lookAll = ViewBindings.findChildViewById(rootView, id);
      if (lookAll == null) {
        break missingId;
      }

      id = R.id.lookAllBg;
      SleTextButton lookAllBg = ViewBindings.findChildViewById(rootView, id);
      if (lookAllBg == null) {
        break missingId;
      }

      id = R.id.lookArrow;
      ImageView lookArrow = ViewBindings.findChildViewById(rootView, id);
      if (lookArrow == null) {
        break missingId;
      }

      return new LayoutItemCommonGeBBinding((ConstraintLayout) rootView, lookAll, lookAllBg,
          lookArrow);
    }
    // Converts the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
