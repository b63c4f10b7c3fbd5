/*
 * Binds a related-items title row: a ConstraintLayout root with one required text view. inflate
 * produces the view and bind checks for that single child before wrapping it. The public field's
 * name and the resource id it is read from differ, so renames must keep the two in step by hand.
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

public final class ItemAlroFenRelatedTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvAlroFenRelatedTitle;

  private ItemAlroFenRelatedTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvAlroFenRelatedTitle) {
    this.rootView = rootView;
    this.tvAlroFenRelatedTitle = tvAlroFenRelatedTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlroFenRelatedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlroFenRelatedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so bind works on the layout root. A true attachToParent
    // needs a non-null parent, because the root is then added to it.
    View root = inflater.inflate(R.layout.item_oqi_detail_related_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlroFenRelatedTitleBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      // The id looked up is tv_oqi_detail_related_title, while the field that stores it is
      // tvAlroFenRelatedTitle. Changing the id in the layout means changing this constant, not the
      // field name.
      id = R.id.tv_oqi_detail_related_title;
      TextView tvAlroFenRelatedTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAlroFenRelatedTitle == null) {
        break missingId;
      }

      return new ItemAlroFenRelatedTitleBinding((ConstraintLayout) rootView,
          tvAlroFenRelatedTitle);
    }
    // Only one break leads here, so the message can only ever name the related-title id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
