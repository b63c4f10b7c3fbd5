/*
 * Binds popup_guide_oqi, a LinearLayout root holding four included step layouts and four
 * LinearLayouts. bind finds each include's top view by id and passes it to the matching
 * GuideOqiStep binding's bind, so the nested bindings are built during this one. It then looks up
 * the LinearLayouts directly. An instance is made only when every step succeeds. guiRoot is the
 * root itself.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopupGuideOqiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, because bind takes it from the root by cast.
   */
  @NonNull
  public final LinearLayout guiRoot;

  /**
   * Built by the nested class's bind from the included view found under this root.
   */
  @NonNull
  public final GuideOqiStepFourthBinding iFourth;

  @NonNull
  public final GuideOqiStepOneBinding iOne;

  @NonNull
  public final GuideOqiStepSecondBinding iSecond;

  @NonNull
  public final GuideOqiStepThirdBinding iThird;

  @NonNull
  public final LinearLayout llFourth;

  @NonNull
  public final LinearLayout llOne;

  @NonNull
  public final LinearLayout llSecond;

  @NonNull
  public final LinearLayout llThird;

  private PopupGuideOqiBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guiRoot,
      @NonNull GuideOqiStepFourthBinding iFourth, @NonNull GuideOqiStepOneBinding iOne,
      @NonNull GuideOqiStepSecondBinding iSecond, @NonNull GuideOqiStepThirdBinding iThird,
      @NonNull LinearLayout llFourth, @NonNull LinearLayout llOne,
      @NonNull LinearLayout llSecond, @NonNull LinearLayout llThird) {
    this.rootView = rootView;
    this.guiRoot = guiRoot;
    this.iFourth = iFourth;
    this.iOne = iOne;
    this.iSecond = iSecond;
    this.iThird = iThird;
    this.llFourth = llFourth;
    this.llOne = llOne;
    this.llSecond = llSecond;
    this.llThird = llThird;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupGuideOqiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupGuideOqiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_guide_oqi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each nested bind runs as soon as its include is found. Any exception it throws passes through
   * unchanged rather than as this method's message. Includes are searched fourth, one, second,
   * third, and the LinearLayouts follow in the same order.
   */
  @NonNull
  public static PopupGuideOqiBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first id that is missing.
    int id;
    missingId: {
      // The root is cast first and without a lookup, so guiRoot can never be the missing view. A
      // root that is not a LinearLayout fails here with ClassCastException before any id is
      // checked.
      LinearLayout guiRoot = (LinearLayout) rootView;

      id = R.id.iFourth;
      View iFourth_ = ViewBindings.findChildViewById(rootView, id);
      if (iFourth_ == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives a non-null view.
      GuideOqiStepFourthBinding iFourth = GuideOqiStepFourthBinding.bind(iFourth_);

      id = R.id.iOne;
      View iOne_ = ViewBindings.findChildViewById(rootView, id);
      if (iOne_ == null) {
        break missingId;
      }
      GuideOqiStepOneBinding iOne = GuideOqiStepOneBinding.bind(iOne_);

      id = R.id.iSecond;
      View iSecond_ = ViewBindings.findChildViewById(rootView, id);
      if (iSecond_ == null) {
        break missingId;
      }
      GuideOqiStepSecondBinding iSecond = GuideOqiStepSecondBinding.bind(iSecond_);

      id = R.id.iThird;
      View iThird_ = ViewBindings.findChildViewById(rootView, id);
      if (iThird_ == null) {
        break missingId;
      }
      GuideOqiStepThirdBinding iThird = GuideOqiStepThirdBinding.bind(iThird_);

      id = R.id.llFourth;
      LinearLayout llFourth = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llFourth == null) {
        break missingId;
      }

      id = R.id.llOne;
      LinearLayout llOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llOne == null) {
        break missingId;
      }

      id = R.id.llSecond;
      LinearLayout llSecond = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llSecond == null) {
        break missingId;
      }

      id = R.id.llThird;
      LinearLayout llThird = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      return new PopupGuideOqiBinding((LinearLayout) rootView, guiRoot, iFourth, iOne, iSecond,
          iThird, llFourth, llOne, llSecond, llThird);
    }
    // Names the id that came back null, in package:type/name form; lookups after it never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
