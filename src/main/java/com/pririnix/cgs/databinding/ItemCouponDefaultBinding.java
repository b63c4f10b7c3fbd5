/*
 * Binds the default coupon item: a ConstraintLayout root that also serves as the container,
 * background images, dividers, text views for name, time, description, price and usage tips, and
 * two styled buttons. inflate produces the view and forwards it to bind. bind takes the root
 * itself as the container, then resolves seventeen children by id one after another. Any absent
 * child aborts binding with an exception that names it, so a returned instance has all fields
 * filled. The fields are final and public: callers use the views directly but cannot reassign
 * them.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCouponDefaultBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView. bind does not search for it among the children but
     * casts the root itself.
     */
    public final ConstraintLayout clContainer;

    public final ImageView couponBgImg;

    public final View descLine;

    /**
     * Must be an SleTextButton in the layout, because bind casts the found view to that type.
     */
    public final SleTextButton disCouponBgImg;

    /**
     * Held as a plain View, so the layout may use any view type under iv_coupon_bg.
     */
    public final View ivCouponBg;

    public final ImageView ivCouponPastTimeTip;

    public final ImageView ivUseCouponTipLabel;

    public final TextView tvCouponDesc;

    public final TextView tvCouponName;

    public final TextView tvCouponTime;

    public final SleTextButton tvCouponTypeDesc;

    public final TextView tvDeductPrice;

    public final TextView tvDiscountDesc;

    public final TextView tvPriceFlag;

    public final TextView tvToGoUse;

    public final TextView tvUseCouponTip;

    public final TextView tvUseCouponTipLabel;

    public final View vLineTip;

    /**
     * Passes a null parent; attachToParent is false, so that null is never dereferenced.
     */
    public static ItemCouponDefaultBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
	public View getRoot() {
        return getRootView();
    }

    public static ItemCouponDefaultBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only for layout params. Attaching is done with addView so
        // that the returned root is the item, not the parent.
        final View view = inflater.inflate(R.layout.item_coupon_default, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    /**
     * Receives the root twice, as rootView and as clContainer; bind passes the same view for both.
     */
    private ItemCouponDefaultBinding( ConstraintLayout rootView,  ConstraintLayout clContainer,
     ImageView couponBgImg,  View descLine,  SleTextButton disCouponBgImg,  View ivCouponBg,
     ImageView ivCouponPastTimeTip,  ImageView ivUseCouponTipLabel,  TextView tvCouponDesc,
     TextView tvCouponName,  TextView tvCouponTime,  SleTextButton tvCouponTypeDesc,
     TextView tvDeductPrice,  TextView tvDiscountDesc,  TextView tvPriceFlag,  TextView tvToGoUse,
     TextView tvUseCouponTip,  TextView tvUseCouponTipLabel,  View vLineTip) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.couponBgImg = couponBgImg;
        this.descLine = descLine;
        this.disCouponBgImg = disCouponBgImg;
        this.ivCouponBg = ivCouponBg;
        this.ivCouponPastTimeTip = ivCouponPastTimeTip;
        this.ivUseCouponTipLabel = ivUseCouponTipLabel;
        this.tvCouponDesc = tvCouponDesc;
        this.tvCouponName = tvCouponName;
        this.tvCouponTime = tvCouponTime;
        this.tvCouponTypeDesc = tvCouponTypeDesc;
        this.tvDeductPrice = tvDeductPrice;
        this.tvDiscountDesc = tvDiscountDesc;
        this.tvPriceFlag = tvPriceFlag;
        this.tvToGoUse = tvToGoUse;
        this.tvUseCouponTip = tvUseCouponTip;
        this.tvUseCouponTipLabel = tvUseCouponTipLabel;
        this.vLineTip = vLineTip;
    }

    public static ItemCouponDefaultBinding bind(View view) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException even if all children exist.
        ConstraintLayout clContainer = (ConstraintLayout) view;

        int id;
        missingId: {
            // From here on, each lookup sets id first, so a break leaves id naming the child that
            // was not found.
            id = R.id.couponBgImg;
            ImageView couponBgImg = (ImageView) ViewBindings.findChildViewById(view, id);
            if (couponBgImg == null) {
                break missingId;
            }

            id = R.id.descLine;
            View descLine = ViewBindings.findChildViewById(view, id);
            if (descLine == null) {
                break missingId;
            }

            id = R.id.disCouponBgImg;
            SleTextButton disCouponBgImg = (SleTextButton) ViewBindings.findChildViewById(view, id);
            if (disCouponBgImg == null) {
                break missingId;
            }

            // The lookup relies on the resource id iv_coupon_bg, not on the field name ivCouponBg.
            id = R.id.iv_coupon_bg;
            View ivCouponBg = ViewBindings.findChildViewById(view, id);
            if (ivCouponBg == null) {
                break missingId;
            }

            id = R.id.iv_coupon_past_time_tip;
            ImageView ivCouponPastTimeTip = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivCouponPastTimeTip == null) {
                break missingId;
            }

            id = R.id.iv_use_coupon_tip_label;
            ImageView ivUseCouponTipLabel = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivUseCouponTipLabel == null) {
                break missingId;
            }

            id = R.id.tv_coupon_desc;
            TextView tvCouponDesc = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCouponDesc == null) {
                break missingId;
            }

            id = R.id.tv_coupon_name;
            TextView tvCouponName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCouponName == null) {
                break missingId;
            }

            id = R.id.tv_coupon_time;
            TextView tvCouponTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCouponTime == null) {
                break missingId;
            }

            id = R.id.tv_coupon_type_desc;
            // Like disCouponBgImg, this view must be an SleTextButton or the cast throws.
            SleTextButton tvCouponTypeDesc = (SleTextButton) ViewBindings.findChildViewById(view, id);
            if (tvCouponTypeDesc == null) {
                break missingId;
            }

            id = R.id.tv_deduct_price;
            TextView tvDeductPrice = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDeductPrice == null) {
                break missingId;
            }

            id = R.id.tv_discount_desc;
            TextView tvDiscountDesc = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvDiscountDesc == null) {
                break missingId;
            }

            id = R.id.tv_price_flag;
            TextView tvPriceFlag = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPriceFlag == null) {
                break missingId;
            }

            id = R.id.tv_to_go_use;
            TextView tvToGoUse = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvToGoUse == null) {
                break missingId;
            }

            id = R.id.tv_use_coupon_tip;
            TextView tvUseCouponTip = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvUseCouponTip == null) {
                break missingId;
            }

            id = R.id.tv_use_coupon_tip_label;
            TextView tvUseCouponTipLabel = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvUseCouponTipLabel == null) {
                break missingId;
            }

            // vLineTip is the last check; reaching the return means all seventeen children were
            // found.
            id = R.id.v_line_tip;
            View vLineTip = ViewBindings.findChildViewById(view, id);
            if (vLineTip == null) {
                break missingId;
            }

            // view is cast again here. It is the same object already held in clContainer, so
            // rootView and clContainer are identical.
            return new ItemCouponDefaultBinding((ConstraintLayout) view, clContainer,
                    couponBgImg, descLine, disCouponBgImg, ivCouponBg, ivCouponPastTimeTip,
                    ivUseCouponTipLabel, tvCouponDesc, tvCouponName, tvCouponTime,
                    tvCouponTypeDesc, tvDeductPrice, tvDiscountDesc, tvPriceFlag, tvToGoUse,
                    tvUseCouponTip, tvUseCouponTipLabel, vLineTip);
        }
        // Example: if tv_to_go_use is absent but every earlier id exists, id is R.id.tv_to_go_use
        // here and the message ends with id/tv_to_go_use.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
