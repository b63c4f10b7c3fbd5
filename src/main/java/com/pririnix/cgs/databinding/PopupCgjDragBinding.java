/*
 * Binds the views of the popup_cgj_drag layout, whose root is a LinearLayout, to typed final
 * fields. The inflate methods inflate the layout and forward its root to bind, which looks up each
 * child by id in a fixed order. It either builds the binding or throws a NullPointerException
 * naming the first id it could not find.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCgjDragBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ViewPager2 mViewPager;

  @NonNull
  public final RelativeLayout rlView;

  @NonNull
  public final DslTabLayout tabLayout;

  @NonNull
  public final TextView tvGoodsDetail;

  @NonNull
  public final TextView tvRecord;

  private PopupCgjDragBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView,
      @NonNull ViewPager2 mViewPager, @NonNull RelativeLayout rlView,
      @NonNull DslTabLayout tabLayout, @NonNull TextView tvGoodsDetail,
      @NonNull TextView tvRecord) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mViewPager = mViewPager;
    this.rlView = rlView;
    this.tabLayout = tabLayout;
    this.tvGoodsDetail = tvGoodsDetail;
    this.tvRecord = tvRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCgjDragBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCgjDragBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's root for bind. The parent is still
    // used for layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.popup_cgj_drag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout for the final cast. Each child must also match its declared
   * type, such as ViewPager2 or DslTabLayout, or a ClassCastException is thrown.
   */
  @NonNull
  public static PopupCgjDragBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the identifier it searched for. If rlView
    // were absent, the message would name its id/rlView resource.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager2 mViewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.rlView;
      RelativeLayout rlView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlView == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      DslTabLayout tabLayout = (DslTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvGoodsDetail;
      TextView tvGoodsDetail = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsDetail == null) {
        break missingId;
      }

      id = R.id.tvRecord;
      TextView tvRecord = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRecord == null) {
        break missingId;
      }

      // Reached only after all lookups returned views.
      return new PopupCgjDragBinding((LinearLayout) rootView, imageView, mViewPager, rlView,
          tabLayout, tvGoodsDetail, tvRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
