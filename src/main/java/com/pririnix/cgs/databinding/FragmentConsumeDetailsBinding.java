/*
 * Binds the fragment_consume_details layout: a ConstraintLayout root with two text views, an
 * image, a constraint Group, a RecyclerView, a GachaSwipeRefreshLayout and a nested empty view.
 * Both inflate overloads inflate the root detached, add it to the parent only when asked, and pass
 * it to bind. bind looks up the seven views in a fixed order and breaks at the first one missing.
 * The last view found is not stored as a View: it is handed to EmptyViewBinding.bind, and the
 * result is kept as a nested binding. The binding can therefore also fail for views inside the
 * empty view.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;

public final class FragmentConsumeDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView coinDateTv;

  @NonNull
  public final ImageView coinImgFilter;

  @NonNull
  public final TextView coinTvFilter;

  /**
   * This is a constraint Group, found by ID like the other children.
   */
  @NonNull
  public final Group consumeFilterGroup;

  @NonNull
  public final RecyclerView consumeRecycle;

  @NonNull
  public final GachaSwipeRefreshLayout consumeRefresh;

  /**
   * This is a nested binding rather than a view. Its root is reached through emptyView.getRoot().
   */
  @NonNull
  public final EmptyViewBinding emptyView;

  private FragmentConsumeDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView coinDateTv, @NonNull ImageView coinImgFilter,
      @NonNull TextView coinTvFilter, @NonNull Group consumeFilterGroup,
      @NonNull RecyclerView consumeRecycle, @NonNull GachaSwipeRefreshLayout consumeRefresh,
      @NonNull EmptyViewBinding emptyView) {
    this.rootView = rootView;
    this.coinDateTv = coinDateTv;
    this.coinImgFilter = coinImgFilter;
    this.coinTvFilter = coinTvFilter;
    this.consumeFilterGroup = consumeFilterGroup;
    this.consumeRecycle = consumeRecycle;
    this.consumeRefresh = consumeRefresh;
    this.emptyView = emptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConsumeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConsumeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The root is added by addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_consume_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConsumeDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its ID below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it names the view that failed.
      id = R.id.coinDateTv;
      TextView coinDateTv = ViewBindings.findChildViewById(rootView, id);
      if (coinDateTv == null) {
        break missingId;
      }

      id = R.id.coinImgFilter;
      ImageView coinImgFilter = ViewBindings.findChildViewById(rootView, id);
      if (coinImgFilter == null) {
        break missingId;
      }

      id = R.id.coinTvFilter;
      TextView coinTvFilter = ViewBindings.findChildViewById(rootView, id);
      if (coinTvFilter == null) {
        break missingId;
      }

      id = R.id.consumeFilterGroup;
      // The Group is matched by ID like any other view, and a view of another type with this ID
      // fails the cast in this assignment.
      Group consumeFilterGroup = ViewBindings.findChildViewById(rootView, id);
      if (consumeFilterGroup == null) {
        break missingId;
      }

      id = R.id.consumeRecycle;
      RecyclerView consumeRecycle = ViewBindings.findChildViewById(rootView, id);
      if (consumeRecycle == null) {
        break missingId;
      }

      id = R.id.consumeRefresh;
      GachaSwipeRefreshLayout consumeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (consumeRefresh == null) {
        break missingId;
      }

      // The empty view is fetched as a plain View by the ID empty_view and is bound separately
      // below.
      id = R.id.empty_view;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // EmptyViewBinding.bind runs its own lookups and can throw its own NullPointerException
      // naming ivEmptyBg or tvEmptyTxt. It throws ClassCastException if this view is not a
      // LinearLayout. Neither error goes through the break below.
      EmptyViewBinding binding_emptyView = EmptyViewBinding.bind(emptyView);

      // The root is cast without a check, so a non-ConstraintLayout root throws
      // ClassCastException.
      return new FragmentConsumeDetailsBinding((ConstraintLayout) rootView, coinDateTv, coinImgFilter,
          coinTvFilter, consumeFilterGroup, consumeRecycle, consumeRefresh, binding_emptyView);
    }
    // This is reached only through a break, so it names the first missing view in lookup order,
    // from coinDateTv to empty_view. For example, if consumeRecycle and empty_view are both
    // absent, only consumeRecycle is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
