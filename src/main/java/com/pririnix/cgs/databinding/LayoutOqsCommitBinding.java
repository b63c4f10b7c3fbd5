/*
 * Binds a ConstraintLayout-rooted button layout that holds one message TextView. inflate delegates
 * to bind, which checks that single child and either builds the holder or throws naming the
 * missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

public final class LayoutOqsCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the root to both fields.
   */
  @NonNull
  public final ConstraintLayout commonBtnContent;

  @NonNull
  public final TextView tvOqsBtnMsg;

  private LayoutOqsCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commonBtnContent, @NonNull TextView tvOqsBtnMsg) {
    this.rootView = rootView;
    this.commonBtnContent = commonBtnContent;
    this.tvOqsBtnMsg = tvOqsBtnMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOqsCommitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOqsCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_oqs_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOqsCommitBinding bind(@NonNull View rootView) {
    // This cast runs before any lookup, so a root of the wrong class fails with ClassCastException
    // even when the text view exists.
    ConstraintLayout commonBtnContent = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tv_oqs_btn_msg;
      // Only the views below the root are searched, so a root that is itself the text view would
      // not match.
      TextView tvOqsBtnMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvOqsBtnMsg == null) {
        break missingId;
      }

      return new LayoutOqsCommitBinding((ConstraintLayout) rootView, commonBtnContent, tvOqsBtnMsg);
    }
    // This is reached only when the lookup returns null. id then holds the text view's id, and its
    // full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
