/*
 * Wraps the item_egg_cabinet_new layout, resolving twenty descendant views of mixed library and
 * app widget types into final fields beside the root ConstraintLayout. Either inflate overload
 * builds the tree and hands it to bind. bind looks the ids up one by one, in the same order as the
 * fields are declared, and breaks out at the first that is absent. It then throws with that id's
 * resource name. The constructor is private, so a successful bind is the only way to get an
 * instance, and every field it receives has passed a null check.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RewardTextView;
import com.pririnix.cgs.widget.SelectCheckView;
import com.pririnix.cgs.widget.SimpleStrokeTextView;

import win.regin.common.CircleImageView;
import win.regin.common.RoundImageView;

public final class ItemIxriNoNewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView catPawImg;

    @NonNull
    public final ConstraintLayout clEmptyItem;

    @NonNull
    public final CardView cvItem;

    @NonNull
    public final ImageView energyImg;

    /**
     * Found under id gachaCatPawView and typed as a plain LinearLayout. This is a different id
     * from the gacha_cat_paw_view that ItemIxrinoListBinding looks up.
     */
    @NonNull
    public final LinearLayout gachaCatPawView;

    /**
     * A ConstraintLayout Group, a helper that is itself a View, so it is looked up and
     * null-checked like any other child.
     */
    @NonNull
    public final Group group;

    /**
     * A RoundImageView from win.regin.common, while ivTradeLabelBg uses CircleImageView from the
     * same package. Each field's declared class must match the layout element, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final RoundImageView ivContent;

    @NonNull
    public final ImageView ivLock;

    @NonNull
    public final CircleImageView ivTradeLabelBg;

    @NonNull
    public final ImageView ivTradeSell;

    /**
     * Field names are camel-case forms of the ids. So iv_lock maps to ivLock, while levelTitle,
     * tvNum and catPawImg keep their ids unchanged, which matters when searching the layout for a
     * field.
     */
    @NonNull
    public final RewardTextView levelTitle;

    @NonNull
    public final SelectCheckView selectCheckView;

    @NonNull
    public final TextView tvFillingPayGo;

    /**
     * Declared as SleTextButton, like tvPrice. The element under tv_msg_mask must be that class or
     * a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final SleTextButton tvMsgMask;

    /**
     * An app-defined SimpleStrokeTextView. Its id tvNum is one of the few camel-case ids checked
     * in bind.
     */
    @NonNull
    public final SimpleStrokeTextView tvNum;

    @NonNull
    public final SleTextButton tvPrice;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * tvTradeSellChina and tvTradeSellEnglish are both required. A layout variant lacking either
     * one makes bind throw, whichever of them the row displays.
     */
    @NonNull
    public final TextView tvTradeSellChina;

    @NonNull
    public final TextView tvTradeSellEnglish;

    /**
     * Arguments follow the field declaration order. Nine parameters are ImageView or TextView, so
     * swapping two of them in the call at the end of bind would still compile but store views in
     * the wrong fields.
     */
    private ItemIxriNoNewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView catPawImg,
            @NonNull ConstraintLayout clEmptyItem, @NonNull CardView cvItem, @NonNull ImageView energyImg,
            @NonNull LinearLayout gachaCatPawView, @NonNull Group group, @NonNull RoundImageView ivContent,
            @NonNull ImageView ivLock, @NonNull CircleImageView ivTradeLabelBg, @NonNull ImageView ivTradeSell,
            @NonNull RewardTextView levelTitle, @NonNull SelectCheckView selectCheckView,
            @NonNull TextView tvFillingPayGo, @NonNull SleTextButton tvMsgMask, @NonNull SimpleStrokeTextView tvNum,
            @NonNull SleTextButton tvPrice, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvTradeSellChina, @NonNull TextView tvTradeSellEnglish) {
        this.rootView = rootView;
        this.catPawImg = catPawImg;
        this.clEmptyItem = clEmptyItem;
        this.cvItem = cvItem;
        this.energyImg = energyImg;
        this.gachaCatPawView = gachaCatPawView;
        this.group = group;
        this.ivContent = ivContent;
        this.ivLock = ivLock;
        this.ivTradeLabelBg = ivTradeLabelBg;
        this.ivTradeSell = ivTradeSell;
        this.levelTitle = levelTitle;
        this.selectCheckView = selectCheckView;
        this.tvFillingPayGo = tvFillingPayGo;
        this.tvMsgMask = tvMsgMask;
        this.tvNum = tvNum;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvTradeSellChina = tvTradeSellChina;
        this.tvTradeSellEnglish = tvTradeSellEnglish;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same view that bind received and that inflate may have added to a parent. Nothing
        // else in this class refers to it.
        return rootView;
    }

    @NonNull
    public static ItemIxriNoNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemIxriNoNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached returns the item root itself. With true the inflater would return
        // parent, and every lookup in bind would then run against the parent's tree.
        View root = inflater.inflate(R.layout.item_egg_cabinet_new, parent, false);
        // A true flag requires a non-null parent, because parent.addView is called directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemIxriNoNewBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            // catPawImg is checked first, so if the layout lacks it the error names it regardless
            // of what else is missing.
            id = R.id.catPawImg;
            ImageView catPawImg = ViewBindings.findChildViewById(rootView, id);
            if (catPawImg == null) {
                break missingId;
            }

            id = R.id.clEmptyItem;
            ConstraintLayout clEmptyItem = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyItem == null) {
                break missingId;
            }

            id = R.id.cvItem;
            CardView cvItem = ViewBindings.findChildViewById(rootView, id);
            if (cvItem == null) {
                break missingId;
            }

            id = R.id.energyImg;
            ImageView energyImg = ViewBindings.findChildViewById(rootView, id);
            if (energyImg == null) {
                break missingId;
            }

            id = R.id.gachaCatPawView;
            LinearLayout gachaCatPawView = ViewBindings.findChildViewById(rootView, id);
            if (gachaCatPawView == null) {
                break missingId;
            }

            id = R.id.group;
            // If this id exists but belongs to a view of another class, the generic return of
            // findChildViewById throws ClassCastException here rather than breaking out to the
            // missing-view error.
            Group group = ViewBindings.findChildViewById(rootView, id);
            if (group == null) {
                break missingId;
            }

            id = R.id.iv_content;
            RoundImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.iv_lock;
            ImageView ivLock = ViewBindings.findChildViewById(rootView, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.iv_trade_label_bg;
            CircleImageView ivTradeLabelBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTradeLabelBg == null) {
                break missingId;
            }

            id = R.id.iv_trade_sell;
            ImageView ivTradeSell = ViewBindings.findChildViewById(rootView, id);
            if (ivTradeSell == null) {
                break missingId;
            }

            id = R.id.levelTitle;
            RewardTextView levelTitle = ViewBindings.findChildViewById(rootView, id);
            if (levelTitle == null) {
                break missingId;
            }

            id = R.id.select_check_view;
            SelectCheckView selectCheckView = ViewBindings.findChildViewById(rootView, id);
            if (selectCheckView == null) {
                break missingId;
            }

            id = R.id.tv_filling_pay_go;
            TextView tvFillingPayGo = ViewBindings.findChildViewById(rootView, id);
            if (tvFillingPayGo == null) {
                break missingId;
            }

            id = R.id.tv_msg_mask;
            SleTextButton tvMsgMask = ViewBindings.findChildViewById(rootView, id);
            if (tvMsgMask == null) {
                break missingId;
            }

            id = R.id.tvNum;
            SimpleStrokeTextView tvNum = ViewBindings.findChildViewById(rootView, id);
            if (tvNum == null) {
                break missingId;
            }

            id = R.id.tv_price;
            SleTextButton tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_trade_sell_china;
            TextView tvTradeSellChina = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeSellChina == null) {
                break missingId;
            }

            id = R.id.tv_trade_sell_english;
            TextView tvTradeSellEnglish = ViewBindings.findChildViewById(rootView, id);
            if (tvTradeSellEnglish == null) {
                break missingId;
            }

            // The root is cast here, after all twenty lookups. A root that isn't a
            // ConstraintLayout, with every child present, fails with ClassCastException instead of
            // the missing-view error.
            return new ItemIxriNoNewBinding((ConstraintLayout) rootView, catPawImg, clEmptyItem, cvItem,
                    energyImg, gachaCatPawView, group, ivContent, ivLock, ivTradeLabelBg, ivTradeSell, levelTitle,
                    selectCheckView, tvFillingPayGo, tvMsgMask, tvNum, tvPrice, tvTime, tvTitle, tvTradeSellChina,
                    tvTradeSellEnglish);
        }
        // For example, if iv_lock and tv_title are both absent, the block exits at iv_lock. id
        // then holds R.id.iv_lock, the message names it, and tv_title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
