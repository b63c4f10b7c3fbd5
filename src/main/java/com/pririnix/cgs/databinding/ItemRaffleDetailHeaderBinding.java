/*
 * Wraps one inflated header layout, rooted at a LinearLayout, in an object whose final public
 * fields point at its twenty-three named child views: image views, a LinearLayout, a
 * LinearLayoutCompat, two CardViews, a RecyclerView and a set of TextViews. Callers either let
 * inflate create the view tree or hand an existing root to bind; both paths end in bind, which
 * looks up every child id in turn and only then calls the private constructor. If any lookup
 * fails, no binding is built and a NullPointerException names the missing id. Fields are assigned
 * once in the constructor and never change, so one binding stays tied to one view tree.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

public final class ItemRaffleDetailHeaderBinding implements ViewBinding {
  /**
   * Root of the bound tree, the same View object that was passed to bind, cast to LinearLayout;
   * only getRoot exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imgLuck;

  /**
   * Typed as the app's own RoundCircleWithBorderImageView, so the view under iv_cover must be that
   * class or a subclass; otherwise the assignment in bind throws ClassCastException rather than
   * the NullPointerException used for missing ids.
   */
  @NonNull
  public final RoundCircleWithBorderImageView ivCover;

  @NonNull
  public final ImageView ivSelectActivity;

  @NonNull
  public final LinearLayout llJoinLayout;

  @NonNull
  public final CardView luckLayout;

  @NonNull
  public final TextView luckTitle;

  @NonNull
  public final LinearLayoutCompat raffleTime;

  /**
   * Only the reference is held here; nothing in this class sets an adapter or layout manager on
   * this RecyclerView.
   */
  @NonNull
  public final RecyclerView rcyWinner;

  @NonNull
  public final TextView tvLuckDesc;

  @NonNull
  public final TextView tvMyLuckValue;

  @NonNull
  public final TextView tvRaffleActivity;

  @NonNull
  public final TextView tvRaffleTitle;

  @NonNull
  public final TextView tvStartTimeDesc;

  @NonNull
  public final TextView tvTimeDay;

  @NonNull
  public final TextView tvTimeDayDesc;

  @NonNull
  public final TextView tvTimeHour;

  @NonNull
  public final TextView tvTimeHourDesc;

  @NonNull
  public final TextView tvTimeMinutes;

  @NonNull
  public final TextView tvTimeMinutesDesc;

  @NonNull
  public final TextView tvTimeSeconds;

  @NonNull
  public final TextView tvTimeSecondsDesc;

  @NonNull
  public final CardView winnerLayout;

  @NonNull
  public final TextView winnerTitle;

  private ItemRaffleDetailHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView imgLuck, @NonNull RoundCircleWithBorderImageView ivCover,
      @NonNull ImageView ivSelectActivity, @NonNull LinearLayout llJoinLayout,
      @NonNull CardView luckLayout, @NonNull TextView luckTitle,
      @NonNull LinearLayoutCompat raffleTime, @NonNull RecyclerView rcyWinner,
      @NonNull TextView tvLuckDesc, @NonNull TextView tvMyLuckValue,
      @NonNull TextView tvRaffleActivity, @NonNull TextView tvRaffleTitle,
      @NonNull TextView tvStartTimeDesc, @NonNull TextView tvTimeDay,
      @NonNull TextView tvTimeDayDesc, @NonNull TextView tvTimeHour,
      @NonNull TextView tvTimeHourDesc, @NonNull TextView tvTimeMinutes,
      @NonNull TextView tvTimeMinutesDesc, @NonNull TextView tvTimeSeconds,
      @NonNull TextView tvTimeSecondsDesc, @NonNull CardView winnerLayout,
      @NonNull TextView winnerTitle) {
    this.rootView = rootView;
    this.imgLuck = imgLuck;
    this.ivCover = ivCover;
    this.ivSelectActivity = ivSelectActivity;
    this.llJoinLayout = llJoinLayout;
    this.luckLayout = luckLayout;
    this.luckTitle = luckTitle;
    this.raffleTime = raffleTime;
    this.rcyWinner = rcyWinner;
    this.tvLuckDesc = tvLuckDesc;
    this.tvMyLuckValue = tvMyLuckValue;
    this.tvRaffleActivity = tvRaffleActivity;
    this.tvRaffleTitle = tvRaffleTitle;
    this.tvStartTimeDesc = tvStartTimeDesc;
    this.tvTimeDay = tvTimeDay;
    this.tvTimeDayDesc = tvTimeDayDesc;
    this.tvTimeHour = tvTimeHour;
    this.tvTimeHourDesc = tvTimeHourDesc;
    this.tvTimeMinutes = tvTimeMinutes;
    this.tvTimeMinutesDesc = tvTimeMinutesDesc;
    this.tvTimeSeconds = tvTimeSeconds;
    this.tvTimeSecondsDesc = tvTimeSecondsDesc;
    this.winnerLayout = winnerLayout;
    this.winnerTitle = winnerTitle;
  }

  /**
   * Satisfies ViewBinding with a narrowed return type, so callers get a LinearLayout without
   * casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater has no ViewGroup to build LayoutParams from, so the root's
   * own layout attributes are not applied; the caller must give the root suitable params when
   * adding it somewhere.
   */
  @NonNull
  public static ItemRaffleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here even when attaching: with true, LayoutInflater would return parent
    // instead of the new root, and bind would then search and cast the wrong view. The parent is
    // still passed so it can produce LayoutParams for the root.
    View root = inflater.inflate(R.layout.item_raffle_detail_header, parent, false);
    // Attaching is done by hand after inflation; attachToParent true with a null parent fails on
    // this call with NullPointerException, so a parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a failed lookup throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailHeaderBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // Lookups run in the fixed order below and stop at the first miss, so if both tv_time_day and
    // winner_title are absent only tv_time_day is reported; once that is present, a rerun reports
    // winner_title.
    missingId: {
      id = R.id.img_luck;
      // findChildViewById searches beneath rootView and returns null when nothing matches; the
      // result is cast to the declared local type, so a view of another class under the same id
      // throws ClassCastException here instead.
      AppCompatImageView imgLuck = ViewBindings.findChildViewById(rootView, id);
      if (imgLuck == null) {
        break missingId;
      }

      id = R.id.iv_cover;
      RoundCircleWithBorderImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_select_activity;
      ImageView ivSelectActivity = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectActivity == null) {
        break missingId;
      }

      id = R.id.ll_join_layout;
      LinearLayout llJoinLayout = ViewBindings.findChildViewById(rootView, id);
      if (llJoinLayout == null) {
        break missingId;
      }

      id = R.id.luck_layout;
      CardView luckLayout = ViewBindings.findChildViewById(rootView, id);
      if (luckLayout == null) {
        break missingId;
      }

      id = R.id.luck_title;
      TextView luckTitle = ViewBindings.findChildViewById(rootView, id);
      if (luckTitle == null) {
        break missingId;
      }

      id = R.id.raffle_time;
      LinearLayoutCompat raffleTime = ViewBindings.findChildViewById(rootView, id);
      if (raffleTime == null) {
        break missingId;
      }

      id = R.id.rcy_winner;
      RecyclerView rcyWinner = ViewBindings.findChildViewById(rootView, id);
      if (rcyWinner == null) {
        break missingId;
      }

      id = R.id.tv_luck_desc;
      TextView tvLuckDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckDesc == null) {
        break missingId;
      }

      id = R.id.tv_my_luck_value;
      TextView tvMyLuckValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMyLuckValue == null) {
        break missingId;
      }

      id = R.id.tv_raffle_activity;
      TextView tvRaffleActivity = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffleActivity == null) {
        break missingId;
      }

      id = R.id.tv_raffle_title;
      TextView tvRaffleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRaffleTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time_desc;
      TextView tvStartTimeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_day;
      TextView tvTimeDay = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDay == null) {
        break missingId;
      }

      id = R.id.tv_time_day_desc;
      TextView tvTimeDayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeDayDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_hour;
      TextView tvTimeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHour == null) {
        break missingId;
      }

      id = R.id.tv_time_hour_desc;
      TextView tvTimeHourDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeHourDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_minutes;
      TextView tvTimeMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinutes == null) {
        break missingId;
      }

      id = R.id.tv_time_minutes_desc;
      TextView tvTimeMinutesDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeMinutesDesc == null) {
        break missingId;
      }

      id = R.id.tv_time_seconds;
      TextView tvTimeSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSeconds == null) {
        break missingId;
      }

      id = R.id.tv_time_seconds_desc;
      TextView tvTimeSecondsDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeSecondsDesc == null) {
        break missingId;
      }

      id = R.id.winner_layout;
      CardView winnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (winnerLayout == null) {
        break missingId;
      }

      id = R.id.winner_title;
      TextView winnerTitle = ViewBindings.findChildViewById(rootView, id);
      if (winnerTitle == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null. The cast assumes rootView is
      // a LinearLayout; a root of another class throws ClassCastException here, after every lookup
      // has already succeeded.
      return new ItemRaffleDetailHeaderBinding((LinearLayout) rootView, imgLuck, ivCover,
          ivSelectActivity, llJoinLayout, luckLayout, luckTitle, raffleTime, rcyWinner, tvLuckDesc,
          tvMyLuckValue, tvRaffleActivity, tvRaffleTitle, tvStartTimeDesc, tvTimeDay,
          tvTimeDayDesc, tvTimeHour, tvTimeHourDesc, tvTimeMinutes, tvTimeMinutesDesc,
          tvTimeSeconds, tvTimeSecondsDesc, winnerLayout, winnerTitle);
    }
    // This line is reached only through a break, so id is always the lookup that returned null.
    // Its full resource name, for example "com.pririnix.cgs:id/rcy_winner", goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a partly filled binding, so callers never receive an instance with a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
