/*
 * Binds the R.layout.popup_oqs_detail popup, whose only required child is a ViewPager2 found by
 * id; inflate builds the tree, and bind checks for that pager and stores it together with the cast
 * root.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.pririnix.cgs.R;

/**
 * OQS 抽卡详情弹窗 View Binding 类。
 */
public final class PopupOqsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Required child; bind throws rather than store null here.
   */
  @NonNull
  public final ViewPager2 gachaShopDetailVp;

  private PopupOqsDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewPager2 gachaShopDetailVp) {
    this.rootView = rootView;
    this.gachaShopDetailVp = gachaShopDetailVp;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupOqsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupOqsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the layout root is returned; attaching happens below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_oqs_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupOqsDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    // id is set before the single lookup, so any break carries R.id.gachaShopDetailVp.
    missingId: {
      id = R.id.gachaShopDetailVp;
      ViewPager2 gachaShopDetailVp = ViewBindings.findChildViewById(rootView, id);
      if (gachaShopDetailVp == null) {
        break missingId;
      }

      // Casting rootView here means a root of another type throws ClassCastException, after the
      // pager has already been found.
      return new PopupOqsDetailBinding((ConstraintLayout) rootView, gachaShopDetailVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
