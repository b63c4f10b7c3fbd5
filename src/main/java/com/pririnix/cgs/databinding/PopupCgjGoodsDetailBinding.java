/*
 * Binds the popup_cgj_goods_detail layout, whose root is a ConstraintLayout, to a single required
 * ViewPager2 field. The inflate methods inflate the layout and pass its root to bind, which finds
 * the pager by id or throws a NullPointerException naming that id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCgjGoodsDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 gachaShopDetailVp;

  private PopupCgjGoodsDetailBinding(@NonNull ConstraintLayout rootView,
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
  public static PopupCgjGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCgjGoodsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so inflate returns the layout's root. When attachToParent
    // is true, parent must not be null.
    View root = inflater.inflate(R.layout.popup_cgj_goods_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout containing a ViewPager2 with id gachaShopDetailVp. If that
   * id is absent, id still holds it when the block exits, and the exception names it.
   */
  @NonNull
  public static PopupCgjGoodsDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gachaShopDetailVp;
      ViewPager2 gachaShopDetailVp = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (gachaShopDetailVp == null) {
        break missingId;
      }

      return new PopupCgjGoodsDetailBinding((ConstraintLayout) rootView, gachaShopDetailVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
