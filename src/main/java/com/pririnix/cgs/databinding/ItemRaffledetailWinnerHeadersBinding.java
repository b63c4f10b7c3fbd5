/*
 * Binds item_raffledetail_winner_headers, exposing a CircleImageView and a name TextView under a
 * ConstraintLayout root. Callers either inflate, which creates the views and then calls bind, or
 * call bind on an existing root. bind looks up the image first and the name second. When both are
 * missing, the exception therefore names winner_header_img, and the name view is never searched.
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


import win.regin.common.CircleImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemRaffledetailWinnerHeadersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This type comes from the win.regin.common library rather than the platform. The cast in bind
   * requires the view under winner_header_img to be this class or a subclass.
   */
  @NonNull
  public final CircleImageView winnerHeaderImg;

  @NonNull
  public final TextView winnerHeaderName;

  private ItemRaffledetailWinnerHeadersBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView winnerHeaderImg, @NonNull TextView winnerHeaderName) {
    this.rootView = rootView;
    this.winnerHeaderImg = winnerHeaderImg;
    this.winnerHeaderName = winnerHeaderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffledetailWinnerHeadersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffledetailWinnerHeadersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the item root; when attachToParent is true,
    // the root is added to parent afterwards.
    View root = inflater.inflate(R.layout.item_raffledetail_winner_headers, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffledetailWinnerHeadersBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.winner_header_img;
      CircleImageView winnerHeaderImg =
          (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (winnerHeaderImg == null) {
        break missingId;
      }

      id = R.id.winner_header_name;
      TextView winnerHeaderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (winnerHeaderName == null) {
        break missingId;
      }

      return new ItemRaffledetailWinnerHeadersBinding((ConstraintLayout) rootView, winnerHeaderImg,
          winnerHeaderName);
    }
    // id holds whichever of the two lookups broke out of the block, and that id's resource name
    // goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
