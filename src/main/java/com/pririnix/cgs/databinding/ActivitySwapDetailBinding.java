/*
 * Binds activity_swap_detail to typed fields, including a nested EmptyViewBinding for the layout
 * included under empty_view. The inflate overloads create the tree and pass its root to bind. bind
 * resolves each required id in turn and throws, naming the first one that is missing.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivitySwapDetailBinding implements ViewBinding {
    public final ImageView detailSwitch;
    /**
     * A binding object, not a view; its root is the view found under empty_view.
     */
    public final EmptyViewBinding emptyView;
    public final TextView pushPeople;
    public final GachaSwipeRefreshLayout refreshView;
    public final RecyclerView swapDetailList;
    public final TextView swapTip;
    private final ConstraintLayout rootView;

    public static ActivitySwapDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivitySwapDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Inflated without attaching, so the method returns the layout's root; the parent is used
        // only for layout parameters.
        View inflate = layoutInflater.inflate(R.layout.activity_swap_detail, viewGroup, false);
        // A null viewGroup with attachToParent true throws here.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Expects the layout's root, which must be a ConstraintLayout for the final cast to succeed.
     */
    public static ActivitySwapDetailBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.detailSwitch;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.detailSwitch);
        if (imageView != null) {
            id = R.id.empty_view;
            View emptyViewRoot = ViewBindings.findChildViewById(view, R.id.empty_view);
            if (emptyViewRoot != null) {
                // The include is wrapped as soon as its root is found, ahead of the checks for
                // pushPeople and the rest, so it is created even if one of those turns out to be
                // missing.
                EmptyViewBinding bind = EmptyViewBinding.bind(emptyViewRoot);
                id = R.id.pushPeople;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.pushPeople);
                if (textView != null) {
                    id = R.id.refreshView;
                    GachaSwipeRefreshLayout gachaSwipeRefreshLayout = (GachaSwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshView);
                    if (gachaSwipeRefreshLayout != null) {
                        id = R.id.swapDetailList;
                        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.swapDetailList);
                        if (recyclerView != null) {
                            id = R.id.swapTip;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.swapTip);
                            if (textView2 != null) {
                                return new ActivitySwapDetailBinding((ConstraintLayout) view, imageView, bind, textView, gachaSwipeRefreshLayout, recyclerView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // id was updated just before the lookup that failed. If detailSwitch is found but
        // empty_view is not, the message names empty_view and nothing after it is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // Returns the root that was handed to bind.
        return this.rootView;
    }

    private ActivitySwapDetailBinding(ConstraintLayout constraintLayout, ImageView imageView, EmptyViewBinding emptyViewBinding, TextView textView, GachaSwipeRefreshLayout gachaSwipeRefreshLayout, RecyclerView recyclerView, TextView textView2) {
        this.rootView = constraintLayout;
        this.detailSwitch = imageView;
        this.emptyView = emptyViewBinding;
        this.pushPeople = textView;
        this.refreshView = gachaSwipeRefreshLayout;
        this.swapDetailList = recyclerView;
        this.swapTip = textView2;
    }
}
