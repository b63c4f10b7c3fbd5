/*
 * Binds the R.layout.popup_poster popup: inflate builds the view tree from that layout, and bind
 * looks up each required view beneath the root by id. bind also wraps the included footer layout
 * in LayoutPosterListFooterBinding and hands everything to the private constructor. Lookups run in
 * a fixed order, and the first one that returns null stops binding with an exception naming that
 * id, so a returned binding has every field set. The root is held twice, as rootView for getRoot
 * and as rootContent, because both come from the same cast.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;

import win.regin.common.RoundImageView;

/**
 * 海报分享弹窗 View Binding 类。
 */
public final class PopupPosterBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as rootContent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardContent;

  @NonNull
  public final ConstraintLayout clMyToysStore;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final NestedScrollView contentScroll;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding for the included footer, not a View; its getRoot gives the include's top
   * view, and its fields give the views inside it.
   */
  @NonNull
  public final LayoutPosterListFooterBinding includeShaper;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivShareDownload;

  @NonNull
  public final ImageView ivShareWechat;

  @NonNull
  public final RecyclerView llPosterList;

  @NonNull
  public final RecyclerView llSwapList;

  @NonNull
  public final RoundImageView riv;

  /**
   * Not looked up by id: bind fills it with the cast root, so it equals rootView.
   */
  @NonNull
  public final ConstraintLayout rootContent;

  @NonNull
  public final ConstraintLayout shareContentLayout;

  @NonNull
  public final RoundImageView swapiv;

  @NonNull
  public final TextView tvDialogSellTip;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvJs;

  @NonNull
  public final TextView tvShareDownload;

  @NonNull
  public final TextView tvShareWechat;

  @NonNull
  public final TextView tvSwap;

  @NonNull
  public final OqsCommonButtonRoundView tvToGoMyToysStore;

  /**
   * Declared as plain View, so bind accepts any view class under R.id.v_share_bg.
   */
  @NonNull
  public final View vShareBg;

  /**
   * Private, with bind as its only caller, which runs only after every lookup is non-null, so none
   * of these arguments is null.
   */
  private PopupPosterBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardContent,
      @NonNull ConstraintLayout clMyToysStore, @NonNull ConstraintLayout content,
      @NonNull NestedScrollView contentScroll, @NonNull ImageView imageView,
      @NonNull LayoutPosterListFooterBinding includeShaper, @NonNull ImageView ivClose,
      @NonNull ImageView ivShareDownload, @NonNull ImageView ivShareWechat,
      @NonNull RecyclerView llPosterList, @NonNull RecyclerView llSwapList,
      @NonNull RoundImageView riv, @NonNull ConstraintLayout rootContent,
      @NonNull ConstraintLayout shareContentLayout, @NonNull RoundImageView swapiv,
      @NonNull TextView tvDialogSellTip, @NonNull TextView tvDialogTitle, @NonNull TextView tvJs,
      @NonNull TextView tvShareDownload, @NonNull TextView tvShareWechat, @NonNull TextView tvSwap,
      @NonNull OqsCommonButtonRoundView tvToGoMyToysStore, @NonNull View vShareBg) {
    this.rootView = rootView;
    this.cardContent = cardContent;
    this.clMyToysStore = clMyToysStore;
    this.content = content;
    this.contentScroll = contentScroll;
    this.imageView = imageView;
    this.includeShaper = includeShaper;
    this.ivClose = ivClose;
    this.ivShareDownload = ivShareDownload;
    this.ivShareWechat = ivShareWechat;
    this.llPosterList = llPosterList;
    this.llSwapList = llSwapList;
    this.riv = riv;
    this.rootContent = rootContent;
    this.shareContentLayout = shareContentLayout;
    this.swapiv = swapiv;
    this.tvDialogSellTip = tvDialogSellTip;
    this.tvDialogTitle = tvDialogTitle;
    this.tvJs = tvJs;
    this.tvShareDownload = tvShareDownload;
    this.tvShareWechat = tvShareWechat;
    this.tvSwap = tvSwap;
    this.tvToGoMyToysStore = tvToGoMyToysStore;
    this.vShareBg = vShareBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes are not turned into layout params until the
   * caller adds the root to a container.
   */
  @NonNull
  public static PopupPosterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPosterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; passing parent only lets it build layout params suited to
    // that parent for the root.
    View root = inflater.inflate(R.layout.popup_poster, parent, false);
    // parent is used here without a check, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPosterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id on the view that was absent.
    // Example: with cardContent, cl_my_toys_store and content present but contentScroll absent,
    // the throw names R.id.contentScroll and the later views are never searched.
    missingId: {
      id = R.id.cardContent;
      // The lookup's generic result is cast to the variable's type on assignment, so a view of the
      // wrong class under this id raises ClassCastException instead of taking the break.
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.cl_my_toys_store;
      ConstraintLayout clMyToysStore = ViewBindings.findChildViewById(rootView, id);
      if (clMyToysStore == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.contentScroll;
      NestedScrollView contentScroll = ViewBindings.findChildViewById(rootView, id);
      if (contentScroll == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.include_shaper;
      View includeShaper = ViewBindings.findChildViewById(rootView, id);
      if (includeShaper == null) {
        break missingId;
      }
      // Delegates to the footer's own binding, so its inner views are reached through
      // includeShaper rather than through fields here.
      LayoutPosterListFooterBinding binding_includeShaper = LayoutPosterListFooterBinding.bind(includeShaper);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_share_download;
      ImageView ivShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivShareDownload == null) {
        break missingId;
      }

      id = R.id.iv_share_wechat;
      ImageView ivShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivShareWechat == null) {
        break missingId;
      }

      id = R.id.ll_poster_list;
      RecyclerView llPosterList = ViewBindings.findChildViewById(rootView, id);
      if (llPosterList == null) {
        break missingId;
      }

      id = R.id.ll_swap_list;
      RecyclerView llSwapList = ViewBindings.findChildViewById(rootView, id);
      if (llSwapList == null) {
        break missingId;
      }

      id = R.id.riv;
      RoundImageView riv = ViewBindings.findChildViewById(rootView, id);
      if (riv == null) {
        break missingId;
      }

      // Taken from the cast root between two lookups, with no id check; it does not change which
      // id a later break reports.
      ConstraintLayout rootContent = (ConstraintLayout) rootView;

      id = R.id.shareContentLayout;
      ConstraintLayout shareContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareContentLayout == null) {
        break missingId;
      }

      id = R.id.swapiv;
      RoundImageView swapiv = ViewBindings.findChildViewById(rootView, id);
      if (swapiv == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sell_tip;
      TextView tvDialogSellTip = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogSellTip == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tvJs;
      TextView tvJs = ViewBindings.findChildViewById(rootView, id);
      if (tvJs == null) {
        break missingId;
      }

      id = R.id.tv_share_download;
      TextView tvShareDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvShareDownload == null) {
        break missingId;
      }

      id = R.id.tv_share_wechat;
      TextView tvShareWechat = ViewBindings.findChildViewById(rootView, id);
      if (tvShareWechat == null) {
        break missingId;
      }

      id = R.id.tvSwap;
      TextView tvSwap = ViewBindings.findChildViewById(rootView, id);
      if (tvSwap == null) {
        break missingId;
      }

      id = R.id.tv_to_go_my_toys_store;
      OqsCommonButtonRoundView tvToGoMyToysStore = ViewBindings.findChildViewById(rootView, id);
      if (tvToGoMyToysStore == null) {
        break missingId;
      }

      // Last lookup; the constructor runs only when this view and every earlier one were found.
      id = R.id.v_share_bg;
      View vShareBg = ViewBindings.findChildViewById(rootView, id);
      if (vShareBg == null) {
        break missingId;
      }

      // rootView is passed both as the root and, through rootContent, as a named field.
      return new PopupPosterBinding((ConstraintLayout) rootView, cardContent, clMyToysStore, content,
          contentScroll, imageView, binding_includeShaper, ivClose, ivShareDownload, ivShareWechat,
          llPosterList, llSwapList, riv, rootContent, shareContentLayout, swapiv, tvDialogSellTip,
          tvDialogTitle, tvJs, tvShareDownload, tvShareWechat, tvSwap, tvToGoMyToysStore, vShareBg);
    }
    // Reached only through a break; converts the failing int id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
