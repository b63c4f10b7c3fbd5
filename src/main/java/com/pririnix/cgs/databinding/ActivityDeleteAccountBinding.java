/*
 * Inflates the activity_delete_account layout and exposes its ConstraintLayout root with six
 * descendant views: an OqsCommonButtonRoundView, a CardView, an EditText and three TextViews. The
 * inflate overloads hand the new view tree to bind. bind checks each id in turn and builds the
 * instance only when all six are present. A missing id is reported by resource name through a
 * NullPointerException, so callers can use every field without null checks.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;

public final class ActivityDeleteAccountBinding implements ViewBinding {
  /**
   * This is the view passed to bind, kept for getRoot. Its ConstraintLayout type is enforced by
   * the cast in bind.
   */
  private final ConstraintLayout rootView;

  /**
   * The type OqsCommonButtonRoundView is used as declared. The view found under confirmBtn must be
   * of that class or a subclass, or bind throws a ClassCastException.
   */
  public final OqsCommonButtonRoundView confirmBtn;

  public final CardView confirmLayout;

  public final EditText idInput;

  public final TextView idTv;

  public final TextView tips1;

  public final TextView tvWarnText;

  /**
   * The constructor is private and only stores references. All validation happens in bind before
   * it is called.
   */
  private ActivityDeleteAccountBinding(ConstraintLayout rootView,
      OqsCommonButtonRoundView confirmBtn, CardView confirmLayout, EditText idInput, TextView idTv,
      TextView tips1, TextView tvWarnText) {
    this.rootView = rootView;
    this.confirmBtn = confirmBtn;
    this.confirmLayout = confirmLayout;
    this.idInput = idInput;
    this.idTv = idTv;
    this.tips1 = tips1;
    this.tvWarnText = tvWarnText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityDeleteAccountBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the parent only supplies
    // layout params and the explicit addView below does the attaching. bind therefore always gets
    // the layout's own root.
    View root = inflater.inflate(R.layout.activity_delete_account, parent, false);
    // A true flag requires a non-null parent; the one-argument overload always passes false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityDeleteAccountBinding bind(View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // The six lookups run in declaration order. The earliest absent id is the one reported, even
      // if later ones are also missing.
      id = R.id.confirmBtn;
      OqsCommonButtonRoundView confirmBtn = ViewBindings.findChildViewById(rootView, id);
      if (confirmBtn == null) {
        break missingId;
      }

      id = R.id.confirmLayout;
      CardView confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.idInput;
      EditText idInput = ViewBindings.findChildViewById(rootView, id);
      if (idInput == null) {
        break missingId;
      }

      id = R.id.idTv;
      TextView idTv = ViewBindings.findChildViewById(rootView, id);
      if (idTv == null) {
        break missingId;
      }

      id = R.id.tips1;
      TextView tips1 = ViewBindings.findChildViewById(rootView, id);
      if (tips1 == null) {
        break missingId;
      }

      // The resource id uses underscores (tv_warn_text) while the field is tvWarnText. Renaming
      // either one breaks the link between them.
      id = R.id.tv_warn_text;
      TextView tvWarnText = ViewBindings.findChildViewById(rootView, id);
      if (tvWarnText == null) {
        break missingId;
      }

      // This line is reached only when all six views were found. The root is cast here, so a
      // non-ConstraintLayout root fails with a ClassCastException.
      return new ActivityDeleteAccountBinding((ConstraintLayout) rootView, confirmBtn, confirmLayout,
          idInput, idTv, tips1, tvWarnText);
    }
    // The id is whatever was assigned just before the failing break. For example, if idTv is
    // missing, the message ends in id/idTv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
