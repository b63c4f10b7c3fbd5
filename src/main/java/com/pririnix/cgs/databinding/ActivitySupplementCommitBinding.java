/*
 * Binds the views of the activity_supplement_commit layout to typed final fields, so callers can
 * reach them without repeated lookups. Callers either inflate the layout through one of the two
 * inflate overloads, which always end in bind, or pass an already inflated root straight to bind.
 * bind looks up each required child in a fixed order and wraps the included purchaseShopInfo
 * layout in its own binding class. It then either builds the object through the private
 * constructor or throws, naming the first id it could not find. The result holds only view
 * references and keeps no other state.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

public final class ActivitySupplementCommitBinding implements ViewBinding {
    /**
     * Each public field is assigned once from a lookup that bind has already checked for null, so
     * none of them is null on a constructed instance.
     */
    public final BuyAgreementView agreeView;
    public final ConstraintLayout clBindMobileShowTip;
    public final ConstraintLayout clFirstContent;
    public final ConstraintLayout conTopContainer;
    public final RoundImageView ivCover;
    /**
     * Typed as a plain View, so bind needs no cast for it and accepts any view class under that
     * id.
     */
    public final View line;
    public final OqsCommonButtonRoundView oqsButtonView;
    /**
     * Holds the binding of an included layout rather than a view; its root is the view found under
     * the purchaseShopInfo id.
     */
    public final LayoutMachineBuyCommitMsgBinding purchaseShopInfo;
    public final PaySelectViewCheckBox pvcbSelectPay;
    public final TextView resversTips;
    public final SleTextButton tvArrivalTime;
    public final TextView tvPayDesc;
    public final PurchaseBuyPriceView tvPriceDes;
    public final TextView tvTip;
    public final TextView tvTipDesc;
    /**
     * The view handed to bind, cast to ConstraintLayout; it is what getRoot returns and is never
     * looked up by id.
     */
    private final ConstraintLayout rootView;

    /**
     * Inflates with no parent and no attach, so the root gets no layout parameters from a parent
     * and the caller must add it to a hierarchy itself.
     */
    public static ActivitySupplementCommitBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySupplementCommitBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The parent is passed only so the inflater can build matching layout parameters.
        // attachToRoot is fixed at false and attaching is done by hand below, so the returned root
        // is the layout's own view rather than the parent.
        View inflate = layoutInflater.inflate(R.layout.activity_supplement_commit, viewGroup, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Binding runs after the optional attach, so a missing id throws with the root already
        // added to the parent.
        return bind(inflate);
    }

    /**
     * view must be this layout's root and a ConstraintLayout; a different root type passes every
     * lookup and then fails on the final cast with a ClassCastException.
     */
    public static ActivitySupplementCommitBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.agreeView;
        BuyAgreementView buyAgreementView = (BuyAgreementView) ViewBindings.findChildViewById(view, R.id.agreeView);
        if (buyAgreementView != null) {
            id = R.id.cl_bind_mobile_show_tip;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_bind_mobile_show_tip);
            if (constraintLayout != null) {
                id = R.id.cl_first_content;
                ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_first_content);
                if (constraintLayout2 != null) {
                    id = R.id.con_top_container;
                    ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.con_top_container);
                    if (constraintLayout3 != null) {
                        id = R.id.iv_cover;
                        RoundImageView roundImageView = (RoundImageView) ViewBindings.findChildViewById(view, R.id.iv_cover);
                        if (roundImageView != null) {
                            id = R.id.line;
                            View lineView = ViewBindings.findChildViewById(view, R.id.line);
                            if (lineView != null) {
                                id = R.id.oqs_button_view;
                                OqsCommonButtonRoundView oqsCommonButtonRoundView = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(view, R.id.oqs_button_view);
                                if (oqsCommonButtonRoundView != null) {
                                    id = R.id.purchaseShopInfo;
                                    View purchaseShopInfoView = ViewBindings.findChildViewById(view, R.id.purchaseShopInfo);
                                    if (purchaseShopInfoView != null) {
                                        // The include is bound as soon as its root is found,
                                        // before the remaining lookups, so this nested binding is
                                        // created even when a later id turns out to be missing.
                                        LayoutMachineBuyCommitMsgBinding bind = LayoutMachineBuyCommitMsgBinding.bind(purchaseShopInfoView);
                                        id = R.id.pvcb_select_pay;
                                        PaySelectViewCheckBox paySelectViewCheckBox = (PaySelectViewCheckBox) ViewBindings.findChildViewById(view, R.id.pvcb_select_pay);
                                        if (paySelectViewCheckBox != null) {
                                            id = R.id.resversTips;
                                            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.resversTips);
                                            if (textView != null) {
                                                id = R.id.tv_arrival_time;
                                                SleTextButton sleTextButton = (SleTextButton) ViewBindings.findChildViewById(view, R.id.tv_arrival_time);
                                                if (sleTextButton != null) {
                                                    id = R.id.tv_pay_desc;
                                                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_pay_desc);
                                                    if (textView2 != null) {
                                                        id = R.id.tv_price_des;
                                                        PurchaseBuyPriceView purchaseBuyPriceView = (PurchaseBuyPriceView) ViewBindings.findChildViewById(view, R.id.tv_price_des);
                                                        if (purchaseBuyPriceView != null) {
                                                            id = R.id.tv_tip;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip);
                                                            if (textView3 != null) {
                                                                id = R.id.tv_tip_desc;
                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_tip_desc);
                                                                if (textView4 != null) {
                                                                    // Argument order must match the constructor's
                                                                    // parameter list; swapping two views of the same
                                                                    // type, such as the TextViews, would still compile
                                                                    // but fill the wrong fields.
                                                                    return new ActivitySupplementCommitBinding((ConstraintLayout) view, buyAgreementView, constraintLayout, constraintLayout2, constraintLayout3, roundImageView, lineView, oqsCommonButtonRoundView, bind, paySelectViewCheckBox, textView, sleTextButton, textView2, purchaseBuyPriceView, textView3, textView4);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. For example, if agreeView and
        // cl_bind_mobile_show_tip are found but cl_first_content is not, the message ends with the
        // full resource name of cl_first_content, and the later ids are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the same view that bind received, not a new lookup.
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind; the root comes first, then the views in lookup
     * order.
     */
    private ActivitySupplementCommitBinding(ConstraintLayout constraintLayout, BuyAgreementView buyAgreementView, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, RoundImageView roundImageView, View view, OqsCommonButtonRoundView oqsCommonButtonRoundView, LayoutMachineBuyCommitMsgBinding layoutMachineBuyCommitMsgBinding, PaySelectViewCheckBox paySelectViewCheckBox, TextView textView, SleTextButton sleTextButton, TextView textView2, PurchaseBuyPriceView purchaseBuyPriceView, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.agreeView = buyAgreementView;
        this.clBindMobileShowTip = constraintLayout2;
        this.clFirstContent = constraintLayout3;
        this.conTopContainer = constraintLayout4;
        this.ivCover = roundImageView;
        this.line = view;
        this.oqsButtonView = oqsCommonButtonRoundView;
        this.purchaseShopInfo = layoutMachineBuyCommitMsgBinding;
        this.pvcbSelectPay = paySelectViewCheckBox;
        this.resversTips = textView;
        this.tvArrivalTime = sleTextButton;
        this.tvPayDesc = textView2;
        this.tvPriceDes = purchaseBuyPriceView;
        this.tvTip = textView3;
        this.tvTipDesc = textView4;
    }
}
