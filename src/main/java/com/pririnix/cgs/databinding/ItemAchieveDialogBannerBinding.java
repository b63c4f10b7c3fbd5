/*
 * Binds the item_achieve_dialog_banner layout, whose ConstraintLayout root must contain fourteen
 * named children. These include images, texts, a RecyclerView, two nested ConstraintLayouts, plain
 * Views and a ConstraintLayout Group. Both inflate overloads end in bind. bind looks up the
 * fourteen children one after another in the order the fields are declared, and the constructor
 * receives them in that same order. Any single absent child stops the lookup and raises a
 * NullPointerException naming it, so a returned instance has every field non-null.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemAchieveDialogBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView achiBannerImg;

  @NonNull
  public final ConstraintLayout achiPrizeLayout;

  /**
   * Typed as plain View, so callers get only the base View API here without a cast.
   */
  @NonNull
  public final View achieveDialogBg;

  @NonNull
  public final ImageView achieveDialogBtn;

  @NonNull
  public final RecyclerView achieveDialogRecy;

  @NonNull
  public final TextView achieveName;

  @NonNull
  public final TextView achieveTv1;

  @NonNull
  public final TextView achieveTv2;

  @NonNull
  public final ConstraintLayout bannerContent;

  @NonNull
  public final View bannerDialogBg;

  @NonNull
  public final View bannerImg;

  @NonNull
  public final ImageView bgTv2;

  /**
   * A ConstraintLayout Group changes the visibility of all the views it references together.
   */
  @NonNull
  public final Group showGroup;

  @NonNull
  public final TextView textView;

  private ItemAchieveDialogBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView achiBannerImg, @NonNull ConstraintLayout achiPrizeLayout,
      @NonNull View achieveDialogBg, @NonNull ImageView achieveDialogBtn,
      @NonNull RecyclerView achieveDialogRecy, @NonNull TextView achieveName,
      @NonNull TextView achieveTv1, @NonNull TextView achieveTv2,
      @NonNull ConstraintLayout bannerContent, @NonNull View bannerDialogBg, @NonNull View bannerImg,
      @NonNull ImageView bgTv2, @NonNull Group showGroup, @NonNull TextView textView) {
    this.rootView = rootView;
    this.achiBannerImg = achiBannerImg;
    this.achiPrizeLayout = achiPrizeLayout;
    this.achieveDialogBg = achieveDialogBg;
    this.achieveDialogBtn = achieveDialogBtn;
    this.achieveDialogRecy = achieveDialogRecy;
    this.achieveName = achieveName;
    this.achieveTv1 = achieveTv1;
    this.achieveTv2 = achieveTv2;
    this.bannerContent = bannerContent;
    this.bannerDialogBg = bannerDialogBg;
    this.bannerImg = bannerImg;
    this.bgTv2 = bgTv2;
    this.showGroup = showGroup;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchieveDialogBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchieveDialogBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at inflation time. Attaching happens through the
    // explicit addView, and only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_achieve_dialog_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchieveDialogBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // Before each of the fourteen searches, id takes that view's ID. Leaving the block early
    // therefore keeps the ID of the first absent child. For example, if all views up to achieveTv2
    // exist but bannerContent does not, id ends as R.id.bannerContent, and bannerDialogBg through
    // textView are not searched.
    missingId: {
      id = R.id.achiBannerImg;
      ImageView achiBannerImg = ViewBindings.findChildViewById(rootView, id);
      if (achiBannerImg == null) {
        break missingId;
      }

      id = R.id.achiPrizeLayout;
      ConstraintLayout achiPrizeLayout = ViewBindings.findChildViewById(rootView, id);
      if (achiPrizeLayout == null) {
        break missingId;
      }

      id = R.id.achieveDialogBg;
      View achieveDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (achieveDialogBg == null) {
        break missingId;
      }

      id = R.id.achieveDialogBtn;
      ImageView achieveDialogBtn = ViewBindings.findChildViewById(rootView, id);
      if (achieveDialogBtn == null) {
        break missingId;
      }

      id = R.id.achieveDialogRecy;
      RecyclerView achieveDialogRecy = ViewBindings.findChildViewById(rootView, id);
      if (achieveDialogRecy == null) {
        break missingId;
      }

      id = R.id.achieveName;
      TextView achieveName = ViewBindings.findChildViewById(rootView, id);
      if (achieveName == null) {
        break missingId;
      }

      id = R.id.achieveTv1;
      TextView achieveTv1 = ViewBindings.findChildViewById(rootView, id);
      if (achieveTv1 == null) {
        break missingId;
      }

      id = R.id.achieveTv2;
      TextView achieveTv2 = ViewBindings.findChildViewById(rootView, id);
      if (achieveTv2 == null) {
        break missingId;
      }

      id = R.id.bannerContent;
      ConstraintLayout bannerContent = ViewBindings.findChildViewById(rootView, id);
      if (bannerContent == null) {
        break missingId;
      }

      id = R.id.bannerDialogBg;
      View bannerDialogBg = ViewBindings.findChildViewById(rootView, id);
      if (bannerDialogBg == null) {
        break missingId;
      }

      id = R.id.bannerImg;
      View bannerImg = ViewBindings.findChildViewById(rootView, id);
      if (bannerImg == null) {
        break missingId;
      }

      id = R.id.bgTv2;
      ImageView bgTv2 = ViewBindings.findChildViewById(rootView, id);
      if (bgTv2 == null) {
        break missingId;
      }

      id = R.id.showGroup;
      // Group is looked up like any other child, so the layout must give it this ID or binding
      // fails.
      Group showGroup = ViewBindings.findChildViewById(rootView, id);
      if (showGroup == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups succeed. The argument order must match the
      // constructor's parameter order. Several parameters share a type (four TextViews and three
      // plain Views), so a swap would still compile.
      return new ItemAchieveDialogBannerBinding((ConstraintLayout) rootView, achiBannerImg,
          achiPrizeLayout, achieveDialogBg, achieveDialogBtn, achieveDialogRecy, achieveName,
          achieveTv1, achieveTv2, bannerContent, bannerDialogBg, bannerImg, bgTv2, showGroup,
          textView);
    }
    // Turns the failing ID into its resource name so the message identifies which of the fourteen
    // views was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
