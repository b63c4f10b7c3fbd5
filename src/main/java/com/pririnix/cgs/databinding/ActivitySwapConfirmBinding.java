/*
 * Binds the activity_swap_confirm layout. inflate builds the view tree and hands its root to bind,
 * which resolves nine required children by id in a fixed order and stores them in final fields. A
 * lookup that returns null stops the chain and throws with the resource name of that id; otherwise
 * the private constructor receives the root and every view that was found.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySwapConfirmBinding implements ViewBinding {
    public final OqsCommonButtonRoundView confirmBtn;
    /**
     * Kept as a plain View, so no subclass is required for this id.
     */
    public final View line;
    /**
     * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager.
     */
    public final RecyclerView swapConfirmList;
    public final RoundCircleWithBorderImageView swapUserProduct;
    public final TextView swapUserProductName;
    public final SleTextButton swapUserTime;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    private final ConstraintLayout rootView;

    /**
     * Shortcut for a detached root: no parent, nothing attached.
     */
    public static ActivitySwapConfirmBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySwapConfirmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // attachToRoot is fixed at false so that inflate returns the layout root itself; the
        // parent only shapes its layout parameters.
        View inflate = layoutInflater.inflate(R.layout.activity_swap_confirm, viewGroup, false);
        if (attachToParent) {
            // Requires a non-null viewGroup whenever attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * view must be this layout's root and a ConstraintLayout; a different root type passes every
     * lookup and then fails on the cast below.
     */
    public static ActivitySwapConfirmBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.confirmBtn;
        OqsCommonButtonRoundView oqsCommonButtonRoundView = (OqsCommonButtonRoundView) ViewBindings.findChildViewById(view, R.id.confirmBtn);
        if (oqsCommonButtonRoundView != null) {
            id = R.id.line;
            View lineView = ViewBindings.findChildViewById(view, R.id.line);
            if (lineView != null) {
                id = R.id.swapConfirmList;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.swapConfirmList);
                if (recyclerView != null) {
                    id = R.id.swapUserProduct;
                    RoundCircleWithBorderImageView roundCircleWithBorderImageView = (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(view, R.id.swapUserProduct);
                    if (roundCircleWithBorderImageView != null) {
                        id = R.id.swapUserProductName;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.swapUserProductName);
                        if (textView != null) {
                            id = R.id.swapUserTime;
                            SleTextButton sleTextButton = (SleTextButton) ViewBindings.findChildViewById(view, R.id.swapUserTime);
                            if (sleTextButton != null) {
                                id = R.id.tv1;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv1);
                                if (textView2 != null) {
                                    id = R.id.tv2;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv2);
                                    if (textView3 != null) {
                                        id = R.id.tv3;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tv3);
                                        if (textView4 != null) {
                                            // The constructor takes four TextView parameters in a
                                            // row, so their order here decides which of
                                            // swapUserProductName, tv1, tv2 and tv3 each field
                                            // receives.
                                            return new ActivitySwapConfirmBinding((ConstraintLayout) view, oqsCommonButtonRoundView, lineView, recyclerView, roundCircleWithBorderImageView, textView, sleTextButton, textView2, textView3, textView4);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id names the first lookup that returned null. For example, with confirmBtn and line
        // present but swapConfirmList absent, the message carries the resource name of
        // swapConfirmList.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Only bind calls this; the root comes first, then the views in the order they are looked up.
     */
    private ActivitySwapConfirmBinding(ConstraintLayout constraintLayout, OqsCommonButtonRoundView oqsCommonButtonRoundView, View view, RecyclerView recyclerView, RoundCircleWithBorderImageView roundCircleWithBorderImageView, TextView textView, SleTextButton sleTextButton, TextView textView2, TextView textView3, TextView textView4) {
        this.rootView = constraintLayout;
        this.confirmBtn = oqsCommonButtonRoundView;
        this.line = view;
        this.swapConfirmList = recyclerView;
        this.swapUserProduct = roundCircleWithBorderImageView;
        this.swapUserProductName = textView;
        this.swapUserTime = sleTextButton;
        this.tv1 = textView2;
        this.tv2 = textView3;
        this.tv3 = textView4;
    }
}
