/*
 * Wraps one item_ixrino_list row. inflate builds the tree and bind resolves eighteen plain
 * descendant views plus two included sub-layouts. Each sub-layout is handed to its own binding
 * class's bind as soon as its view is found. Lookups run in field order and stop at the first id
 * that is absent, and that id's resource name goes into the thrown NullPointerException. All
 * twenty-two references are final and fixed when the private constructor runs.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.GachaCatPawImageView;

import win.regin.common.CircleImageView;

/**
 * Binding for R.layout.item_ixrino_list. Two fields, conLike and includeGachaCommonBottom,
 * hold nested bindings for included layouts rather than views. The content field is the root
 * itself.
 */
public final class ItemIxrinoListBinding implements ViewBinding {
    /**
     * Only getRoot reads this field. The constructor receives it separately from the public fields
     * even though bind passes the cast root for it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SleTextButton buhuoStatus;

    @NonNull
    public final ConstraintLayout clEmptyItem;

    @NonNull
    public final ConstraintLayout conContainer;

    /**
     * The View found under con_like is not kept. Only the binding built from it is stored, so the
     * included layout's root must be reached through that binding.
     */
    @NonNull
    public final LayoutGachaLabelBinding conLike;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final CardView cvItem;

    /**
     * An app-defined GachaCatPawImageView found under id gacha_cat_paw_view.
     */
    @NonNull
    public final GachaCatPawImageView gachaCatPawView;

    @NonNull
    public final ConstraintLayout gachaPriceLayout;

    /**
     * Built from the view with id include_gacha_common_bottom. As with conLike, the view itself is
     * not stored.
     */
    @NonNull
    public final LayoutOuqiPriceLikeBinding includeGachaCommonBottom;

    @NonNull
    public final ImageView ivBadgeNew;

    @NonNull
    public final ImageView ivBadgeReserve;

    /**
     * A CircleImageView from win.regin.common. The element under iv_content in this layout must be
     * that class or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final CircleImageView ivContent;

    @NonNull
    public final ImageView ivMachineCollectLabel;

    @NonNull
    public final LinearLayout llLabel;

    /**
     * A SleConstraintLayout, unlike clEmptyItem, conContainer and gachaPriceLayout, which are
     * plain ConstraintLayout.
     */
    @NonNull
    public final SleConstraintLayout tipsLayout;

    @NonNull
    public final TextView tipsTv1;

    @NonNull
    public final TextView tipsTv2;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvCutPrice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTypeTip;

    /**
     * Arguments must follow the field order. Six TextView and five ConstraintLayout parameters
     * mean a swapped pair still compiles and stores views in the wrong fields.
     */
    private ItemIxrinoListBinding(@NonNull ConstraintLayout rootView, @NonNull SleTextButton buhuoStatus,
            @NonNull ConstraintLayout clEmptyItem, @NonNull ConstraintLayout conContainer,
            @NonNull LayoutGachaLabelBinding conLike, @NonNull ConstraintLayout content, @NonNull CardView cvItem,
            @NonNull GachaCatPawImageView gachaCatPawView, @NonNull ConstraintLayout gachaPriceLayout,
            @NonNull LayoutOuqiPriceLikeBinding includeGachaCommonBottom, @NonNull ImageView ivBadgeNew,
            @NonNull ImageView ivBadgeReserve, @NonNull CircleImageView ivContent,
            @NonNull ImageView ivMachineCollectLabel, @NonNull LinearLayout llLabel,
            @NonNull SleConstraintLayout tipsLayout, @NonNull TextView tipsTv1, @NonNull TextView tipsTv2,
            @NonNull TextView tvContent, @NonNull TextView tvCutPrice, @NonNull TextView tvTime,
            @NonNull TextView tvTypeTip) {
        this.rootView = rootView;
        this.buhuoStatus = buhuoStatus;
        this.clEmptyItem = clEmptyItem;
        this.conContainer = conContainer;
        this.conLike = conLike;
        this.content = content;
        this.cvItem = cvItem;
        this.gachaCatPawView = gachaCatPawView;
        this.gachaPriceLayout = gachaPriceLayout;
        this.includeGachaCommonBottom = includeGachaCommonBottom;
        this.ivBadgeNew = ivBadgeNew;
        this.ivBadgeReserve = ivBadgeReserve;
        this.ivContent = ivContent;
        this.ivMachineCollectLabel = ivMachineCollectLabel;
        this.llLabel = llLabel;
        this.tipsLayout = tipsLayout;
        this.tipsTv1 = tipsTv1;
        this.tipsTv2 = tipsTv2;
        this.tvContent = tvContent;
        this.tvCutPrice = tvCutPrice;
        this.tvTime = tvTime;
        this.tvTypeTip = tvTypeTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemIxrinoListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIxrinoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached keeps the returned view as the row root, which bind needs. With
        // true the inflater would return parent.
        View root = inflater.inflate(R.layout.item_ixrino_list, parent, false);
        // A true flag with a null parent throws NullPointerException at parent.addView, so callers
        // that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIxrinoListBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            // buhuo_status is checked first, so it is the id reported whenever it is missing,
            // regardless of any other absent view.
            id = R.id.buhuo_status;
            SleTextButton buhuoStatus = ViewBindings.findChildViewById(rootView, id);
            if (buhuoStatus == null) {
                break missingId;
            }

            id = R.id.clEmptyItem;
            ConstraintLayout clEmptyItem = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyItem == null) {
                break missingId;
            }

