/*
 * Binds the layout_post_detail_send_comment layout: an EditText, a Guideline and a SleTextButton
 * found under a ConstraintLayout root. The inflate overloads end in bind, which looks up the three
 * children by ID in order and returns a binding only when all are present, throwing otherwise.
 * getRoot returns the root that was bound.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutPostDetailSendCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etComment;

  /**
   * A Guideline is a View in the hierarchy, so it is found and required in the same way as the
   * other children.
   */
  @NonNull
  public final Guideline guideCommentContainer;

  @NonNull
  public final SleTextButton tvSend;

  private LayoutPostDetailSendCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etComment, @NonNull Guideline guideCommentContainer,
      @NonNull SleTextButton tvSend) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.guideCommentContainer = guideCommentContainer;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostDetailSendCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostDetailSendCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but never attaches; addView does that when
    // requested.
    View root = inflater.inflate(R.layout.layout_post_detail_send_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostDetailSendCommentBinding bind(@NonNull View rootView) {
    int id;
    // Any null result breaks out of this block to the throw, and id then holds the ID that failed.
    missingId: {
      id = R.id.et_comment;
      EditText etComment = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.guide_comment_container;
      // Because of the cast, a view of another class under guide_comment_container fails with
      // ClassCastException, not the missing-view exception.
      Guideline guideCommentContainer = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (guideCommentContainer == null) {
        break missingId;
      }

      id = R.id.tv_send;
      SleTextButton tvSend = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvSend == null) {
        break missingId;
      }

      return new LayoutPostDetailSendCommentBinding((ConstraintLayout) rootView, etComment,
          guideCommentContainer, tvSend);
    }
    // Reached only through a break; the resource name of the failed ID goes into the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
