/*
 * Binds the twenty child views of activity_feed_back_detail to typed final fields, so callers
 * reach them without their own findViewById calls. Either inflate overload builds the view tree
 * and hands its root to bind. bind resolves every id beneath that root and calls the private
 * constructor only when all of them are present; otherwise it throws, naming the first absent id.
 * The binding keeps no state beyond these references, all fixed at construction.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * A view binding class for the layout <code>activity_feed_back_detail.xml</code>.
 * This class holds references to views in the layout,
 * as well as a method to inflate the layout.
 */
public final class ActivityFeedBackDetailBinding implements ViewBinding {
  /**
   * bind casts the view it receives to ConstraintLayout, so the layout's top-level tag has to
   * remain a ConstraintLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clReplay and content are both CardView children; if their tag type changes in the XML, the
   * typed assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final CardView clReplay;

  @NonNull
  public final CardView content;

  @NonNull
  public final TextView feedBackContent;

  @NonNull
  public final TextView feedBackContentTip;

  /**
   * Only the reference is held here, so the caller must set any adapter and layout manager after
   * binding.
   */
  @NonNull
  public final RecyclerView feedBackImg;

  /**
   * Kept as its library button type, so callers use that type's own API without casting.
   */
  @NonNull
  public final SleTextButton feedBackStatus;

  @NonNull
  public final TextView feedBackTime;

  @NonNull
  public final TextView feedBackType;

  /**
   * The first and second avatar, title, time and content fields form two parallel sets of the same
   * view types; each is looked up separately, and every one must exist in the layout even if a
   * screen fills only one set.
   */
  @NonNull
  public final RoundCircleWithBorderImageView ivFirstAvatar;

  @NonNull
  public final RoundCircleWithBorderImageView ivSecondAvatar;

  @NonNull
  public final ConstraintLayout replayContent;

  @NonNull
  public final TextView tvFirstContent;

  @NonNull
  public final TextView tvFirstTime;

  @NonNull
  public final TextView tvFirstTitle;

  @NonNull
  public final TextView tvReplayTip;

  /**
   * Despite the tv prefix, tvResultReplay and tvResultReplaySecond are ConstraintLayout
   * containers, so TextView calls such as setText are not available on them.
   */
  @NonNull
  public final ConstraintLayout tvResultReplay;

  @NonNull
  public final ConstraintLayout tvResultReplaySecond;

  @NonNull
  public final TextView tvSecondContent;

