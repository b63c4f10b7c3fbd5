/*
 * Gives typed access to the item_bradelia_list layout. inflate creates the tree without attaching
 * it, optionally adds it to parent, and then calls bind. bind resolves each id in declaration
 * order and either builds the binding or throws a NullPointerException carrying the resource name
 * of the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.GachaCatPawImageView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Binding for item_bradelia_list, whose root is a LinearLayout. All five children are required.
 */
public final class ItemBradeliaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under flea_cat_paw_view must be a GachaCatPawImageView or a subclass of it. The
   * generic result of findChildViewById is cast at the assignment in bind and throws
   * ClassCastException otherwise.
   */
  @NonNull
  public final GachaCatPawImageView fleaCatPawView;

  @NonNull
  public final RoundCircleWithBorderImageView fleaContentImg;

  @NonNull
  public final TextView fleaName;

  @NonNull
  public final TextView fleaPrice;

  @NonNull
  public final TextView tvCollectCount;

  private ItemBradeliaListBinding(@NonNull LinearLayout rootView,
      @NonNull GachaCatPawImageView fleaCatPawView,
      @NonNull RoundCircleWithBorderImageView fleaContentImg, @NonNull TextView fleaName,
      @NonNull TextView fleaPrice, @NonNull TextView tvCollectCount) {
    this.rootView = rootView;
    this.fleaCatPawView = fleaCatPawView;
    this.fleaContentImg = fleaContentImg;
    this.fleaName = fleaName;
    this.fleaPrice = fleaPrice;
    this.tvCollectCount = tvCollectCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeliaListBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload uses no parent and no attachment, so the caller adds getRoot to a container
    // later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeliaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; passing true would
    // return parent instead, and bind would then search the wrong tree.
    View root = inflater.inflate(R.layout.item_bradelia_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBradeliaListBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported by name.
    int id;
    missingId: {
      // Ids are used exactly as the layout declares them, in snake_case here and camelCase below;
      // an id renamed in the layout without updating this lookup stops compiling, since R.id no
      // longer has that field.
      id = R.id.flea_cat_paw_view;
      GachaCatPawImageView fleaCatPawView = ViewBindings.findChildViewById(rootView, id);
      if (fleaCatPawView == null) {
        break missingId;
      }

      id = R.id.fleaContentImg;
      RoundCircleWithBorderImageView fleaContentImg = ViewBindings.findChildViewById(rootView, id);
      if (fleaContentImg == null) {
        break missingId;
      }

      id = R.id.fleaName;
      TextView fleaName = ViewBindings.findChildViewById(rootView, id);
      if (fleaName == null) {
        break missingId;
      }

      id = R.id.fleaPrice;
      TextView fleaPrice = ViewBindings.findChildViewById(rootView, id);
      if (fleaPrice == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      TextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      // The cast to LinearLayout is the only check on the root's type, and it runs after all five
      // lookups have succeeded.
      return new ItemBradeliaListBinding((LinearLayout) rootView, fleaCatPawView, fleaContentImg,
          fleaName, fleaPrice, tvCollectCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
