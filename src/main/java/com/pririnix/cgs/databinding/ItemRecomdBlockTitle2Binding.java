/*
 * Binds item_recomd_block_title2, exposing a nested ConstraintLayout conSeeMore and three
 * TextViews under a ConstraintLayout root. inflate creates the views and calls bind. bind searches
 * for con_see_more, tv_arrow, tv_card_name and tv_see_all in that order, stopping with a
 * NullPointerException at the first one that is missing. The returned binding keeps references to
 * the same view objects held by the root's tree.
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

public final class ItemRecomdBlockTitle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id con_see_more among the root's descendants, so it is a separate ConstraintLayout
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout conSeeMore;

  @NonNull
  public final TextView tvArrow;

  @NonNull
  public final TextView tvCardName;

  @NonNull
  public final TextView tvSeeAll;

  private ItemRecomdBlockTitle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conSeeMore, @NonNull TextView tvArrow,
      @NonNull TextView tvCardName, @NonNull TextView tvSeeAll) {
    // Only bind calls this constructor, passing views that it has already checked for null.
    this.rootView = rootView;
    this.conSeeMore = conSeeMore;
    this.tvArrow = tvArrow;
    this.tvCardName = tvCardName;
    this.tvSeeAll = tvSeeAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecomdBlockTitle2Binding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attaching, so the caller must add
    // getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecomdBlockTitle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and then added manually, so bind always receives the item root
    // rather than the parent.
    View root = inflater.inflate(R.layout.item_recomd_block_title2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecomdBlockTitle2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.con_see_more;
      // The cast accepts any ConstraintLayout subclass declared under con_see_more.
      ConstraintLayout conSeeMore =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (conSeeMore == null) {
        break missingId;
      }

      id = R.id.tv_arrow;
      TextView tvArrow = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrow == null) {
        break missingId;
      }

      id = R.id.tv_card_name;
      TextView tvCardName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tv_see_all;
      TextView tvSeeAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSeeAll == null) {
        break missingId;
      }

      return new ItemRecomdBlockTitle2Binding((ConstraintLayout) rootView, conSeeMore, tvArrow,
          tvCardName, tvSeeAll);
    }
    // Reached only through a break; id names the first of the four lookups that found nothing, and
    // getResourceName turns it into readable text for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
