/*
 * Binds the views of an achievement-center list row: a separator line, an action button, a
 * guideline, an icon, a name and two tip texts. bind is the single construction point, and the
 * inflate overloads feed it a freshly inflated root. It fails fast with a named
 * NullPointerException when any of the seven children is absent, so a successful result has every
 * field filled. The guideline is held and checked like any other child.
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
import androidx.constraintlayout.widget.Guideline;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RightItemAchiCenterRecyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View achieveLine;

  @NonNull
  public final SleTextButton btnAchieve;

  /**
   * A ConstraintLayout Guideline that carries an id in the layout, so bind looks it up and checks
   * it like the visible children.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivAchieve;

  @NonNull
  public final TextView tvAchieveName;

  @NonNull
  public final TextView tvAchieveTip1;

  @NonNull
  public final TextView tvAchieveTip2;

  private RightItemAchiCenterRecyBinding(@NonNull ConstraintLayout rootView,
      @NonNull View achieveLine, @NonNull SleTextButton btnAchieve, @NonNull Guideline guideline2,
      @NonNull ImageView ivAchieve, @NonNull TextView tvAchieveName, @NonNull TextView tvAchieveTip1,
      @NonNull TextView tvAchieveTip2) {
    this.rootView = rootView;
    this.achieveLine = achieveLine;
    this.btnAchieve = btnAchieve;
    this.guideline2 = guideline2;
    this.ivAchieve = ivAchieve;
    this.tvAchieveName = tvAchieveName;
    this.tvAchieveTip1 = tvAchieveTip1;
    this.tvAchieveTip2 = tvAchieveTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RightItemAchiCenterRecyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RightItemAchiCenterRecyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. addView runs only when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.right_item_achi_center_recy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RightItemAchiCenterRecyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Seven lookups run in field order, and each overwrites id before searching. On a miss the
    // error path therefore sees the id of the first absent view: a missing tvAchieveTip1 is
    // reported even when tvAchieveTip2 is also absent.
    missingId: {
      id = R.id.achieveLine;
      View achieveLine = ViewBindings.findChildViewById(rootView, id);
      if (achieveLine == null) {
        break missingId;
      }

      id = R.id.btnAchieve;
      SleTextButton btnAchieve = ViewBindings.findChildViewById(rootView, id);
      if (btnAchieve == null) {
        break missingId;
      }

      id = R.id.guideline2;
      // Even the guideline must be present, or the whole bind fails.
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivAchieve;
      ImageView ivAchieve = ViewBindings.findChildViewById(rootView, id);
      if (ivAchieve == null) {
        break missingId;
      }

      id = R.id.tvAchieveName;
      TextView tvAchieveName = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveName == null) {
        break missingId;
      }

      id = R.id.tvAchieveTip1;
      TextView tvAchieveTip1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTip1 == null) {
        break missingId;
      }

      id = R.id.tvAchieveTip2;
      TextView tvAchieveTip2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAchieveTip2 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; any other root type throws ClassCastException rather
      // than the missing-view error.
      return new RightItemAchiCenterRecyBinding((ConstraintLayout) rootView, achieveLine, btnAchieve,
          guideline2, ivAchieve, tvAchieveName, tvAchieveTip1, tvAchieveTip2);
    }
    // Reached only through a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
