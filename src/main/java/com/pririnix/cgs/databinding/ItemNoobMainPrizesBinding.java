/*
 * Binds the item_noob_main_prizes layout, whose ConstraintLayout root holds four required
 * children: a SleConstraintLayout named content, one ImageView and two TextViews. inflate hands
 * the new root to bind. bind returns a binding only when all four ids are found, and otherwise
 * throws a NullPointerException naming the first one absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemNoobMainPrizesBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The id content is also used in item_mine_order for a CardView; within an app, one id name maps
   * to one R.id value, so the view type here comes only from this binding's own cast in bind.
   */
  public final SleConstraintLayout content;

  public final ImageView ivNoobPrizesList;

  public final TextView tvPrizesListName;

  public final TextView tvPrizesListNum;

  private ItemNoobMainPrizesBinding(ConstraintLayout rootView,
      SleConstraintLayout content, ImageView ivNoobPrizesList,
      TextView tvPrizesListName, TextView tvPrizesListNum) {
    this.rootView = rootView;
    this.content = content;
    this.ivNoobPrizesList = ivNoobPrizesList;
    this.tvPrizesListName = tvPrizesListName;
    this.tvPrizesListNum = tvPrizesListNum;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ItemNoobMainPrizesBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemNoobMainPrizesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the item root rather than parent; addView attaches it
    // afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_noob_main_prizes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemNoobMainPrizesBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content;
      // A SleConstraintLayout is required here; any other class under the same id fails this cast
      // with ClassCastException.
      SleConstraintLayout content = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.iv_noob_prizes_list;
      ImageView ivNoobPrizesList = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNoobPrizesList == null) {
        break missingId;
      }

      id = R.id.tv_prizes_list_name;
      TextView tvPrizesListName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrizesListName == null) {
        break missingId;
      }

      id = R.id.tv_prizes_list_num;
      TextView tvPrizesListNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrizesListNum == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root cast can still throw
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemNoobMainPrizesBinding((ConstraintLayout) rootView, content, ivNoobPrizesList,
          tvPrizesListName, tvPrizesListNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
