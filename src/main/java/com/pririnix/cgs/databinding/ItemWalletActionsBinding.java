/*
 * Wraps the item_wallet_actions layout, whose root is itself a single TextView. There are no
 * children to search for, so bind only casts the root and stores it twice: once as the root and
 * once as tvTxt.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.pririnix.cgs.R;

public final class ItemWalletActionsBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTxt;

  private ItemWalletActionsBinding(@NonNull TextView rootView, @NonNull TextView tvTxt) {
    this.rootView = rootView;
    this.tvTxt = tvTxt;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWalletActionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalletActionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is added to it below only when
    // attachToParent is true, and then parent must not be null.
    View root = inflater.inflate(R.layout.item_wallet_actions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalletActionsBinding bind(@NonNull View rootView) {
    // Explicit null check despite the annotation, so a null argument fails here with a message
    // naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTxt is the root view itself, not a child; it throws ClassCastException if the layout root
    // is not a TextView.
    TextView tvTxt = (TextView) rootView;

    // rootView and tvTxt end up as the same object, so changes through either field affect the
    // same view.
    return new ItemWalletActionsBinding((TextView) rootView, tvTxt);
  }
}