            id = R.id.con_container;
            ConstraintLayout conContainer = ViewBindings.findChildViewById(rootView, id);
            if (conContainer == null) {
                break missingId;
            }

            id = R.id.con_like;
            // Looked up as a plain View because only the binding built from it is stored. Its
            // concrete class is left for LayoutGachaLabelBinding.bind to deal with.
            View conLike = ViewBindings.findChildViewById(rootView, id);
            if (conLike == null) {
                break missingId;
            }
            // The included layout is bound right after its null check. Any exception that
            // LayoutGachaLabelBinding.bind throws therefore leaves this method before cvItem and
            // the later ids are checked, and skips the missing-id message at the end.
            LayoutGachaLabelBinding binding_conLike = LayoutGachaLabelBinding.bind(conLike);

            // Taken by cast, not lookup, and before cvItem is checked. A root that isn't a
            // ConstraintLayout throws ClassCastException here even when later children are also
            // missing.
            ConstraintLayout content = (ConstraintLayout) rootView;

            id = R.id.cvItem;
            CardView cvItem = ViewBindings.findChildViewById(rootView, id);
            if (cvItem == null) {
                break missingId;
            }

            id = R.id.gacha_cat_paw_view;
            GachaCatPawImageView gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
            if (gachaCatPawView == null) {
                break missingId;
            }

            id = R.id.gachaPriceLayout;
            ConstraintLayout gachaPriceLayout = ViewBindings.findChildViewById(rootView, id);
            if (gachaPriceLayout == null) {
                break missingId;
            }

            id = R.id.include_gacha_common_bottom;
            View includeGachaCommonBottom = ViewBindings.findChildViewById(rootView, id);
            if (includeGachaCommonBottom == null) {
                break missingId;
            }
            // Binding this include happens mid-sequence as well. An exception from
            // LayoutOuqiPriceLikeBinding.bind escapes before iv_badge_new and the remaining ids
            // are looked up.
            LayoutOuqiPriceLikeBinding binding_includeGachaCommonBottom = LayoutOuqiPriceLikeBinding.bind(includeGachaCommonBottom);

            id = R.id.iv_badge_new;
            ImageView ivBadgeNew = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgeNew == null) {
                break missingId;
            }

            id = R.id.iv_badge_reserve;
            ImageView ivBadgeReserve = ViewBindings.findChildViewById(rootView, id);
            if (ivBadgeReserve == null) {
                break missingId;
            }

            id = R.id.iv_content;
            CircleImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_machine_collect_label;
            ImageView ivMachineCollectLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivMachineCollectLabel == null) {
                break missingId;
            }

            id = R.id.ll_label;
            LinearLayout llLabel = ViewBindings.findChildViewById(rootView, id);
            if (llLabel == null) {
                break missingId;
            }

            id = R.id.tipsLayout;
            SleConstraintLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            // tipsTv1 and tipsTv2 are separate required ids. A layout missing only tipsTv2 still
            // passes this check and then fails at the next one.
            id = R.id.tipsTv1;
            TextView tipsTv1 = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv1 == null) {
                break missingId;
            }

            id = R.id.tipsTv2;
            TextView tipsTv2 = ViewBindings.findChildViewById(rootView, id);
            if (tipsTv2 == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_cut_price;
            TextView tvCutPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvCutPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_type_tip;
            TextView tvTypeTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTypeTip == null) {
                break missingId;
            }

            // The root is cast again for rootView. Since it is the same object that the content
            // cast already accepted, this second cast cannot fail.
            return new ItemIxrinoListBinding((ConstraintLayout) rootView, buhuoStatus, clEmptyItem, conContainer,
                    binding_conLike, content, cvItem, gachaCatPawView, gachaPriceLayout, binding_includeGachaCommonBottom,
                    ivBadgeNew, ivBadgeReserve, ivContent, ivMachineCollectLabel, llLabel, tipsLayout, tipsTv1, tipsTv2,
                    tvContent, tvCutPrice, tvTime, tvTypeTip);
        }
        // For example, a layout lacking both iv_badge_new and tv_time exits the block at
        // iv_badge_new. id then holds R.id.iv_badge_new, and its resource name becomes the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
