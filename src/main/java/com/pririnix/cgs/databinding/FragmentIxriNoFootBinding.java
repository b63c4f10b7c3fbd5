/*
 * Binds fragment_egg_cabinet_foot, a LinearLayout whose one looked-up child is a RecyclerView.
 * inflate builds the tree, and bind returns a binding that holds the root twice, as rootView and
 * rootContent, plus the list. If the list's id is missing, bind throws and names it.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class FragmentIxriNoFootBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, taken from the root in bind.
   */
  @NonNull
  public final LinearLayout rootContent;

  @NonNull
  public final RecyclerView tuijianRecy;

  private FragmentIxriNoFootBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootContent, @NonNull RecyclerView tuijianRecy) {
    this.rootView = rootView;
    this.rootContent = rootContent;
    this.tuijianRecy = tuijianRecy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIxriNoFootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIxriNoFootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only supplies layout params. attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_egg_cabinet_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIxriNoFootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before the lookup, so a root that is not a LinearLayout fails with
      // ClassCastException even if the list exists.
      LinearLayout rootContent = (LinearLayout) rootView;

      id = R.id.tuijianRecy;
      RecyclerView tuijianRecy = ViewBindings.findChildViewById(rootView, id);
      if (tuijianRecy == null) {
        break missingId;
      }

      return new FragmentIxriNoFootBinding((LinearLayout) rootView, rootContent, tuijianRecy);
    }
    // Only R.id.tuijianRecy can reach this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
