/*
 * Binds the item_select_swap_list layout, a ConstraintLayout root with a title and a RecyclerView
 * named wantSwapList. inflate creates the tree and passes it to bind, which resolves title and
 * then wantSwapList, throwing with the name of the first absent one.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemSelectSwapListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Only the view reference is held; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView wantSwapList;

  private ItemSelectSwapListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull RecyclerView wantSwapList) {
    this.rootView = rootView;
    this.title = title;
    this.wantSwapList = wantSwapList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectSwapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectSwapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated for parent's layout params without being attached, and is added by
    // addView only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_swap_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectSwapListBinding bind(@NonNull View rootView) {
    // The current id is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.wantSwapList;
      RecyclerView wantSwapList = ViewBindings.findChildViewById(rootView, id);
      if (wantSwapList == null) {
        break missingId;
      }

      // Reached only when both children were found; the cast then assumes the root is a
      // ConstraintLayout.
      return new ItemSelectSwapListBinding((ConstraintLayout) rootView, title, wantSwapList);
    }
    // When only the list is missing, the message ends with "com.pririnix.cgs:id/wantSwapList".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
