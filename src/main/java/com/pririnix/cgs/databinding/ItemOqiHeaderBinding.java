/*
 * Binds a header row whose root is a LinearLayout, not a ConstraintLayout, wrapping one required
 * custom header view. inflate creates the view and passes it to bind. bind resolves the header by
 * id and fails with the header's resource name if it is absent.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import com.pririnix.cgs.ui.oqs.widget.AlroFenHeaderView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOqiHeaderBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns LinearLayout here. Callers that expect the
   * ConstraintLayout roots of the sibling bindings must not assume that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AlroFenHeaderView oqiHeader;

  private ItemOqiHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AlroFenHeaderView oqiHeader) {
    this.rootView = rootView;
    this.oqiHeader = oqiHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOqiHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOqiHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the returned view is the LinearLayout root that bind casts.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_oqi_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOqiHeaderBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.oqiHeader;
      // Cast to the project's header widget type. A different view type under this id throws
      // ClassCastException, not the missing-view exception.
      AlroFenHeaderView oqiHeader = (AlroFenHeaderView) ViewBindings.findChildViewById(rootView, id);
      if (oqiHeader == null) {
        break missingId;
      }

      // bind succeeds only if the root really is a LinearLayout. The cast is unchecked.
      return new ItemOqiHeaderBinding((LinearLayout) rootView, oqiHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
