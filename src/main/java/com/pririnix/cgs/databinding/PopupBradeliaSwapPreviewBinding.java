/*
 * Gives typed access to the ten views of popup_bradelia_swap_preview, whose root is a
 * ConstraintLayout. inflate creates the tree from the layout and passes it to bind. bind looks up
 * each child by id in a fixed order and calls the private constructor only after all ten are
 * found; otherwise it throws. The fields are final and public, so callers read the buttons, the
 * RecyclerView and the text views straight off the instance.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the views of popup_bradelia_swap_preview. bind resolves all ten children before the
 * constructor runs, so every public field is non-null.
 */
public final class PopupBradeliaSwapPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to ConstraintLayout without a check, so a root
   * of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Both swap buttons are typed as the project's OqsCommonButtonRoundView. bind casts each found
   * view to that class, so a view of another class with these ids fails the cast.
   */
  @NonNull
  public final OqsCommonButtonRoundView gvSwapCancel;

  @NonNull
  public final OqsCommonButtonRoundView gvSwapModify;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final ImageView ivBradeliaClose;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvBradeliaTitle;

  @NonNull
  public final TextView tvProductNane;

  @NonNull
  public final TextView tvWantSwapIn;

  @NonNull
  public final TextView tvWantSwapOut;

  /**
   * Kept as a plain View because bind stores the lookup result without a cast, so a view of any
   * type with the v_guide id is accepted.
   */
  @NonNull
  public final View vGuide;

  private PopupBradeliaSwapPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull OqsCommonButtonRoundView gvSwapCancel,
      @NonNull OqsCommonButtonRoundView gvSwapModify, @NonNull RoundImageView ivContent,
      @NonNull ImageView ivBradeliaClose, @NonNull RecyclerView rvData,
      @NonNull TextView tvBradeliaTitle, @NonNull TextView tvProductNane,
      @NonNull TextView tvWantSwapIn, @NonNull TextView tvWantSwapOut, @NonNull View vGuide) {
    this.rootView = rootView;
    this.gvSwapCancel = gvSwapCancel;
    this.gvSwapModify = gvSwapModify;
    this.ivContent = ivContent;
    this.ivBradeliaClose = ivBradeliaClose;
    this.rvData = rvData;
    this.tvBradeliaTitle = tvBradeliaTitle;
    this.tvProductNane = tvProductNane;
    this.tvWantSwapIn = tvWantSwapIn;
    this.tvWantSwapOut = tvWantSwapOut;
    this.vGuide = vGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupBradeliaSwapPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater receives parent only so it can build the root's layout params; attaching is done
   * separately with addView. A true attachToParent with a null parent fails at that addView call.
   */
  @NonNull
  public static PopupBradeliaSwapPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_bradelia_swap_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The ten lookups run in field order. If, say, rv_data is absent, the four views before it are
   * found but discarded, and the thrown message names rv_data.
   */
  @NonNull
  public static PopupBradeliaSwapPreviewBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn and reports the first id that is missing.
    int id;
    missingId: {
      id = R.id.gv_swap_cancel;
      OqsCommonButtonRoundView gvSwapCancel =
          (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (gvSwapCancel == null) {
        break missingId;
      }

      id = R.id.gv_swap_modify;
      OqsCommonButtonRoundView gvSwapModify =
          (OqsCommonButtonRoundView) ViewBindings.findChildViewById(rootView, id);
      if (gvSwapModify == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_bradelia_close;
      ImageView ivBradeliaClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivBradeliaClose == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_bradelia_title;
      TextView tvBradeliaTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvBradeliaTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_nane;
      TextView tvProductNane = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductNane == null) {
        break missingId;
      }

      id = R.id.tv_want_swap_in;
      TextView tvWantSwapIn = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWantSwapIn == null) {
        break missingId;
      }

      id = R.id.tv_want_swap_out;
      TextView tvWantSwapOut = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWantSwapOut == null) {
        break missingId;
      }

      id = R.id.v_guide;
      View vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      // Reached only after every lookup returned non-null. The constructor just stores the
      // references it receives.
      return new PopupBradeliaSwapPreviewBinding((ConstraintLayout) rootView, gvSwapCancel,
          gvSwapModify, ivContent, ivBradeliaClose, rvData, tvBradeliaTitle, tvProductNane,
          tvWantSwapIn, tvWantSwapOut, vGuide);
    }
    // id holds the last value assigned before the break, which is the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
