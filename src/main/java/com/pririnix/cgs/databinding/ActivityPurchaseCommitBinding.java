/*
 * Maps the activity_purchase_commit layout onto typed references: fourteen child views, one nested
 * binding for an included layout, and the ConstraintLayout root. Both inflate overloads end in
 * bind, which resolves each id in a fixed order and constructs the object only after all of them
 * are found. The view found under purchaseShopInfo is passed to
 * LayoutMachineBuyCommitMsgBinding.bind, so this binding exposes that layout's own binding instead
 * of a bare view. The first missing view ends binding with a NullPointerException naming its
 * resource.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.pay.PaySelectViewCheckBox;
import com.pririnix.cgs.widget.BuyAgreementView;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.PurchaseBuyPriceView;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The private constructor means bind is the only way to get an instance, so every field is
 * non-null in any instance.
 */
public final class ActivityPurchaseCommitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Fields are final and each one passed a null check in bind; none is reassigned after
     * construction.
     */
    @NonNull
    public final BuyAgreementView agreeView;
    @NonNull
    public final ConstraintLayout clBindMobileShowTip;
    @NonNull
    public final ConstraintLayout clFirstContent;
    @NonNull
    public final ConstraintLayout conTopContainer;
    @NonNull
    public final RoundImageView ivCover;
    /**
     * Typed as plain View, so the lookup for it accepts a view of any class under that id.
     */
    @NonNull
    public final View line;
    @NonNull
    public final OqsCommonButtonRoundView oqsButtonView;
    /**
     * Holds a binding, not a view. During bind, the view found under purchaseShopInfo is wrapped
     * by LayoutMachineBuyCommitMsgBinding.bind, and that layout's views are reached through this
     * object.
     */
    @NonNull
    public final LayoutMachineBuyCommitMsgBinding purchaseShopInfo;
    @NonNull
    public final PaySelectViewCheckBox pvcbSelectPay;
    @NonNull
    public final TextView resversTips;
    @NonNull
    public final SleTextButton tvArrivalTime;
    @NonNull
    public final TextView tvPayDesc;
    @NonNull
    public final PurchaseBuyPriceView tvPriceDes;
    @NonNull
    public final TextView tvTip;
    @NonNull
    public final TextView tvTipDesc;

    /**
     * Only stores its arguments; the nested binding arrives already built.
     */
    private ActivityPurchaseCommitBinding(@NonNull ConstraintLayout rootView, @NonNull BuyAgreementView agreeView,
                                          @NonNull ConstraintLayout clBindMobileShowTip,
                                          @NonNull ConstraintLayout clFirstContent,
                                          @NonNull ConstraintLayout conTopContainer, @NonNull RoundImageView ivCover,
                                          @NonNull View line, @NonNull OqsCommonButtonRoundView oqsButtonView,
                                          @NonNull LayoutMachineBuyCommitMsgBinding purchaseShopInfo,
                                          @NonNull PaySelectViewCheckBox pvcbSelectPay,
                                          @NonNull TextView resversTips, @NonNull SleTextButton tvArrivalTime,
                                          @NonNull TextView tvPayDesc, @NonNull PurchaseBuyPriceView tvPriceDes,
                                          @NonNull TextView tvTip, @NonNull TextView tvTipDesc) {
        this.rootView = rootView;
        this.agreeView = agreeView;
        this.clBindMobileShowTip = clBindMobileShowTip;
        this.clFirstContent = clFirstContent;
        this.conTopContainer = conTopContainer;
        this.ivCover = ivCover;
        this.line = line;
        this.oqsButtonView = oqsButtonView;
        this.purchaseShopInfo = purchaseShopInfo;
        this.pvcbSelectPay = pvcbSelectPay;
        this.resversTips = resversTips;
        this.tvArrivalTime = tvArrivalTime;
        this.tvPayDesc = tvPayDesc;
        this.tvPriceDes = tvPriceDes;
        this.tvTip = tvTip;
        this.tvTipDesc = tvTipDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchaseCommitBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds the view tree with no parent and leaves it unattached; the caller places getRoot
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseCommitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // Attachment is always refused in the inflate call, so parent only supplies the root's
        // layout params. A true attachToParent is carried out by addView instead, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_purchase_commit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchaseCommitBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // id tracks the lookup in progress, so a break reports that view. Order decides which name
        // appears: with both iv_cover and tv_tip absent, the break fires at iv_cover first.
        missingId: {
            id = R.id.agreeView;
            BuyAgreementView agreeView = ViewBindings.findChildViewById(rootView, id);
            if (agreeView == null) {
                break missingId;
            }

            id = R.id.cl_bind_mobile_show_tip;
            ConstraintLayout clBindMobileShowTip = ViewBindings.findChildViewById(rootView, id);
            if (clBindMobileShowTip == null) {
                break missingId;
            }

            id = R.id.cl_first_content;
            ConstraintLayout clFirstContent = ViewBindings.findChildViewById(rootView, id);
            if (clFirstContent == null) {
                break missingId;
            }

            id = R.id.con_top_container;
            ConstraintLayout conTopContainer = ViewBindings.findChildViewById(rootView, id);
            if (conTopContainer == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.oqs_button_view;
            OqsCommonButtonRoundView oqsButtonView = ViewBindings.findChildViewById(rootView, id);
            if (oqsButtonView == null) {
                break missingId;
            }

            id = R.id.purchaseShopInfo;
            // Fetched as a plain View because it is handed on to the included layout's own binding
            // class rather than kept as a view field.
            View purchaseShopInfo = ViewBindings.findChildViewById(rootView, id);
            if (purchaseShopInfo == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested bind always gets a view. If it
            // throws, the exception leaves this method unchanged, because nothing here catches it,
            // and the id-based message below is not produced.
            LayoutMachineBuyCommitMsgBinding binding_purchaseShopInfo = LayoutMachineBuyCommitMsgBinding.bind(purchaseShopInfo);

            id = R.id.pvcb_select_pay;
            PaySelectViewCheckBox pvcbSelectPay = ViewBindings.findChildViewById(rootView, id);
            if (pvcbSelectPay == null) {
                break missingId;
            }

            id = R.id.resversTips;
            TextView resversTips = ViewBindings.findChildViewById(rootView, id);
            if (resversTips == null) {
                break missingId;
            }

            id = R.id.tv_arrival_time;
            SleTextButton tvArrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivalTime == null) {
                break missingId;
            }

            id = R.id.tv_pay_desc;
            TextView tvPayDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvPayDesc == null) {
                break missingId;
            }

            id = R.id.tv_price_des;
            PurchaseBuyPriceView tvPriceDes = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceDes == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.tv_tip_desc;
            TextView tvTipDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvTipDesc == null) {
                break missingId;
            }

            // Reached only once all fifteen lookups succeeded. The cast needs the root passed in
            // to be a ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityPurchaseCommitBinding((ConstraintLayout) rootView, agreeView, clBindMobileShowTip,
                    clFirstContent, conTopContainer, ivCover, line, oqsButtonView, binding_purchaseShopInfo,
                    pvcbSelectPay, resversTips, tvArrivalTime, tvPayDesc, tvPriceDes, tvTip, tvTipDesc);
        }
        // Reached only through a break; the numeric id becomes a full resource name, so the
        // message identifies the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
