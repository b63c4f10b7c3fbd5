/*
 * Inflates the activity_consume_details layout and keeps direct references to its ConstraintLayout
 * root and to four descendant views: a DslTabLayout, a ViewPager2 and two TextViews. Both inflate
 * overloads end in bind, which resolves every view by id before the private constructor runs, so a
 * finished instance never holds a null field. If a view is absent, binding stops with a
 * NullPointerException that names the first missing id. Once built, the object only hands out
 * these references and keeps no other state.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.angcyo.tablayout.DslTabLayout;
import com.pririnix.cgs.R;

public final class ActivityConsumeDetailsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object that bind received, cast to ConstraintLayout, so
   * the layout's top element must be a ConstraintLayout or bind throws a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final DslTabLayout consumeTab;

  public final ViewPager2 consumeVP;

  public final TextView tvType1;

  public final TextView tvType3;

  private ActivityConsumeDetailsBinding(ConstraintLayout rootView, DslTabLayout consumeTab,
      ViewPager2 consumeVP, TextView tvType1, TextView tvType3) {
    this.rootView = rootView;
    this.consumeTab = consumeTab;
    this.consumeVP = consumeVP;
    this.tvType1 = tvType1;
    this.tvType3 = tvType3;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityConsumeDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityConsumeDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can still build the root's
    // layout params from it, while attaching is left to the next step. With a null parent, the
    // layout params on the XML root are dropped.
    View root = inflater.inflate(R.layout.activity_consume_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityConsumeDetailsBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.consumeTab;
      DslTabLayout consumeTab = ViewBindings.findChildViewById(rootView, id);
      if (consumeTab == null) {
        break missingId;
      }

      id = R.id.consumeVP;
      ViewPager2 consumeVP = ViewBindings.findChildViewById(rootView, id);
      if (consumeVP == null) {
        break missingId;
      }

      id = R.id.tvType1;
      TextView tvType1 = ViewBindings.findChildViewById(rootView, id);
      if (tvType1 == null) {
        break missingId;
      }

      id = R.id.tvType3;
      TextView tvType3 = ViewBindings.findChildViewById(rootView, id);
      if (tvType3 == null) {
        break missingId;
      }

      return new ActivityConsumeDetailsBinding((ConstraintLayout) rootView, consumeTab, consumeVP,
          tvType1, tvType3);
    }
    // This line is reached only through a break, so id still holds the lookup that failed. For
    // example, if consumeTab is found but consumeVP is not, id is R.id.consumeVP and the message
    // ends in id/consumeVP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
