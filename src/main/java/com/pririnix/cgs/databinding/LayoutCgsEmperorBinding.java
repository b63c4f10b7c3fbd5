/*
 * Holds typed references to the views of the layout_cgs_emperor layout, whose root must be a
 * ConstraintLayout with seventeen descendant views looked up by ID. Both inflate overloads build
 * the view tree and pass its root to bind. bind resolves every ID in a fixed order and constructs
 * the object only when all seventeen are found, so a caller gets either a fully filled binding or
 * an exception, never a partial one. After construction every reference is final, and nothing is
 * looked up in the tree again.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, directly or through inflate, because the constructor is private.
 */
public final class LayoutCgsEmperorBinding implements ViewBinding {
  /**
   * The root passed to bind, returned by getRoot; children are reached only through the public
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOucard;

  @NonNull
  public final View ivOucardRedpoint;

  /**
   * ouvardNum1 to ouvardNum4 and ouvardTv1 to ouvardTv4 each map to their own ID, and every one
   * must exist under the root or bind throws.
   */
  @NonNull
  public final TextView ouvardNum1;

  @NonNull
  public final TextView ouvardNum2;

  @NonNull
  public final TextView ouvardNum3;

  @NonNull
  public final TextView ouvardNum4;

  @NonNull
  public final TextView ouvardTv1;

  @NonNull
  public final TextView ouvardTv2;

  @NonNull
  public final TextView ouvardTv3;

  @NonNull
  public final TextView ouvardTv4;

  @NonNull
  public final TextView tvOqsEmperorCard;

  /**
   * The tv_oucard_status element must be a SleTextButton or a subclass, otherwise the cast in bind
   * throws ClassCastException.
   */
  @NonNull
  public final SleTextButton tvOucardStatus;

  @NonNull
  public final TextView tvOucardTimeend;

  /**
   * viewBg and the three line views are typed as plain View, so any widget class in the layout
   * passes the cast.
   */
  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewOucardLine1;

  @NonNull
  public final View viewOucardLine2;

  @NonNull
  public final View viewOucardLine3;

