/*
 * Binds a small item layout holding an image and a stroked number label under a ConstraintLayout
 * root. The inflate overloads feed into bind, which checks catPawImg and then tvNum. bind returns
 * the binding only when both are found, and otherwise throws with the missing id's resource name.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleStrokeTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemGachaCatPawImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView catPawImg;

  @NonNull
  public final SimpleStrokeTextView tvNum;

  private ItemGachaCatPawImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView catPawImg, @NonNull SimpleStrokeTextView tvNum) {
    this.rootView = rootView;
    this.catPawImg = catPawImg;
    this.tvNum = tvNum;
  }

  @NonNull
  public static ItemGachaCatPawImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGachaCatPawImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView call below, not by inflate, so it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gacha_cat_paw_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGachaCatPawImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id moves on to tvNum only after catPawImg is found. A layout lacking both children
      // therefore reports catPawImg.
      id = R.id.catPawImg;
      ImageView catPawImg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (catPawImg == null) {
        break missingId;
      }

      id = R.id.tvNum;
      // The cast throws ClassCastException if the view at this id is not a SimpleStrokeTextView. A
      // missing view gives null, which takes the break path.
      SimpleStrokeTextView tvNum = (SimpleStrokeTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemGachaCatPawImageBinding((ConstraintLayout) rootView, catPawImg, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
