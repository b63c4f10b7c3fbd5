/*
 * Binds the fragment_cgj_goods layout: a LinearLayout root holding one RecyclerView, rvGoodsData.
 * The inflate overloads inflate the root detached and attach it only when attachToParent is true,
 * then pass it to bind. bind finds the list by ID and builds the binding, or throws naming the
 * missing ID.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class FragmentCgjGoodsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only the view is bound here. No adapter or layout manager is set in this class.
   */
  @NonNull
  public final RecyclerView rvGoodsData;

  private FragmentCgjGoodsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGoodsData) {
    this.rootView = rootView;
    this.rvGoodsData = rvGoodsData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCgjGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCgjGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attaching, when requested, is done by addView
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_cgj_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCgjGoodsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      id = R.id.rvGoodsData;
      // The lookup result is cast to RecyclerView by the assignment, so a view of another type
      // with this ID throws ClassCastException rather than breaking.
      RecyclerView rvGoodsData = ViewBindings.findChildViewById(rootView, id);
      if (rvGoodsData == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentCgjGoodsBinding((LinearLayout) rootView, rvGoodsData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