  private LayoutCgsEmperorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivOucard,
      @NonNull View ivOucardRedpoint, @NonNull TextView ouvardNum1, @NonNull TextView ouvardNum2,
      @NonNull TextView ouvardNum3, @NonNull TextView ouvardNum4, @NonNull TextView ouvardTv1,
      @NonNull TextView ouvardTv2, @NonNull TextView ouvardTv3, @NonNull TextView ouvardTv4,
      @NonNull TextView tvOqsEmperorCard, @NonNull SleTextButton tvOucardStatus,
      @NonNull TextView tvOucardTimeend, @NonNull View viewBg, @NonNull View viewOucardLine1,
      @NonNull View viewOucardLine2, @NonNull View viewOucardLine3) {
    this.rootView = rootView;
    this.ivOucard = ivOucard;
    this.ivOucardRedpoint = ivOucardRedpoint;
    this.ouvardNum1 = ouvardNum1;
    this.ouvardNum2 = ouvardNum2;
    this.ouvardNum3 = ouvardNum3;
    this.ouvardNum4 = ouvardNum4;
    this.ouvardTv1 = ouvardTv1;
    this.ouvardTv2 = ouvardTv2;
    this.ouvardTv3 = ouvardTv3;
    this.ouvardTv4 = ouvardTv4;
    this.tvOqsEmperorCard = tvOqsEmperorCard;
    this.tvOucardStatus = tvOucardStatus;
    this.tvOucardTimeend = tvOucardTimeend;
    this.viewBg = viewBg;
    this.viewOucardLine1 = viewOucardLine1;
    this.viewOucardLine2 = viewOucardLine2;
    this.viewOucardLine3 = viewOucardLine3;
  }

  /**
   * Returns the same object bind received; with attachToParent false the caller must place it in a
   * hierarchy itself.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the root gets no LayoutParams from a container and is not attached; the caller
   * adds getRoot() wherever it is needed.
   */
  @NonNull
  public static LayoutCgsEmperorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only to supply LayoutParams for the root, since attachToRoot
   * is always false there. Attaching is done separately with addView, so bind always gets the
   * layout's own root rather than the parent that inflating with attachToRoot true would return.
   * When attachToParent is true, parent must be non-null, or addView throws NullPointerException.
   */
  @NonNull
  public static LayoutCgsEmperorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_cgs_emperor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree that is already inflated, for example one from an include. The IDs are
   * searched among descendants of rootView, and rootView itself must be a ConstraintLayout.
   */
  @NonNull
  public static LayoutCgsEmperorBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still holds the ID that came back null.
    int id;
    // A failed lookup breaks to the throw below, and reaching the return means all lookups
    // succeeded. Because the checks run in field order, only the first missing view is reported.
    // For example, if iv_oucard is found but iv_oucard_redpoint is not, the second check breaks
    // and the message names iv_oucard_redpoint even if later views are also absent.
    missingId: {
      id = R.id.iv_oucard;
      ImageView ivOucard = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOucard == null) {
        break missingId;
      }

      id = R.id.iv_oucard_redpoint;
      View ivOucardRedpoint = ViewBindings.findChildViewById(rootView, id);
      if (ivOucardRedpoint == null) {
        break missingId;
      }

      id = R.id.ouvard_num1;
      TextView ouvardNum1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ouvardNum1 == null) {
        break missingId;
      }

      id = R.id.ouvard_num2;
      TextView ouvardNum2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ouvardNum2 == null) {
        break missingId;
      }

      id = R.id.ouvard_num3;
      TextView ouvardNum3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ouvardNum3 == null) {
        break missingId;
      }

      id = R.id.ouvard_num4;
      TextView ouvardNum4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ouvardNum4 == null) {
        break missingId;
      }

      id = R.id.ouvard_tv1;
      TextView ouvardTv1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ouvardTv1 == null) {
        break missingId;
      }

      id = R.id.ouvard_tv2;
      TextView ouvardTv2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ouvardTv2 == null) {
        break missingId;
      }

      id = R.id.ouvard_tv3;
      TextView ouvardTv3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ouvardTv3 == null) {
        break missingId;
      }

      id = R.id.ouvard_tv4;
      TextView ouvardTv4 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (ouvardTv4 == null) {
        break missingId;
      }

      id = R.id.tv_oqs_emperor_card;
      TextView tvOqsEmperorCard = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOqsEmperorCard == null) {
        break missingId;
      }

      id = R.id.tv_oucard_status;
      SleTextButton tvOucardStatus = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvOucardStatus == null) {
        break missingId;
      }

      id = R.id.tv_oucard_timeend;
      TextView tvOucardTimeend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOucardTimeend == null) {
        break missingId;
      }

      id = R.id.view_bg;
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.view_oucard_line1;
      View viewOucardLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewOucardLine1 == null) {
        break missingId;
      }

      id = R.id.view_oucard_line2;
      View viewOucardLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewOucardLine2 == null) {
        break missingId;
      }

      id = R.id.view_oucard_line3;
      View viewOucardLine3 = ViewBindings.findChildViewById(rootView, id);
      if (viewOucardLine3 == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a missing child is reported before a
      // wrong root type would raise ClassCastException.
      return new LayoutCgsEmperorBinding((ConstraintLayout) rootView, ivOucard, ivOucardRedpoint,
          ouvardNum1, ouvardNum2, ouvardNum3, ouvardNum4, ouvardTv1, ouvardTv2, ouvardTv3, ouvardTv4,
          tvOqsEmperorCard, tvOucardStatus, tvOucardTimeend, viewBg, viewOucardLine1, viewOucardLine2,
          viewOucardLine3);
    }
    // Turns the int ID into a readable resource name such as com.pririnix.cgs:id/view_bg.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure surfaces as a NullPointerException carrying that name, and no binding object is
    // created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
