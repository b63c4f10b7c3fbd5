/*
 * Gives typed access to popup_cgj_swap_hint, a LinearLayout root with a button and a text view.
 * inflate creates the tree and passes it to bind, which looks up both children by id and builds
 * the binding only when both exist. Otherwise bind throws a NullPointerException naming the
 * missing id.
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
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupCgjSwapHintBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView ocbCommit;

  @NonNull
  public final TextView tvContent;

  private PopupCgjSwapHintBinding(@NonNull LinearLayout rootView,
      @NonNull OqsCommonButtonRoundView ocbCommit, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ocbCommit = ocbCommit;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupCgjSwapHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupCgjSwapHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params; the root is attached by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.popup_cgj_swap_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupCgjSwapHintBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // ocbCommit is looked up first, so when both views are absent the message names ocbCommit.
      id = R.id.ocbCommit;
      OqsCommonButtonRoundView ocbCommit = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (ocbCommit == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The LinearLayout cast runs only after both lookups succeed; a root of another type throws
      // ClassCastException.
      return new PopupCgjSwapHintBinding((LinearLayout) rootView, ocbCommit, tvContent);
    }
    // getResourceName supplies the readable name of the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
