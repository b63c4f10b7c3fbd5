/*
 * Gives typed, non-null access to the seven views of layout_push_swap_tip, whose root must be a
 * ConstraintLayout. Both inflate overloads inflate the layout detached, add it to a parent only on
 * request, and then hand it to bind. bind either returns a full binding or throws naming the first
 * missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPushSwapTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cookie;

  @NonNull
  public final TextView cookieText;

  /**
   * Although named line, this is looked up and stored as a TextView, so the view under this id
   * must be a TextView or a subclass.
   */
  @NonNull
  public final TextView line;

  @NonNull
  public final TextView price;

  @NonNull
  public final ScrollView tipScroll;

  @NonNull
  public final TextView tipText;

  @NonNull
  public final TextView title;

  private LayoutPushSwapTipBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cookie,
      @NonNull TextView cookieText, @NonNull TextView line, @NonNull TextView price,
      @NonNull ScrollView tipScroll, @NonNull TextView tipText, @NonNull TextView title) {
    this.rootView = rootView;
    this.cookie = cookie;
    this.cookieText = cookieText;
    this.line = line;
    this.price = price;
    this.tipScroll = tipScroll;
    this.tipText = tipText;
    this.title = title;
  }

  @NonNull
  public ConstraintLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return getRootView();
  }

  @NonNull
  public static LayoutPushSwapTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPushSwapTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the call returns this layout's root; attaching, if
    // asked for, is done separately on the next lines.
    View root = inflater.inflate(R.layout.layout_push_swap_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPushSwapTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its resource name.
    int id;
    // Lookups run in declaration order from cookie to title. The first null one leaves the block
    // with id still set to it, so only that single view is reported even if later ones are also
    // absent.
    missingId: {
      id = R.id.cookie;
      TextView cookie = ViewBindings.findChildViewById(rootView, id);
      if (cookie == null) {
        break missingId;
      }

      id = R.id.cookieText;
      TextView cookieText = ViewBindings.findChildViewById(rootView, id);
      if (cookieText == null) {
        break missingId;
      }

      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tipScroll;
      ScrollView tipScroll = ViewBindings.findChildViewById(rootView, id);
      if (tipScroll == null) {
        break missingId;
      }

      id = R.id.tipText;
      TextView tipText = ViewBindings.findChildViewById(rootView, id);
      if (tipText == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only here, after every lookup has passed, so a root of another type fails
      // with ClassCastException rather than with the missing-view error.
      return new LayoutPushSwapTipBinding((ConstraintLayout) rootView, cookie, cookieText, line,
          price, tipScroll, tipText, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
