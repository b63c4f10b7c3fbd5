/*
 * Binds the sort popup layout, whose LinearLayout root is exposed both through getRoot() and as
 * eggGuestLayout, and whose one looked-up child is the sortPopRecycle RecyclerView. inflate builds
 * the layout and passes the root to bind, which throws if that RecyclerView id is absent.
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

public final class PopupWindowSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child: bind stores the root itself here.
   */
  @NonNull
  public final LinearLayout eggGuestLayout;

  @NonNull
  public final RecyclerView sortPopRecycle;

  private PopupWindowSortBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout eggGuestLayout, @NonNull RecyclerView sortPopRecycle) {
    this.rootView = rootView;
    this.eggGuestLayout = eggGuestLayout;
    this.sortPopRecycle = sortPopRecycle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupWindowSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachment, which requires a non-null parent, happens
    // afterwards.
    View root = inflater.inflate(R.layout.popup_window_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupWindowSortBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    missingId: {
      // Cast before id is set; a root that is not a LinearLayout throws ClassCastException instead
      // of the missing-view message.
      LinearLayout eggGuestLayout = (LinearLayout) rootView;

      id = R.id.sortPopRecycle;
      RecyclerView sortPopRecycle = ViewBindings.findChildViewById(rootView, id);
      if (sortPopRecycle == null) {
        break missingId;
      }

      return new PopupWindowSortBinding((LinearLayout) rootView, eggGuestLayout, sortPopRecycle);
    }
    // Only reached when sortPopRecycle is missing, so the message always names that one id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
