/*
 * Holds direct references to the four required children of one list-item layout, so callers skip
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * resolves each child by id in a fixed order, then either returns a fully filled binding or throws
 * naming the first id it could not find. The fields are set once in the private constructor and
 * never reassigned.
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


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemFreeConflateListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTv;

  @NonNull
  public final RoundImageView imgContent;

  @NonNull
  public final SleTextButton maskTv;

  @NonNull
  public final TextView nameTv;

  private ItemFreeConflateListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countTv,
      @NonNull RoundImageView imgContent, @NonNull SleTextButton maskTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.countTv = countTv;
    this.imgContent = imgContent;
    this.maskTv = maskTv;
    this.nameTv = nameTv;
  }

  @NonNull
  public static ItemFreeConflateListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not resolved against any container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFreeConflateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are resolved against it. Attaching is
    // done separately below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_free_conflate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFreeConflateListBinding bind(@NonNull View rootView) {
    int id;
    // id is written before every lookup, so a break leaves the failing id in it. If countTv and
    // nameTv were both absent, the message would name countTv, because that lookup runs first.
    missingId: {
      id = R.id.countTv;
      TextView countTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countTv == null) {
        break missingId;
      }

      id = R.id.imgContent;
      RoundImageView imgContent = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (imgContent == null) {
        break missingId;
      }

      id = R.id.maskTv;
      SleTextButton maskTv = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (maskTv == null) {
        break missingId;
      }

      id = R.id.nameTv;
      TextView nameTv = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a ConstraintLayout.
      return new ItemFreeConflateListBinding((ConstraintLayout) rootView, countTv, imgContent,
          maskTv, nameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
