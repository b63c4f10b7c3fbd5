/*
 * Turns R.layout.item_key_board into an object holding its ConstraintLayout root, a
 * GachaKeyBoardView with id kv_key_board and a plain view with id v_top. inflate builds the tree
 * and calls bind, which checks both children in that order and throws naming the first one
 * missing.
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

import cc.topop.sellevan.ui.widget.gachakeybord.GachaKeyBoardView;

import com.pririnix.cgs.R;

public final class ItemKeyBoardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GachaKeyBoardView kvKeyBoard;

  @NonNull
  public final View vTop;

  private ItemKeyBoardBinding(@NonNull ConstraintLayout rootView,
      @NonNull GachaKeyBoardView kvKeyBoard, @NonNull View vTop) {
    this.rootView = rootView;
    this.kvKeyBoard = kvKeyBoard;
    this.vTop = vTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeyBoardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeyBoardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent only provides layout params; addView attaches it when
    // requested.
    View root = inflater.inflate(R.layout.item_key_board, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeyBoardBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.kv_key_board;
      // A view under kv_key_board of any class other than GachaKeyBoardView or a subclass throws
      // ClassCastException here.
      GachaKeyBoardView kvKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (kvKeyBoard == null) {
        break missingId;
      }

      id = R.id.v_top;
      // Typed as a plain View, so any view class with id v_top passes this check.
      View vTop = ViewBindings.findChildViewById(rootView, id);
      if (vTop == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemKeyBoardBinding((ConstraintLayout) rootView, kvKeyBoard, vTop);
    }
    // If kv_key_board is missing, the lookup for v_top never runs, and the message names
    // kv_key_board.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
