/*
 * Holds typed references to the views of the item_flea_market_buy_head layout so callers reach
 * them without repeated lookups. Both inflate overloads create the view tree and pass its root to
 * bind. bind looks up fourteen required descendants by id in a fixed order, wraps the like_layout
 * subtree in its own LayoutLikeContainerBinding, and hands everything to the private constructor.
 * The first lookup that returns null stops binding with a NullPointerException naming that id, so
 * an instance exists only when every field is non-null.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import win.regin.common.RoundImageView;

public final class ItemBradeLiaBuyHeadBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, which narrows the
   * ViewBinding return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout conCenterContainer;

  @NonNull
  public final ConstraintLayout conMsg;

  @NonNull
  public final ConstraintLayout conPostageContainer;

  @NonNull
  public final SleTextButton fleanoBianMai;

  @NonNull
  public final RoundImageView ivContent;

  /**
   * This is a nested binding rather than a view, built by bind from the view with id like_layout.
   */
  @NonNull
  public final LayoutLikeContainerBinding likeLayout;

  @NonNull
  public final LinearLayout priceLayout;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvPostageDesc;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvStampCount;

  @NonNull
  public final TextView tvStampCountLabel;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded; it stores the
   * references as given and does no checks of its own.
   */
  private ItemBradeLiaBuyHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout conCenterContainer, @NonNull ConstraintLayout conMsg,
      @NonNull ConstraintLayout conPostageContainer, @NonNull SleTextButton fleanoBianMai,
      @NonNull RoundImageView ivContent, @NonNull LayoutLikeContainerBinding likeLayout,
      @NonNull LinearLayout priceLayout, @NonNull TextView tvHeadTitle, @NonNull TextView tvMsg,
      @NonNull TextView tvPostageDesc, @NonNull TextView tvProductPrice, @NonNull TextView tvRule,
      @NonNull TextView tvStampCount, @NonNull TextView tvStampCountLabel) {
    this.rootView = rootView;
    this.conCenterContainer = conCenterContainer;
    this.conMsg = conMsg;
    this.conPostageContainer = conPostageContainer;
    this.fleanoBianMai = fleanoBianMai;
    this.ivContent = ivContent;
    this.likeLayout = likeLayout;
    this.priceLayout = priceLayout;
    this.tvHeadTitle = tvHeadTitle;
    this.tvMsg = tvMsg;
    this.tvPostageDesc = tvPostageDesc;
    this.tvProductPrice = tvProductPrice;
    this.tvRule = tvRule;
    this.tvStampCount = tvStampCount;
    this.tvStampCountLabel = tvStampCountLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBradeLiaBuyHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // XML layout attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBradeLiaBuyHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout root and not the parent; parent
    // is passed only so matching LayoutParams are created.
    View root = inflater.inflate(R.layout.item_flea_market_buy_head, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so a missing view still throws even though root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ItemBradeLiaBuyHeadBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the first missing view can be reported by name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path after it; the
    // return at the end of the block is the only normal exit.
    missingId: {
      id = R.id.con_center_container;
      // findChildViewById searches the whole subtree below rootView, so a view is found at any
      // depth, not only among direct children.
      ConstraintLayout conCenterContainer = ViewBindings.findChildViewById(rootView, id);
      if (conCenterContainer == null) {
        break missingId;
      }

      id = R.id.con_msg;
      ConstraintLayout conMsg = ViewBindings.findChildViewById(rootView, id);
      if (conMsg == null) {
        break missingId;
      }

      id = R.id.con_postage_container;
      ConstraintLayout conPostageContainer = ViewBindings.findChildViewById(rootView, id);
      if (conPostageContainer == null) {
        break missingId;
      }

      id = R.id.fleanoBianMai;
      SleTextButton fleanoBianMai = ViewBindings.findChildViewById(rootView, id);
      if (fleanoBianMai == null) {
        break missingId;
      }

      id = R.id.iv_content;
      RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.like_layout;
      View likeLayout = ViewBindings.findChildViewById(rootView, id);
      if (likeLayout == null) {
        break missingId;
      }
      // Anything the nested bind throws is not caught here and leaves this method directly.
      LayoutLikeContainerBinding binding_likeLayout = LayoutLikeContainerBinding.bind(likeLayout);

      id = R.id.priceLayout;
      LinearLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.tv_head_title;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_postage_desc;
      TextView tvPostageDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPostageDesc == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = ViewBindings.findChildViewById(rootView, id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_stamp_count;
      TextView tvStampCount = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCount == null) {
        break missingId;
      }

      id = R.id.tv_stamp_count_label;
      TextView tvStampCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvStampCountLabel == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of any other type fails here with
      // ClassCastException, after all lookups have passed.
      return new ItemBradeLiaBuyHeadBinding((ConstraintLayout) rootView, conCenterContainer,
          conMsg, conPostageContainer, fleanoBianMai, ivContent, binding_likeLayout, priceLayout,
          tvHeadTitle, tvMsg, tvPostageDesc, tvProductPrice, tvRule, tvStampCount,
          tvStampCountLabel);
    }
    // id still holds the failed lookup, e.g. package:id/tv_msg when tv_msg is absent but every
    // view before it was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
