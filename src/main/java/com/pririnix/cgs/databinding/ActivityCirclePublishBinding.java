/*
 * Wraps the activity_circle_publish layout as typed view references, so callers reach each view
 * through a final field instead of repeated findViewById calls. Both inflate overloads inflate the
 * layout and pass its root to bind. bind looks up eleven required descendants by id in a fixed
 * order and wraps the included section in a nested LayoutPostListReferenceBinding. If any lookup
 * returns null, bind stops and throws, naming the first missing id, so an instance exists only
 * with every field set.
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

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleLinearLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.AddPhotoView;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCirclePublishBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind supplies it by casting the inflated root
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AddPhotoView addPhotoview;

  @NonNull
  public final EditText circlePublishInput;

  /**
   * Holds a binding for the included sub-layout rather than a view, so views inside that section
   * are reached through this object's own fields.
   */
  @NonNull
  public final LayoutPostListReferenceBinding includeInnerReference;

  @NonNull
  public final OqsCommonButtonRoundView publishBtn;

  @NonNull
  public final SleLinearLayout publishContent;

  @NonNull
  public final SleTextButton selectCircleShop;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView tvInputNum;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * constructor only stores the references.
   */
  private ActivityCirclePublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull AddPhotoView addPhotoview, @NonNull EditText circlePublishInput,
      @NonNull LayoutPostListReferenceBinding includeInnerReference,
      @NonNull OqsCommonButtonRoundView publishBtn, @NonNull SleLinearLayout publishContent,
      @NonNull SleTextButton selectCircleShop, @NonNull TextView title, @NonNull TextView title2,
      @NonNull TextView title3, @NonNull TextView title4, @NonNull TextView tvInputNum) {
    this.rootView = rootView;
    this.addPhotoview = addPhotoview;
    this.circlePublishInput = circlePublishInput;
    this.includeInnerReference = includeInnerReference;
    this.publishBtn = publishBtn;
    this.publishContent = publishContent;
    this.selectCircleShop = selectCircleShop;
    this.title = title;
    this.title2 = title2;
    this.title3 = title3;
    this.title4 = title4;
    this.tvInputNum = tvInputNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCirclePublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCirclePublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root itself while a
    // non-null parent still supplies layout params. Attaching is then done by hand, and
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.activity_circle_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCirclePublishBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the view that was
    // not found, and the code after the block uses that id to build the error.
    missingId: {
      id = R.id.add_photoview;
      AddPhotoView addPhotoview = (AddPhotoView) ViewBindings.findChildViewById(rootView, id);
      if (addPhotoview == null) {
        break missingId;
      }

      id = R.id.circlePublishInput;
      EditText circlePublishInput = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (circlePublishInput == null) {
        break missingId;
      }

      id = R.id.include_inner_reference;
      // Fetched as a plain View because the nested binding's bind builds its own fields from this
      // include root. Any exception from that call propagates before the later ids here are
      // checked.
      View include_inner_reference = ViewBindings.findChildViewById(rootView, id);
      if (include_inner_reference == null) {
        break missingId;
      }
      LayoutPostListReferenceBinding includeInnerReference = LayoutPostListReferenceBinding.bind(include_inner_reference);

      id = R.id.publishBtn;
      // A cast to the project's button type fails with ClassCastException, not the missing-id
      // path, if a view of another class carries this id.
      OqsCommonButtonRoundView publishBtn = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (publishBtn == null) {
        break missingId;
      }

      id = R.id.publishContent;
      SleLinearLayout publishContent = (SleLinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (publishContent == null) {
        break missingId;
      }

      id = R.id.selectCircleShop;
      SleTextButton selectCircleShop = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (selectCircleShop == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title2;
      TextView title2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.tvInputNum;
      TextView tvInputNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInputNum == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The root cast throws ClassCastException if
      // the layout root is not a ConstraintLayout.
      return new ActivityCirclePublishBinding((ConstraintLayout) rootView, addPhotoview,
          circlePublishInput, includeInnerReference, publishBtn, publishContent, selectCircleShop,
          title, title2, title3, title4, tvInputNum);
    }
    // Example: if title3 is absent, the eight lookups from add_photoview through title2 pass and
    // the next returns null. id then holds R.id.title3, and the message ends with its
    // package:id/title3 name. Only the first missing view is reported, even when later ones are
    // also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
