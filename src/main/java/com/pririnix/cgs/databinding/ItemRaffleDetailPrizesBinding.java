/*
 * Wraps a LinearLayout-rooted layout in an object exposing ten child views as final fields: a
 * CardView, a RoundCircleWithBorderImageView, two RecyclerViews, five TextViews and one plain
 * View. Either inflate builds the tree and passes its root to bind, or a caller passes an existing
 * root to bind directly. bind looks up every id in a fixed order, builds the binding only when all
 * are found, and otherwise throws NullPointerException naming the first missing id. The fields
 * never change after construction.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

public final class ItemRaffleDetailPrizesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView clOfficalAccounts;

  /**
   * The view under iv_gacha_fun must be a RoundCircleWithBorderImageView or subclass; another
   * class throws ClassCastException in bind rather than the missing-id NullPointerException.
   */
  @NonNull
  public final RoundCircleWithBorderImageView ivGachaFun;

  /**
   * This and rcyJoined are separate RecyclerViews; the binding sets no adapter on either, so each
   * needs its own from the caller.
   */
  @NonNull
  public final RecyclerView prizesRecycleView;

  @NonNull
  public final RecyclerView rcyJoined;

  @NonNull
  public final TextView tvAttention;

  @NonNull
  public final TextView tvGacaOfficalDesc;

  @NonNull
  public final TextView tvGachaTitle;

  @NonNull
  public final TextView tvJoined;

  @NonNull
  public final TextView tvPrizesTitle;

  /**
   * Plain View type, so only a missing id, never a class mismatch, can make its lookup fail.
   */
  @NonNull
  public final View vOfficalAccountsBg;

  /**
   * Private so that bind is the only way in, and only after all ten lookups returned non-null.
   */
  private ItemRaffleDetailPrizesBinding(@NonNull LinearLayout rootView,
      @NonNull CardView clOfficalAccounts, @NonNull RoundCircleWithBorderImageView ivGachaFun,
      @NonNull RecyclerView prizesRecycleView, @NonNull RecyclerView rcyJoined,
      @NonNull TextView tvAttention, @NonNull TextView tvGacaOfficalDesc,
      @NonNull TextView tvGachaTitle, @NonNull TextView tvJoined, @NonNull TextView tvPrizesTitle,
      @NonNull View vOfficalAccountsBg) {
    this.rootView = rootView;
    this.clOfficalAccounts = clOfficalAccounts;
    this.ivGachaFun = ivGachaFun;
    this.prizesRecycleView = prizesRecycleView;
    this.rcyJoined = rcyJoined;
    this.tvAttention = tvAttention;
    this.tvGacaOfficalDesc = tvGacaOfficalDesc;
    this.tvGachaTitle = tvGachaTitle;
    this.tvJoined = tvJoined;
    this.tvPrizesTitle = tvPrizesTitle;
    this.vOfficalAccountsBg = vOfficalAccountsBg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaffleDetailPrizesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaffleDetailPrizesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the return value the new root instead of parent; parent still shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.item_raffle_detail_prizes, parent, false);
    // attachToParent true with a null parent throws NullPointerException on addView, so a parent
    // must be given in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a lookup failure throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static ItemRaffleDetailPrizesBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing id is reported below.
    int id;
    // The first miss ends the search: if both cl_offical_accounts and tv_joined are absent, only
    // cl_offical_accounts is reported.
    missingId: {
      id = R.id.cl_offical_accounts;
      CardView clOfficalAccounts = ViewBindings.findChildViewById(rootView, id);
      if (clOfficalAccounts == null) {
        break missingId;
      }

      id = R.id.iv_gacha_fun;
      RoundCircleWithBorderImageView ivGachaFun = ViewBindings.findChildViewById(rootView, id);
      if (ivGachaFun == null) {
        break missingId;
      }

      id = R.id.prizes_recycle_view;
      RecyclerView prizesRecycleView = ViewBindings.findChildViewById(rootView, id);
      if (prizesRecycleView == null) {
        break missingId;
      }

      id = R.id.rcy_joined;
      RecyclerView rcyJoined = ViewBindings.findChildViewById(rootView, id);
      if (rcyJoined == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView tvAttention = ViewBindings.findChildViewById(rootView, id);
      if (tvAttention == null) {
        break missingId;
      }

      id = R.id.tv_gaca_offical_desc;
      TextView tvGacaOfficalDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvGacaOfficalDesc == null) {
        break missingId;
      }

      id = R.id.tv_gacha_title;
      TextView tvGachaTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGachaTitle == null) {
        break missingId;
      }

      id = R.id.tv_joined;
      TextView tvJoined = ViewBindings.findChildViewById(rootView, id);
      if (tvJoined == null) {
        break missingId;
      }

      id = R.id.tv_prizes_title;
      TextView tvPrizesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPrizesTitle == null) {
        break missingId;
      }

      id = R.id.v_offical_accounts_bg;
      View vOfficalAccountsBg = ViewBindings.findChildViewById(rootView, id);
      if (vOfficalAccountsBg == null) {
        break missingId;
      }

      // Casting to LinearLayout throws ClassCastException if rootView is another type, even after
      // all lookups succeeded.
      return new ItemRaffleDetailPrizesBinding((LinearLayout) rootView, clOfficalAccounts,
          ivGachaFun, prizesRecycleView, rcyJoined, tvAttention, tvGacaOfficalDesc, tvGachaTitle,
          tvJoined, tvPrizesTitle, vOfficalAccountsBg);
    }
    // Reached only through a break, so id holds the failed lookup; its full resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
