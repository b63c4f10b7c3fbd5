/*
 * Gives typed, non-null access to a title row whose root is a ConstraintLayout with a title text,
 * a see-more text and a mask view. Both inflate overloads end in bind. bind resolves each child
 * once by id and stores it in a final field, so a binding never changes after it is built. Callers
 * that already hold an inflated root can call bind directly and skip inflation.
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

public final class ItemAlroFenBlockTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSeeMore;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewSeeMoreMask;

  private ItemAlroFenBlockTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSeeMore, @NonNull TextView tvTitle, @NonNull View viewSeeMoreMask) {
    this.rootView = rootView;
    this.tvSeeMore = tvSeeMore;
    this.tvTitle = tvTitle;
    this.viewSeeMoreMask = viewSeeMoreMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlroFenBlockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a parent. Attaching must
    // stay false because there is nothing to add the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlroFenBlockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout's own root and bind
    // can cast it. A non-null parent still lets the inflater build fitting layout params. Passing
    // attachToParent as true requires a non-null parent, because addView is then called on it.
    View root = inflater.inflate(R.layout.item_oqi_detail_block_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlroFenBlockTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.tv_see_more;
      TextView tvSeeMore = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_see_more_mask;
      View viewSeeMoreMask = ViewBindings.findChildViewById(rootView, id);
      if (viewSeeMoreMask == null) {
        break missingId;
      }

      return new ItemAlroFenBlockTitleBinding((ConstraintLayout) rootView, tvSeeMore, tvTitle,
          viewSeeMoreMask);
    }
    // id still holds the id of the first child that was not found. For example, if tv_see_more is
    // found but tv_title is not, the message ends with the resource name of the form
    // package:id/tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
