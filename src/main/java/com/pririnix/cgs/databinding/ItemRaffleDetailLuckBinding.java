/*
 * Wraps a LinearLayout-rooted layout in an object exposing eight child views as final fields: two
 * CardViews, four TextViews, one plain View and one RecyclerView. inflate creates the tree and
 * hands its root to bind; bind checks each id in a fixed order and either calls the private
 * constructor or throws NullPointerException naming the first id it could not find. Fields are set
 * once, so a binding refers to a single view tree for its whole life.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class ItemRaffleDetailLuckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView guizeDesc;

  @NonNull
  public final CardView guizeLayout;

  @NonNull
  public final TextView guizeTitle;

  /**
   * Declared as plain View, so any view class under guize_top_line is accepted; its lookup can
   * fail only by the id being absent, never by a class mismatch.
   */
  @NonNull
  public final View guizeTopLine;

  @NonNull
  public final TextView huodongDesc;

  @NonNull
  public final CardView huodongLayout;

  @NonNull
  public final TextView huodongTitle;

  @NonNull
  public final RecyclerView rcyImgDetails;

  /**
   * Private so that only bind, after every null check has passed, can build an instance.
   */
  private ItemRaffleDetailLuckBinding(@NonNull LinearLayout rootView, @NonNull TextView guizeDesc,
      @NonNull CardView guizeLayout, @NonNull TextView guizeTitle, @NonNull View guizeTopLine,
      @NonNull TextView huodongDesc, @NonNull CardView huodongLayout,
      @NonNull TextView huodongTitle, @NonNull RecyclerView rcyImgDetails) {
    this.rootView = rootView;
    this.guizeDesc = guizeDesc;
    this.guizeLayout = guizeLayout;
    this.guizeTitle = guizeTitle;
    this.guizeTopLine = guizeTopLine;
    this.huodongDesc = huodongDesc;
    this.huodongLayout = huodongLayout;
    this.huodongTitle = huodongTitle;
    this.rcyImgDetails = rcyImgDetails;
  }

  /**
   * Returns the LinearLayout passed to bind, not any parent it was added to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleDetailLuckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailLuckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so LayoutInflater returns the new root rather than
    // parent; the parent still supplies LayoutParams for that root.
    View root = inflater.inflate(R.layout.item_raffle_detail_luck, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailLuckBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // guize_desc is checked first and rcy_img_details last; if both are absent only guize_desc is
    // named in the exception.
    missingId: {
      id = R.id.guize_desc;
      TextView guizeDesc = ViewBindings.findChildViewById(rootView, id);
      if (guizeDesc == null) {
        break missingId;
      }

      id = R.id.guize_layout;
      CardView guizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (guizeLayout == null) {
        break missingId;
      }

      id = R.id.guize_title;
      TextView guizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (guizeTitle == null) {
        break missingId;
      }

      id = R.id.guize_top_line;
      View guizeTopLine = ViewBindings.findChildViewById(rootView, id);
      if (guizeTopLine == null) {
        break missingId;
      }

      id = R.id.huodong_desc;
      TextView huodongDesc = ViewBindings.findChildViewById(rootView, id);
      if (huodongDesc == null) {
        break missingId;
      }

      id = R.id.huodong_layout;
      CardView huodongLayout = ViewBindings.findChildViewById(rootView, id);
      if (huodongLayout == null) {
        break missingId;
      }

      id = R.id.huodong_title;
      TextView huodongTitle = ViewBindings.findChildViewById(rootView, id);
      if (huodongTitle == null) {
        break missingId;
      }

      id = R.id.rcy_img_details;
      RecyclerView rcyImgDetails = ViewBindings.findChildViewById(rootView, id);
      if (rcyImgDetails == null) {
        break missingId;
      }

      // The LinearLayout cast throws ClassCastException if rootView is of another class, even
      // though every lookup succeeded.
      return new ItemRaffleDetailLuckBinding((LinearLayout) rootView, guizeDesc, guizeLayout,
          guizeTitle, guizeTopLine, huodongDesc, huodongLayout, huodongTitle, rcyImgDetails);
    }
    // Only a break reaches this line, so id is the lookup that failed; getResourceName gives its
    // full "package:type/entry" name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
