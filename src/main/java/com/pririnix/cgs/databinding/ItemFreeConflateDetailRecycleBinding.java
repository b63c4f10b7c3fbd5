/*
 * Exposes the four required views of item_free_conflate_detail_recycle under its ConstraintLayout
 * root. bind resolves them in the order countTv, imgContent, toGetConflate, xinTv and throws a
 * NullPointerException naming the first id that is absent. inflate only creates the tree,
 * optionally attaches it, and defers to bind.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import win.regin.common.RoundImageView;

public final class ItemFreeConflateDetailRecycleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here the id countTv is read as a SleTextButton, while the header binding in this package reads
   * the same id name as a TextView. Each binding expects the type its own layout declares.
   */
  @NonNull
  public final SleTextButton countTv;

  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final SleTextButton toGetConflate;

  @NonNull
  public final TextView xinTv;

  private ItemFreeConflateDetailRecycleBinding(@NonNull ConstraintLayout rootView,
      @NonNull SleTextButton countTv, @NonNull RoundImageView imgContent,
      @NonNull SleTextButton toGetConflate, @NonNull TextView xinTv) {
    // References are stored as received; bind has already checked each one for null.
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgContent = imgContent;
    this.toGetConflate = toGetConflate;
    this.xinTv = xinTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // bind receives the inflated root whether or not it is attached, because attachToRoot is false
    // and any attaching is done by addView below.
    View root = inflater.inflate(R.layout.item_free_conflate_detail_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeConflateDetailRecycleBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.countTv;
      SleTextButton countTv = ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.toGetConflate;
      SleTextButton toGetConflate = ViewBindings.findChildViewById(rootView, id);
      if (toGetConflate == null) {
        break missingId;
      }

      id = R.id.xinTv;
      TextView xinTv = ViewBindings.findChildViewById(rootView, id);
      if (xinTv == null) {
        break missingId;
      }

      return new ItemFreeConflateDetailRecycleBinding((ConstraintLayout) rootView, countTv,
          imgContent, toGetConflate, xinTv);
    }
    // This line is reached only through a break, so id holds the lookup that returned null, e.g.
    // R.id.toGetConflate when countTv and imgContent were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
