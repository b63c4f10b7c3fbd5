/*
 * Binds the activity_mofiy_phone layout to typed fields: two EditText inputs, a SleTextButton, two
 * CardView containers and an OqsCommonButtonRoundView. inflate builds the tree and passes its root
 * to bind. bind resolves six child ids in order and constructs the binding only when all are
 * present. A missing id ends binding with a NullPointerException naming that id, and the root must
 * be a ConstraintLayout for the final cast.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;

/**
 * View Binding for the R.layout.activity_mofiy_phone resource layout file.
 */
public final class ActivityMofiyPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPhoneNumber;

  /**
   * etSend is a SleTextButton, so the element with id et_send must be that type for the typed
   * lookup to succeed.
   */
  @NonNull
  public final SleTextButton etSend;

  @NonNull
  public final EditText etVertify;

  @NonNull
  public final CardView phoneLayout;

  @NonNull
  public final OqsCommonButtonRoundView tvCommit;

  @NonNull
  public final CardView verifLayout;

  private ActivityMofiyPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPhoneNumber, @NonNull SleTextButton etSend, @NonNull EditText etVertify,
      @NonNull CardView phoneLayout, @NonNull OqsCommonButtonRoundView tvCommit,
      @NonNull CardView verifLayout) {
    this.rootView = rootView;
    this.etPhoneNumber = etPhoneNumber;
    this.etSend = etSend;
    this.etVertify = etVertify;
    this.phoneLayout = phoneLayout;
    this.tvCommit = tvCommit;
    this.verifLayout = verifLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMofiyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMofiyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the inflater; with attachToParent true the root is
    // added through addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.activity_mofiy_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMofiyPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The search order is et_phone_number, et_send, et_vertify, phoneLayout, tv_commit,
    // verifLayout. If only tv_commit and verifLayout are absent, the message names tv_commit.
    missingId: {
      id = R.id.et_phone_number;
      EditText etPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (etPhoneNumber == null) {
        break missingId;
      }

      id = R.id.et_send;
      SleTextButton etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.et_vertify;
      EditText etVertify = ViewBindings.findChildViewById(rootView, id);
      if (etVertify == null) {
        break missingId;
      }

      id = R.id.phoneLayout;
      CardView phoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (phoneLayout == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      OqsCommonButtonRoundView tvCommit = ViewBindings.findChildViewById(rootView, id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.verifLayout;
      CardView verifLayout = ViewBindings.findChildViewById(rootView, id);
      if (verifLayout == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new ActivityMofiyPhoneBinding((ConstraintLayout) rootView, etPhoneNumber, etSend,
          etVertify, phoneLayout, tvCommit, verifLayout);
    }
    // id here is the one set just before the failed search, never a later one, because the break
    // skips the rest of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
