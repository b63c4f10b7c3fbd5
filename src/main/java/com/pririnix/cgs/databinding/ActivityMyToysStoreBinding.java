/*
 * Binds the activity_my_toys_store layout to four typed view fields plus its root. The inflate
 * overloads inflate the layout and pass the root to bind, which looks up
 * oqs_btn_poster_generation, oqs_btn_share_friends, recy_data and swipe_refresh_layout in that
 * order. The first id it cannot find ends the lookups and raises a NullPointerException naming
 * that id. Otherwise the private constructor stores every reference once.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;

public final class ActivityMyToysStoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnPosterGeneration;

  @NonNull
  public final OqsCommonButtonRoundView oqsBtnShareFriends;

  @NonNull
  public final RecyclerView recyData;

  @NonNull
  public final GachaSwipeRefreshLayout swipeRefreshLayout;

  private ActivityMyToysStoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView oqsBtnPosterGeneration,
      @NonNull OqsCommonButtonRoundView oqsBtnShareFriends, @NonNull RecyclerView recyData,
      @NonNull GachaSwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.oqsBtnPosterGeneration = oqsBtnPosterGeneration;
    this.oqsBtnShareFriends = oqsBtnShareFriends;
    this.recyData = recyData;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  @NonNull
  public static ActivityMyToysStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the layout_ attributes on the XML root, so the view
    // gets layout params only when the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is set and {@code parent} is {@code null}.
   */
  @NonNull
  public static ActivityMyToysStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_toys_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing views to an already inflated view hierarchy.
   */
  @NonNull
  public static ActivityMyToysStoreBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message.
    int id;
    // A miss at any step breaks out of this block with id holding the failed id. For example, if
    // recy_data is absent, both button lookups succeed and the message names recy_data.
    missingId: {
      id = R.id.oqs_btn_poster_generation;
      OqsCommonButtonRoundView oqsBtnPosterGeneration = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnPosterGeneration == null) {
        break missingId;
      }

      id = R.id.oqs_btn_share_friends;
      OqsCommonButtonRoundView oqsBtnShareFriends = ViewBindings.findChildViewById(rootView, id);
      if (oqsBtnShareFriends == null) {
        break missingId;
      }

      id = R.id.recy_data;
      RecyclerView recyData = ViewBindings.findChildViewById(rootView, id);
      if (recyData == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      GachaSwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top-level element to be a ConstraintLayout; any other root
      // type throws a ClassCastException here, even after all four lookups succeeded.
      return new ActivityMyToysStoreBinding((ConstraintLayout) rootView, oqsBtnPosterGeneration,
          oqsBtnShareFriends, recyData, swipeRefreshLayout);
    }
    // Only a break reaches this line; getResourceName gives the package:type/entry form of the
    // failed id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