  @NonNull
  public final TextView tvSecondTime;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null; the parameter
   * order must match the argument order in bind's return statement.
   */
  private ActivityFeedBackDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clReplay, @NonNull CardView content, @NonNull TextView feedBackContent,
      @NonNull TextView feedBackContentTip, @NonNull RecyclerView feedBackImg,
      @NonNull SleTextButton feedBackStatus, @NonNull TextView feedBackTime,
      @NonNull TextView feedBackType, @NonNull RoundCircleWithBorderImageView ivFirstAvatar,
      @NonNull RoundCircleWithBorderImageView ivSecondAvatar,
      @NonNull ConstraintLayout replayContent, @NonNull TextView tvFirstContent,
      @NonNull TextView tvFirstTime, @NonNull TextView tvFirstTitle, @NonNull TextView tvReplayTip,
      @NonNull ConstraintLayout tvResultReplay, @NonNull ConstraintLayout tvResultReplaySecond,
      @NonNull TextView tvSecondContent, @NonNull TextView tvSecondTime,
      @NonNull TextView tvSecondTitle) {
    this.rootView = rootView;
    this.clReplay = clReplay;
    this.content = content;
    this.feedBackContent = feedBackContent;
    this.feedBackContentTip = feedBackContentTip;
    this.feedBackImg = feedBackImg;
    this.feedBackStatus = feedBackStatus;
    this.feedBackTime = feedBackTime;
    this.feedBackType = feedBackType;
    this.ivFirstAvatar = ivFirstAvatar;
    this.ivSecondAvatar = ivSecondAvatar;
    this.replayContent = replayContent;
    this.tvFirstContent = tvFirstContent;
    this.tvFirstTime = tvFirstTime;
    this.tvFirstTitle = tvFirstTitle;
    this.tvReplayTip = tvReplayTip;
    this.tvResultReplay = tvResultReplay;
    this.tvResultReplaySecond = tvResultReplaySecond;
    this.tvSecondContent = tvSecondContent;
    this.tvSecondTime = tvSecondTime;
    this.tvSecondTitle = tvSecondTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root object bind received, already typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout parameters are not resolved against any container; use
    // the three-argument overload when a parent is known.
    return ActivityFeedBackDetailBinding.inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters from it
    // while attachment waits for the check below; attachToParent true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_feed_back_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return ActivityFeedBackDetailBinding.bind(root);
  }

  @NonNull
  public static ActivityFeedBackDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    // id always holds the last id tried, so the code after the block reports exactly that one. For
    // example, if feedBackImg is absent but the four views before it exist, id is R.id.feedBackImg
    // at the break and later views are never searched.
    missingId: {
      id = R.id.cl_replay;
      // findChildViewById searches beneath rootView, not rootView itself, and its result is
      // assigned to the declared type, so a view with this id but another class throws a
      // ClassCastException instead of yielding null.
      CardView clReplay = ViewBindings.findChildViewById(rootView, id);
      if (clReplay == null) {
        break missingId;
      }

      id = R.id.content;
      CardView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.feedBackContent;
      TextView feedBackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedBackContent == null) {
        break missingId;
      }

      id = R.id.feedBackContentTip;
      TextView feedBackContentTip = ViewBindings.findChildViewById(rootView, id);
      if (feedBackContentTip == null) {
        break missingId;
      }

      id = R.id.feedBackImg;
      RecyclerView feedBackImg = ViewBindings.findChildViewById(rootView, id);
      if (feedBackImg == null) {
        break missingId;
      }

      id = R.id.feedBackStatus;
      SleTextButton feedBackStatus = ViewBindings.findChildViewById(rootView, id);
      if (feedBackStatus == null) {
        break missingId;
      }

      id = R.id.feedBackTime;
      TextView feedBackTime = ViewBindings.findChildViewById(rootView, id);
      if (feedBackTime == null) {
        break missingId;
      }

      id = R.id.feedBackType;
      TextView feedBackType = ViewBindings.findChildViewById(rootView, id);
      if (feedBackType == null) {
        break missingId;
      }

      id = R.id.iv_first_avatar;
      RoundCircleWithBorderImageView ivFirstAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFirstAvatar == null) {
        break missingId;
      }

      id = R.id.iv_second_avatar;
      RoundCircleWithBorderImageView ivSecondAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivSecondAvatar == null) {
        break missingId;
      }

      id = R.id.replayContent;
      ConstraintLayout replayContent = ViewBindings.findChildViewById(rootView, id);
      if (replayContent == null) {
        break missingId;
      }

      id = R.id.tv_first_content;
      TextView tvFirstContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstContent == null) {
        break missingId;
      }

      id = R.id.tv_first_time;
      TextView tvFirstTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTime == null) {
        break missingId;
      }

      id = R.id.tv_first_title;
      TextView tvFirstTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstTitle == null) {
        break missingId;
      }

      id = R.id.tv_replay_tip;
      TextView tvReplayTip = ViewBindings.findChildViewById(rootView, id);
      if (tvReplayTip == null) {
        break missingId;
      }

      id = R.id.tv_result_replay;
      ConstraintLayout tvResultReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvResultReplay == null) {
        break missingId;
      }

      id = R.id.tv_result_replay_second;
      ConstraintLayout tvResultReplaySecond = ViewBindings.findChildViewById(rootView, id);
      if (tvResultReplaySecond == null) {
        break missingId;
      }

      id = R.id.tv_second_content;
      TextView tvSecondContent = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondContent == null) {
        break missingId;
      }

      id = R.id.tv_second_time;
      TextView tvSecondTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTime == null) {
        break missingId;
      }

      id = R.id.tv_second_title;
      TextView tvSecondTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondTitle == null) {
        break missingId;
      }

      return new ActivityFeedBackDetailBinding((ConstraintLayout) rootView, clReplay, content,
          feedBackContent, feedBackContentTip, feedBackImg, feedBackStatus, feedBackTime,
          feedBackType, ivFirstAvatar, ivSecondAvatar, replayContent, tvFirstContent, tvFirstTime,
          tvFirstTitle, tvReplayTip, tvResultReplay, tvResultReplaySecond, tvSecondContent,
          tvSecondTime, tvSecondTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message shows
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
