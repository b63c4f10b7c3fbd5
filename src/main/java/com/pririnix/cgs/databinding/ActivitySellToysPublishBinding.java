/*
 * Binds the sell-toys publish screen. inflate builds the layout and passes its root to bind, which
 * resolves sixteen required children by ID and keeps them in public final fields. The root is kept
 * twice, as getRoot() and as mainRoot. Each lookup must succeed before the next one runs. If a
 * layout change drops or renames any of these IDs, every inflate or bind of this screen throws
 * rather than returning a partly filled binding.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

import win.regin.common.RoundImageView;

public final class ActivitySellToysPublishBinding implements ViewBinding {
    public final CardView cvItem;
    public final EditText etOfferingPriceLabel;
    public final RoundImageView ivCover;
    public final LinearLayout layoutKeyBoard;
    /**
     * mainRoot is the same object as rootView, not a separate child. bind fills both from the root
     * view, so changes made through either reach the same layout.
     */
    public final ConstraintLayout mainRoot;
    public final ScrollView scrollView;
    public final TextView tvHandllingFee;
    public final TextView tvOfferingPriceLabel;
    public final TextView tvProductDesc;
    public final TextView tvProductName;
    public final TextView tvSellDesc;
    public final TextView tvSellDescTitle;
    public final TextView tvServiceCharge;
    public final TextView tvServiceChargeLabel;
    /**
     * vLine1 to vLine3 are typed as plain View, so only View methods are available on them without
     * a further cast.
     */
    public final View vLine1;
    public final View vLine2;
    public final View vLine3;
    /**
     * Backs getRoot(); set once in the constructor and never reassigned.
     */
    private final ConstraintLayout rootView;

    /**
     * Shortcut for the three-argument form with no parent and no attaching. With a null parent the
     * inflater ignores the root's layout_ attributes, so the returned root has no LayoutParams
     * until it is added somewhere.
     */
    public static ActivitySellToysPublishBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing parent lets the inflater build layout parameters from it while still not attaching.
     * Attaching is a separate step. When attachToParent is true the parent must be non-null, or
     * addView throws a NullPointerException.
     */
    public static ActivitySellToysPublishBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_sell_toys_publish, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null. rootView and mainRoot receive the same reference.
     */
    private ActivitySellToysPublishBinding(ConstraintLayout rootView, CardView cvItem,
                                           EditText etOfferingPriceLabel, RoundImageView ivCover, LinearLayout layoutKeyBoard,
                                           ConstraintLayout mainRoot, ScrollView scrollView, TextView tvHandllingFee,
                                           TextView tvOfferingPriceLabel, TextView tvProductDesc, TextView tvProductName,
                                           TextView tvSellDesc, TextView tvSellDescTitle, TextView tvServiceCharge,
                                           TextView tvServiceChargeLabel, View vLine1, View vLine2, View vLine3) {
        this.rootView = rootView;
        this.cvItem = cvItem;
        this.etOfferingPriceLabel = etOfferingPriceLabel;
        this.ivCover = ivCover;
        this.layoutKeyBoard = layoutKeyBoard;
        this.mainRoot = mainRoot;
        this.scrollView = scrollView;
        this.tvHandllingFee = tvHandllingFee;
        this.tvOfferingPriceLabel = tvOfferingPriceLabel;
        this.tvProductDesc = tvProductDesc;
        this.tvProductName = tvProductName;
        this.tvSellDesc = tvSellDesc;
        this.tvSellDescTitle = tvSellDescTitle;
        this.tvServiceCharge = tvServiceCharge;
        this.tvServiceChargeLabel = tvServiceChargeLabel;
        this.vLine1 = vLine1;
        this.vLine2 = vLine2;
        this.vLine3 = vLine3;
    }

    /**
     * Walks the IDs in a fixed order, updating viewId before each lookup. On the first null the
     * nested ifs fall through to the throw below, with viewId still naming that view. For example,
     * if cvItem through tvProductName are found but tv_sell_desc is missing, the message ends with
     * the resource name for tv_sell_desc. The later IDs are never checked.
     */
    public static ActivitySellToysPublishBinding bind(View view) {
        int viewId = R.id.cvItem;
        CardView cvItem = ViewBindings.findChildViewById(view, viewId);
        if (cvItem != null) {
            viewId = R.id.et_offering_price_label;
            EditText etOfferingPriceLabel = ViewBindings.findChildViewById(view, viewId);
            if (etOfferingPriceLabel != null) {
                viewId = R.id.iv_cover;
                RoundImageView ivCover = ViewBindings.findChildViewById(view, viewId);
                if (ivCover != null) {
                    viewId = R.id.layout_key_board;
                    LinearLayout layoutKeyBoard = ViewBindings.findChildViewById(view, viewId);
                    if (layoutKeyBoard != null) {
                        // The root is cast here, before the remaining lookups, and viewId is left
                        // unchanged because nothing is searched. A root that is not a
                        // ConstraintLayout throws ClassCastException at this point instead of the
                        // missing-view error.
                        ConstraintLayout mainRoot = (ConstraintLayout) view;
                        viewId = R.id.scroll_view;
                        ScrollView scrollView = ViewBindings.findChildViewById(view, viewId);
                        if (scrollView != null) {
                            viewId = R.id.tv_handlling_fee;
                            TextView tvHandllingFee = ViewBindings.findChildViewById(view, viewId);
                            if (tvHandllingFee != null) {
                                viewId = R.id.tv_offering_price_label;
                                TextView tvOfferingPriceLabel = ViewBindings.findChildViewById(view, viewId);
                                if (tvOfferingPriceLabel != null) {
                                    viewId = R.id.tv_product_desc;
                                    TextView tvProductDesc = ViewBindings.findChildViewById(view, viewId);
                                    if (tvProductDesc != null) {
                                        viewId = R.id.tv_product_name;
                                        TextView tvProductName = ViewBindings.findChildViewById(view, viewId);
                                        if (tvProductName != null) {
                                            viewId = R.id.tv_sell_desc;
                                            TextView tvSellDesc = ViewBindings.findChildViewById(view, viewId);
                                            if (tvSellDesc != null) {
                                                viewId = R.id.tv_sell_desc_title;
                                                TextView tvSellDescTitle = ViewBindings.findChildViewById(view, viewId);
                                                if (tvSellDescTitle != null) {
                                                    viewId = R.id.tv_service_charge;
                                                    TextView tvServiceCharge = ViewBindings.findChildViewById(view, viewId);
                                                    if (tvServiceCharge != null) {
                                                        viewId = R.id.tv_service_charge_label;
                                                        TextView tvServiceChargeLabel = ViewBindings.findChildViewById(view, viewId);
                                                        if (tvServiceChargeLabel != null) {
                                                            viewId = R.id.v_line_1;
                                                            View vLine1 = ViewBindings.findChildViewById(view, viewId);
                                                            if (vLine1 != null) {
                                                                viewId = R.id.v_line_2;
                                                                View vLine2 = ViewBindings.findChildViewById(view, viewId);
                                                                if (vLine2 != null) {
                                                                    viewId = R.id.v_line_3;
                                                                    View vLine3 = ViewBindings.findChildViewById(view, viewId);
                                                                    if (vLine3 != null) {
                                                                        // mainRoot is passed twice: once as the binding root
                                                                        // and once for the mainRoot field.
                                                                        return new ActivitySellToysPublishBinding(mainRoot, cvItem, etOfferingPriceLabel, ivCover,
                                                                                layoutKeyBoard, mainRoot, scrollView, tvHandllingFee,
                                                                                tvOfferingPriceLabel, tvProductDesc, tvProductName, tvSellDesc,
                                                                                tvSellDescTitle, tvServiceCharge, tvServiceChargeLabel, vLine1, vLine2, vLine3);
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
        }
        // getResourceName turns the numeric ID of the first missing view into its resource name.
        // That name in the message is the only way the caller learns which view was missing.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
