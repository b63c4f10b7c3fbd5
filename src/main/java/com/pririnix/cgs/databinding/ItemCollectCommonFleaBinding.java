/*
 * Works as a view holder for the item_collect_common_flea layout. inflate builds that layout and
 * passes its root to bind, which resolves eight required children and builds the holder only if
 * none is missing. Unlike the common collect item it has no ivGoodsType views, so its constructor
 * and field set are smaller.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances do not change after construction: every public view field is final and non-null once
 * bind returns.
 */
public final class ItemCollectCommonFleaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final SleTextButton btnLeft;

  @NonNull
  public final SleTextButton btnRight;

  @NonNull
  public final CardView collectContent;

  @NonNull
  public final RoundCircleWithBorderImageView ivImage;

  @NonNull
  public final SleTextButton tvMaskMsg;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPrice;

  private ItemCollectCommonFleaBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull SleTextButton btnLeft,
      @NonNull SleTextButton btnRight, @NonNull CardView collectContent,
      @NonNull RoundCircleWithBorderImageView ivImage, @NonNull SleTextButton tvMaskMsg,
      @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.collectContent = collectContent;
    this.ivImage = ivImage;
    this.tvMaskMsg = tvMaskMsg;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectCommonFleaBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectCommonFleaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the return value as the
    // layout root, which bind requires, while still letting parent shape the root's layout params.
    View root = inflater.inflate(R.layout.item_collect_common_flea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectCommonFleaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labeled block replaces a chain of nested ifs: any failed lookup jumps past the return to
    // the error path with id still set.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      // The generic result is cast to SleTextButton on assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      SleTextButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRight;
      SleTextButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.collectContent;
      CardView collectContent = ViewBindings.findChildViewById(rootView, id);
      if (collectContent == null) {
        break missingId;
      }

      id = R.id.iv_image;
      RoundCircleWithBorderImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.tv_mask_msg;
      SleTextButton tvMaskMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMaskMsg == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, which is what backs the @NonNull on
      // every field.
      return new ItemCollectCommonFleaBinding((ConstraintLayout) rootView, btnLayout, btnLeft,
          btnRight, collectContent, ivImage, tvMaskMsg, tvName, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Signals a layout that lacks a required id; the exception type is NullPointerException even
    // though no null was dereferenced.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
