/*
 * Binds the activity_nick_modify layout to typed fields for its commit button, card, nickname
 * field, clear icon and tip text. bind looks up their five ids in declaration order and throws a
 * NullPointerException naming the first id it cannot find. Both inflate overloads inflate the
 * layout and end in that same bind call. The private constructor is reached only when all five
 * lookups succeed.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;

public final class ActivityNickModifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final OqsCommonButtonRoundView btnCommit;

  @NonNull
  public final CardView content;

  @NonNull
  public final EditText etNickname;

  @NonNull
  public final ImageView ivclear;

  @NonNull
  public final TextView tvTip;

  private ActivityNickModifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView btnCommit, @NonNull CardView content,
      @NonNull EditText etNickname, @NonNull ImageView ivclear, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.content = content;
    this.etNickname = etNickname;
    this.ivclear = ivclear;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource without attaching it.
   */
  @NonNull
  public static ActivityNickModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflate a new view hierarchy from the specified xml resource. Throw
   * {@link NullPointerException} if {@code attachToParent} is set and {@code parent} is {@code null}.
   */
  @NonNull
  public static ActivityNickModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns the inflated root itself, which is what bind
    // expects. If it were true, the inflater would return parent instead, and bind would cast and
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_nick_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Bind existing views to an already inflated view hierarchy.
   */
  @NonNull
  public static ActivityNickModifyBinding bind(@NonNull View rootView) {
    // The id of the view being looked up is kept for the error message.
    int id;
    // Lookups run in the order btn_commit, content, et_nickname, ivclear, tv_tip. For example,
    // with et_nickname missing, the first two succeed and the error names et_nickname, even if
    // later ids are also missing.
    missingId: {
      id = R.id.btn_commit;
      OqsCommonButtonRoundView btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.ivclear;
      ImageView ivclear = ViewBindings.findChildViewById(rootView, id);
      if (ivclear == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's top-level element must be one;
      // otherwise a ClassCastException is thrown here.
      return new ActivityNickModifyBinding((ConstraintLayout) rootView, btnCommit, content,
          etNickname, ivclear, tvTip);
    }
    // Only a break reaches this line, so id is the lookup that failed; getResourceName turns it
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
