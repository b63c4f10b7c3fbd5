/*
 * Binds the activity_feed_back_commit layout's views to typed final fields: a ConstraintLayout
 * root and eleven children. The children are an AddPhotoView, an OqsCommonButtonRoundView, an
 * EditText, a nested ConstraintLayout and seven TextViews. Both inflate methods end in bind, which
 * finds each child by id, throws naming the first absent one, and otherwise fills the fields
 * through the private constructor.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.AddPhotoView;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;

public final class ActivityFeedBackCommitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddPhotoView addPhotoview;

  @NonNull
  public final OqsCommonButtonRoundView commitBtn;

  @NonNull
  public final ConstraintLayout conFeedBackContainer;

  @NonNull
  public final EditText etEvaluate;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvContactPhone;

  @NonNull
  public final TextView tvFeedbackContent;

  @NonNull
  public final TextView tvFeedbackDetail;

  @NonNull
  public final TextView tvPhoneNum;

  @NonNull
  public final TextView tvPhotoTitle;

  @NonNull
  public final TextView tvWordNumber;

  /**
   * Private, so instances only come from bind after every view has been found; it stores
   * references and nothing else.
   */
  private ActivityFeedBackCommitBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddPhotoView addPhotoview, @NonNull OqsCommonButtonRoundView commitBtn,
      @NonNull ConstraintLayout conFeedBackContainer, @NonNull EditText etEvaluate,
      @NonNull TextView textview1, @NonNull TextView tvContactPhone,
      @NonNull TextView tvFeedbackContent, @NonNull TextView tvFeedbackDetail,
      @NonNull TextView tvPhoneNum, @NonNull TextView tvPhotoTitle, @NonNull TextView tvWordNumber) {
    this.rootView = rootView;
    this.addPhotoview = addPhotoview;
    this.commitBtn = commitBtn;
    this.conFeedBackContainer = conFeedBackContainer;
    this.etEvaluate = etEvaluate;
    this.textview1 = textview1;
    this.tvContactPhone = tvContactPhone;
    this.tvFeedbackContent = tvFeedbackContent;
    this.tvFeedbackDetail = tvFeedbackDetail;
    this.tvPhoneNum = tvPhoneNum;
    this.tvPhotoTitle = tvPhotoTitle;
    this.tvWordNumber = tvWordNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackCommitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with a null parent, so the caller has to add getRoot() to the screen
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackCommitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so root is the layout's own root view rather than the parent.
    // When attaching is requested, addView is then called on parent without a null check, so a
    // null parent with true fails there.
    View root = inflater.inflate(R.layout.activity_feed_back_commit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names are camelCase while the ids keep the layout's snake_case names; for example,
   * etEvaluate is found through R.id.et_evaluate.
   */
  @NonNull
  public static ActivityFeedBackCommitBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which reports its id.
    int id;
    missingId: {
      // Each lookup's cast happens at the assignment. A view with this id that is not an
      // AddPhotoView throws ClassCastException instead of reaching the missing-view message.
      id = R.id.add_photoview;
      AddPhotoView addPhotoview = ViewBindings.findChildViewById(rootView, id);
      if (addPhotoview == null) {
        break missingId;
      }

      id = R.id.commitBtn;
      OqsCommonButtonRoundView commitBtn = ViewBindings.findChildViewById(rootView, id);
      if (commitBtn == null) {
        break missingId;
      }

      id = R.id.con_feed_back_container;
      ConstraintLayout conFeedBackContainer = ViewBindings.findChildViewById(rootView, id);
      if (conFeedBackContainer == null) {
        break missingId;
      }

      id = R.id.et_evaluate;
      EditText etEvaluate = ViewBindings.findChildViewById(rootView, id);
      if (etEvaluate == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = ViewBindings.findChildViewById(rootView, id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tv_contact_phone;
      TextView tvContactPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvContactPhone == null) {
        break missingId;
      }

      id = R.id.tv_feedback_content;
      TextView tvFeedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackContent == null) {
        break missingId;
      }

      id = R.id.tv_feedback_detail;
      TextView tvFeedbackDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvFeedbackDetail == null) {
        break missingId;
      }

      id = R.id.tv_phone_num;
      TextView tvPhoneNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNum == null) {
        break missingId;
      }

      id = R.id.tv_photo_title;
      TextView tvPhotoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoTitle == null) {
        break missingId;
      }

      id = R.id.tv_word_number;
      TextView tvWordNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvWordNumber == null) {
        break missingId;
      }

      // This point is reached only after all eleven lookups succeed. The ConstraintLayout cast is
      // then the last check that can fail.
      return new ActivityFeedBackCommitBinding((ConstraintLayout) rootView, addPhotoview, commitBtn,
          conFeedBackContainer, etEvaluate, textview1, tvContactPhone, tvFeedbackContent,
          tvFeedbackDetail, tvPhoneNum, tvPhotoTitle, tvWordNumber);
    }
    // The message carries the full resource name; for example, a missing commitBtn ends in
    // id/commitBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
