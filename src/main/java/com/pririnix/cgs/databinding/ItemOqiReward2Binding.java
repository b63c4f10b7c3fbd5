/*
 * Gives typed access to the nine descendant views of the item_oqi_reward2 layout. The inflate
 * overloads create the tree and pass its root to bind. bind finds each view by ID, fails on the
 * first one that is absent, and otherwise builds an immutable binding whose root is the layout's
 * ConstraintLayout.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RewardTextView;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemOqiReward2Binding implements ViewBinding {
  /**
   * Root of the inflated layout and the object getRoot returns. It holds the view given to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView ivContent;

  @NonNull
  public final RoundImageView ivRewardOpened;

  @NonNull
  public final CardView rewardContent;

  @NonNull
  public final SleConstraintLayout rewardImgContent;

  @NonNull
  public final ImageView rewardStatus;

  @NonNull
  public final TextView tvRemain;

  @NonNull
  public final RewardTextView tvReward;

  @NonNull
  public final SleTextButton tvRewardOpened;

  @NonNull
  public final SleTextButton tvRewardRange;

  /**
   * Reachable only through bind, which guarantees that every argument was found and is non-null.
   */
  private ItemOqiReward2Binding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView ivContent, @NonNull RoundImageView ivRewardOpened,
      @NonNull CardView rewardContent, @NonNull SleConstraintLayout rewardImgContent,
      @NonNull ImageView rewardStatus, @NonNull TextView tvRemain,
      @NonNull RewardTextView tvReward, @NonNull SleTextButton tvRewardOpened,
      @NonNull SleTextButton tvRewardRange) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.ivRewardOpened = ivRewardOpened;
    this.rewardContent = rewardContent;
    this.rewardImgContent = rewardImgContent;
    this.rewardStatus = rewardStatus;
    this.tvRemain = tvRemain;
    this.tvReward = tvReward;
    this.tvRewardOpened = tvRewardOpened;
    this.tvRewardRange = tvRewardRange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the inflated root gets no layout parameters from a container until it is
   * added somewhere.
   */
  @NonNull
  public static ItemOqiReward2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches by itself. The root is added to parent only when attachToParent is
   * true, and parent must then be non-null because addView is called on it.
   */
  @NonNull
  public static ItemOqiReward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_oqi_reward2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each field matches one ID. Snake_case IDs such as iv_reward_opened become camelCase fields
   * like ivRewardOpened, while camelCase IDs such as rewardContent and tvRewardRange keep their
   * spelling.
   */
  @NonNull
  public static ItemOqiReward2Binding bind(@NonNull View rootView) {
    // id always holds the lookup in progress, so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id still set to that ID. The exception
    // below then names it.
    missingId: {
      id = R.id.iv_content;
      RoundImageView ivContent = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_reward_opened;
      RoundImageView ivRewardOpened = (RoundImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRewardOpened == null) {
        break missingId;
      }

      id = R.id.rewardContent;
      CardView rewardContent = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (rewardContent == null) {
        break missingId;
      }

      id = R.id.rewardImgContent;
      SleConstraintLayout rewardImgContent = (SleConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rewardImgContent == null) {
        break missingId;
      }

      id = R.id.rewardStatus;
      ImageView rewardStatus = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (rewardStatus == null) {
        break missingId;
      }

      id = R.id.tv_remain;
      TextView tvRemain = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRemain == null) {
        break missingId;
      }

      id = R.id.tv_reward;
      RewardTextView tvReward = (RewardTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tv_reward_opened;
      SleTextButton tvRewardOpened = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardOpened == null) {
        break missingId;
      }

      id = R.id.tvRewardRange;
      SleTextButton tvRewardRange = (SleTextButton) ViewBindings.findChildViewById(rootView, id);
      if (tvRewardRange == null) {
        break missingId;
      }

      // All nine views were found at this point. The cast of rootView is the last check, and it
      // throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOqiReward2Binding((ConstraintLayout) rootView, ivContent, ivRewardOpened,
          rewardContent, rewardImgContent, rewardStatus, tvRemain, tvReward, tvRewardOpened,
          tvRewardRange);
    }
    // getResourceName turns the failing integer ID back into its package:id/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
