/*
 * Binds the views of the activity_event_redraw_card layout to typed final fields, so callers reach
 * each child without their own id lookups. The two inflate methods both end in bind, and a caller
 * holding an already inflated root can call bind directly. bind looks up every child by id in a
 * fixed order and stops at the first one it cannot find, throwing with that id's resource name.
 * Otherwise it builds the object through the private constructor. The finished object holds the
 * root RelativeLayout plus 43 child views, each set once and never reassigned.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.SimpleStrokeTextView;

public final class ActivityEventRedrawCardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts whatever view it was given to RelativeLayout after
   * all 43 lookups succeed, so a root of another type fails at that cast with a
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnAskPlay;

  @NonNull
  public final Button btnDrawPlay;

  @NonNull
  public final ConstraintLayout clAsk;

  @NonNull
  public final ConstraintLayout clGuide;

  @NonNull
  public final ConstraintLayout clPrize;

  @NonNull
  public final ConstraintLayout clRecord;

  @NonNull
  public final ConstraintLayout clRule;

  @NonNull
  public final ImageView guideArrow1;

  @NonNull
  public final ImageView guideArrow2;

  @NonNull
  public final ImageView guideImg1;

  @NonNull
  public final ImageView guideImg2;

  @NonNull
  public final ImageView guideImg3;

  @NonNull
  public final ImageView ivAsk;

  @NonNull
  public final ImageView ivAskBg;

  @NonNull
  public final ImageView ivAskTitleBg;

  @NonNull
  public final ImageView ivAskUserTitle;

  @NonNull
  public final ImageView ivDrawTitle;

  @NonNull
  public final ImageView ivGuideBg;

  @NonNull
  public final ImageView ivGuideTitleBg;

  @NonNull
  public final ImageView ivPrizeBg;

  @NonNull
  public final ImageView ivPrizeTitleBg;

  @NonNull
  public final ImageView ivRecordBg;

  @NonNull
  public final ImageView ivRecordTitleBg;

  @NonNull
  public final ImageView ivRule;

  @NonNull
  public final ImageView ivRuleBg;

  @NonNull
  public final ImageView ivRuleTitleBg;

  @NonNull
  public final ImageView ivTitle1;

  @NonNull
  public final ImageView ivTitle2;

  /**
   * This class sets no adapter or layout manager on any of the five RecyclerView fields; whatever
   * the layout itself declares is all they start with, and callers attach the rest.
   */
  @NonNull
  public final RecyclerView rvAskUser;

  @NonNull
  public final RecyclerView rvDrawUser;

  @NonNull
  public final RecyclerView rvPrize1;

  @NonNull
  public final RecyclerView rvPrize2;

  @NonNull
  public final RecyclerView rvRecord;

  /**
   * Typed as the project's SimpleStrokeTextView, not TextView, so the layout must declare that
   * class for this id.
   */
  @NonNull
  public final SimpleStrokeTextView tvAskTitle;

  @NonNull
  public final TextView tvGuide1;

  @NonNull
  public final TextView tvGuide2;

  @NonNull
  public final TextView tvGuide3;

  @NonNull
  public final TextView tvGuideDesc;

  @NonNull
  public final SimpleStrokeTextView tvGuideTitle;

  @NonNull
  public final SimpleStrokeTextView tvRecordTitle;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final SimpleStrokeTextView tvRuleTitle;

  @NonNull
  public final SimpleStrokeTextView tvToDayTitle;

  /**
   * Private, so every instance comes from bind, which has already checked each argument for null.
   * It only stores references and does no further work.
   */
  private ActivityEventRedrawCardBinding(@NonNull RelativeLayout rootView, @NonNull Button btnAskPlay,
      @NonNull Button btnDrawPlay, @NonNull ConstraintLayout clAsk, @NonNull ConstraintLayout clGuide,
      @NonNull ConstraintLayout clPrize, @NonNull ConstraintLayout clRecord,
      @NonNull ConstraintLayout clRule, @NonNull ImageView guideArrow1,
      @NonNull ImageView guideArrow2, @NonNull ImageView guideImg1, @NonNull ImageView guideImg2,
      @NonNull ImageView guideImg3, @NonNull ImageView ivAsk, @NonNull ImageView ivAskBg,
      @NonNull ImageView ivAskTitleBg, @NonNull ImageView ivAskUserTitle,
      @NonNull ImageView ivDrawTitle, @NonNull ImageView ivGuideBg,
      @NonNull ImageView ivGuideTitleBg, @NonNull ImageView ivPrizeBg,
      @NonNull ImageView ivPrizeTitleBg, @NonNull ImageView ivRecordBg,
      @NonNull ImageView ivRecordTitleBg, @NonNull ImageView ivRule, @NonNull ImageView ivRuleBg,
      @NonNull ImageView ivRuleTitleBg, @NonNull ImageView ivTitle1, @NonNull ImageView ivTitle2,
      @NonNull RecyclerView rvAskUser, @NonNull RecyclerView rvDrawUser,
      @NonNull RecyclerView rvPrize1, @NonNull RecyclerView rvPrize2,
      @NonNull RecyclerView rvRecord, @NonNull SimpleStrokeTextView tvAskTitle,
      @NonNull TextView tvGuide1, @NonNull TextView tvGuide2, @NonNull TextView tvGuide3,
      @NonNull TextView tvGuideDesc, @NonNull SimpleStrokeTextView tvGuideTitle,
      @NonNull SimpleStrokeTextView tvRecordTitle, @NonNull TextView tvRule,
      @NonNull SimpleStrokeTextView tvRuleTitle, @NonNull SimpleStrokeTextView tvToDayTitle) {
    this.rootView = rootView;
    this.btnAskPlay = btnAskPlay;
    this.btnDrawPlay = btnDrawPlay;
    this.clAsk = clAsk;
    this.clGuide = clGuide;
    this.clPrize = clPrize;
    this.clRecord = clRecord;
    this.clRule = clRule;
    this.guideArrow1 = guideArrow1;
    this.guideArrow2 = guideArrow2;
    this.guideImg1 = guideImg1;
    this.guideImg2 = guideImg2;
    this.guideImg3 = guideImg3;
    this.ivAsk = ivAsk;
    this.ivAskBg = ivAskBg;
    this.ivAskTitleBg = ivAskTitleBg;
    this.ivAskUserTitle = ivAskUserTitle;
    this.ivDrawTitle = ivDrawTitle;
    this.ivGuideBg = ivGuideBg;
    this.ivGuideTitleBg = ivGuideTitleBg;
    this.ivPrizeBg = ivPrizeBg;
    this.ivPrizeTitleBg = ivPrizeTitleBg;
    this.ivRecordBg = ivRecordBg;
    this.ivRecordTitleBg = ivRecordTitleBg;
    this.ivRule = ivRule;
    this.ivRuleBg = ivRuleBg;
    this.ivRuleTitleBg = ivRuleTitleBg;
    this.ivTitle1 = ivTitle1;
    this.ivTitle2 = ivTitle2;
    this.rvAskUser = rvAskUser;
    this.rvDrawUser = rvDrawUser;
    this.rvPrize1 = rvPrize1;
    this.rvPrize2 = rvPrize2;
    this.rvRecord = rvRecord;
    this.tvAskTitle = tvAskTitle;
    this.tvGuide1 = tvGuide1;
    this.tvGuide2 = tvGuide2;
    this.tvGuide3 = tvGuide3;
    this.tvGuideDesc = tvGuideDesc;
    this.tvGuideTitle = tvGuideTitle;
    this.tvRecordTitle = tvRecordTitle;
    this.tvRule = tvRule;
    this.tvRuleTitle = tvRuleTitle;
    this.tvToDayTitle = tvToDayTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventRedrawCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. The root gets no layout params from a parent,
    // and the caller must place it on screen, for example with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventRedrawCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when the caller asked to attach. The parent still supplies layout
    // params, but inflate then returns the inflated root itself rather than the parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.activity_event_redraw_card, parent, false);
    if (attachToParent) {
      // parent is used without a null check, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the root's descendants by id through ViewBindings.findChildViewById. The lookup order
   * only decides which absent id gets reported: if both btnAskPlay and clRule are missing, the
   * message names btnAskPlay.
   */
  @NonNull
  public static ActivityEventRedrawCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which reports its id.
    int id;
    // The labeled block lets every failed lookup jump to one shared throw, with id still holding
    // the id that failed. Reaching the return inside the block means all 43 views were found.
    missingId: {
      // id is reassigned before each lookup, so when a break happens it names the view that was
      // just searched for.
      id = R.id.btnAskPlay;
      // findChildViewById returns a generic type, so the cast to Button happens at this
      // assignment. A view with this id but of another class throws ClassCastException here rather
      // than breaking out.
      Button btnAskPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnAskPlay == null) {
        break missingId;
      }

      id = R.id.btnDrawPlay;
      Button btnDrawPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnDrawPlay == null) {
        break missingId;
      }

      id = R.id.clAsk;
      ConstraintLayout clAsk = ViewBindings.findChildViewById(rootView, id);
      if (clAsk == null) {
        break missingId;
      }

      id = R.id.clGuide;
      ConstraintLayout clGuide = ViewBindings.findChildViewById(rootView, id);
      if (clGuide == null) {
        break missingId;
      }

      id = R.id.clPrize;
      ConstraintLayout clPrize = ViewBindings.findChildViewById(rootView, id);
      if (clPrize == null) {
        break missingId;
      }

      id = R.id.clRecord;
      ConstraintLayout clRecord = ViewBindings.findChildViewById(rootView, id);
      if (clRecord == null) {
        break missingId;
      }

      id = R.id.clRule;
      ConstraintLayout clRule = ViewBindings.findChildViewById(rootView, id);
      if (clRule == null) {
        break missingId;
      }

      id = R.id.guideArrow1;
      ImageView guideArrow1 = ViewBindings.findChildViewById(rootView, id);
      if (guideArrow1 == null) {
        break missingId;
      }

      id = R.id.guideArrow2;
      ImageView guideArrow2 = ViewBindings.findChildViewById(rootView, id);
      if (guideArrow2 == null) {
        break missingId;
      }

      id = R.id.guideImg1;
      ImageView guideImg1 = ViewBindings.findChildViewById(rootView, id);
      if (guideImg1 == null) {
        break missingId;
      }

      id = R.id.guideImg2;
      ImageView guideImg2 = ViewBindings.findChildViewById(rootView, id);
      if (guideImg2 == null) {
        break missingId;
      }

      id = R.id.guideImg3;
      ImageView guideImg3 = ViewBindings.findChildViewById(rootView, id);
      if (guideImg3 == null) {
        break missingId;
      }

      id = R.id.ivAsk;
      ImageView ivAsk = ViewBindings.findChildViewById(rootView, id);
      if (ivAsk == null) {
        break missingId;
      }

      id = R.id.ivAskBg;
      ImageView ivAskBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAskBg == null) {
        break missingId;
      }

      id = R.id.ivAskTitleBg;
      ImageView ivAskTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivAskTitleBg == null) {
        break missingId;
      }

      id = R.id.ivAskUserTitle;
      ImageView ivAskUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivAskUserTitle == null) {
        break missingId;
      }

      id = R.id.ivDrawTitle;
      ImageView ivDrawTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivDrawTitle == null) {
        break missingId;
      }

      id = R.id.ivGuideBg;
      ImageView ivGuideBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideBg == null) {
        break missingId;
      }

      id = R.id.ivGuideTitleBg;
      ImageView ivGuideTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGuideTitleBg == null) {
        break missingId;
      }

      id = R.id.ivPrizeBg;
      ImageView ivPrizeBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeBg == null) {
        break missingId;
      }

      id = R.id.ivPrizeTitleBg;
      ImageView ivPrizeTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivPrizeTitleBg == null) {
        break missingId;
      }

      id = R.id.ivRecordBg;
      ImageView ivRecordBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordBg == null) {
        break missingId;
      }

      id = R.id.ivRecordTitleBg;
      ImageView ivRecordTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordTitleBg == null) {
        break missingId;
      }

      id = R.id.ivRule;
      ImageView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }

      id = R.id.ivRuleBg;
      ImageView ivRuleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleBg == null) {
        break missingId;
      }

      id = R.id.ivRuleTitleBg;
      ImageView ivRuleTitleBg = ViewBindings.findChildViewById(rootView, id);
      if (ivRuleTitleBg == null) {
        break missingId;
      }

      id = R.id.ivTitle1;
      ImageView ivTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle1 == null) {
        break missingId;
      }

      id = R.id.ivTitle2;
      ImageView ivTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle2 == null) {
        break missingId;
      }

      // The five list views are found the same way as the others; none is optional, so each must
      // exist in the layout.
      id = R.id.rvAskUser;
      RecyclerView rvAskUser = ViewBindings.findChildViewById(rootView, id);
      if (rvAskUser == null) {
        break missingId;
      }

      id = R.id.rvDrawUser;
      RecyclerView rvDrawUser = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawUser == null) {
        break missingId;
      }

      id = R.id.rvPrize1;
      RecyclerView rvPrize1 = ViewBindings.findChildViewById(rootView, id);
      if (rvPrize1 == null) {
        break missingId;
      }

      id = R.id.rvPrize2;
      RecyclerView rvPrize2 = ViewBindings.findChildViewById(rootView, id);
      if (rvPrize2 == null) {
        break missingId;
      }

      id = R.id.rvRecord;
      RecyclerView rvRecord = ViewBindings.findChildViewById(rootView, id);
      if (rvRecord == null) {
        break missingId;
      }

      id = R.id.tvAskTitle;
      // This is another assignment-time cast. If the layout uses a plain TextView for this id,
      // this line throws ClassCastException before the null check runs.
      SimpleStrokeTextView tvAskTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAskTitle == null) {
        break missingId;
      }

      id = R.id.tvGuide1;
      TextView tvGuide1 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide1 == null) {
        break missingId;
      }

      id = R.id.tvGuide2;
      TextView tvGuide2 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide2 == null) {
        break missingId;
      }

      id = R.id.tvGuide3;
      TextView tvGuide3 = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide3 == null) {
        break missingId;
      }

      id = R.id.tvGuideDesc;
      TextView tvGuideDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideDesc == null) {
        break missingId;
      }

      id = R.id.tvGuideTitle;
      SimpleStrokeTextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGuideTitle == null) {
        break missingId;
      }

      id = R.id.tvRecordTitle;
      SimpleStrokeTextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      SimpleStrokeTextView tvRuleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      // Last lookup in the chain. Passing this check falls through to the constructor call, not to
      // the throw.
      id = R.id.tvToDayTitle;
      SimpleStrokeTextView tvToDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvToDayTitle == null) {
        break missingId;
      }

      // The constructor arguments must stay in the same order as its parameter list. Many
      // neighbouring parameters share a type, so a swap would still compile but put the wrong view
      // in a field.
      return new ActivityEventRedrawCardBinding((RelativeLayout) rootView, btnAskPlay, btnDrawPlay,
          clAsk, clGuide, clPrize, clRecord, clRule, guideArrow1, guideArrow2, guideImg1, guideImg2,
          guideImg3, ivAsk, ivAskBg, ivAskTitleBg, ivAskUserTitle, ivDrawTitle, ivGuideBg,
          ivGuideTitleBg, ivPrizeBg, ivPrizeTitleBg, ivRecordBg, ivRecordTitleBg, ivRule, ivRuleBg,
          ivRuleTitleBg, ivTitle1, ivTitle2, rvAskUser, rvDrawUser, rvPrize1, rvPrize2, rvRecord,
          tvAskTitle, tvGuide1, tvGuide2, tvGuide3, tvGuideDesc, tvGuideTitle, tvRecordTitle,
          tvRule, tvRuleTitle, tvToDayTitle);
    }
    // getResourceName returns the full package:type/entry form, so a missing btnAskPlay is
    // reported with a name ending in id/btnAskPlay.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is ever built with a null field. This method does not catch
    // the exception, so it reaches the caller of bind or inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
