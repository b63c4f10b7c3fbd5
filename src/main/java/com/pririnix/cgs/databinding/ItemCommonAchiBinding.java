/*
 * Binds the item_common_achi layout, whose LinearLayout root holds one required RecyclerView,
 * muiltRecy; inflate builds the layout, and bind throws naming muiltRecy if it is absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommonAchiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only child reference; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView muiltRecy;

  private ItemCommonAchiBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView muiltRecy) {
    this.rootView = rootView;
    this.muiltRecy = muiltRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonAchiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonAchiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the LinearLayout root rather than parent.
    View root = inflater.inflate(R.layout.item_common_achi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonAchiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    // With a single lookup, the labeled block only separates the success return from the error
    // path.
    missingId: {
      id = R.id.muiltRecy;
      RecyclerView muiltRecy = ViewBindings.findChildViewById(rootView, id);
      if (muiltRecy == null) {
        break missingId;
      }
      // Casting the root to LinearLayout throws ClassCastException if the layout's root is another
      // type.
      return new ItemCommonAchiBinding((LinearLayout) rootView, muiltRecy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
