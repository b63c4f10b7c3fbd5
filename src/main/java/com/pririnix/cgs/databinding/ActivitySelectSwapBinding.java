/*
 * Wraps the select-swap screen's layout. inflate turns the layout into views and hands the root to
 * bind. bind looks up four required children by ID and stores them, with the ConstraintLayout
 * root, in final fields that callers read directly.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;

public final class ActivitySelectSwapBinding implements ViewBinding {
    public final RoundCircleWithBorderImageView imgSelect;
    public final RecyclerView swapList;
    public final OqsCommonButtonRoundView swapOkBtn;
    public final TextView title;
    private final ConstraintLayout rootView;

    public static ActivitySelectSwapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The view is inflated without being attached, so a given parent only supplies layout
     * parameters. It is added to the parent afterwards, and only when attachToParent is true. A
     * null parent with true fails with a NullPointerException at addView.
     */
    public static ActivitySelectSwapBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_select_swap, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivitySelectSwapBinding(ConstraintLayout rootView, RoundCircleWithBorderImageView imgSelect,
                                      RecyclerView swapList, OqsCommonButtonRoundView swapOkBtn, TextView title) {
        this.rootView = rootView;
        this.imgSelect = imgSelect;
        this.swapList = swapList;
        this.swapOkBtn = swapOkBtn;
        this.title = title;
    }

    /**
     * Checks imgSelect, swapList, swapOkBtn and title in that order and stops at the first one
     * missing. viewId always holds the ID just tried, so if swapOkBtn is absent the exception
     * message names swapOkBtn.
     */
    public static ActivitySelectSwapBinding bind(View view) {
        int viewId = R.id.imgSelect;
        RoundCircleWithBorderImageView imgSelect = ViewBindings.findChildViewById(view, viewId);
        if (imgSelect != null) {
            viewId = R.id.swapList;
            RecyclerView swapList = ViewBindings.findChildViewById(view, viewId);
            if (swapList != null) {
                viewId = R.id.swapOkBtn;
                OqsCommonButtonRoundView swapOkBtn = ViewBindings.findChildViewById(view, viewId);
                if (swapOkBtn != null) {
                    viewId = R.id.title;
                    TextView title = ViewBindings.findChildViewById(view, viewId);
                    if (title != null) {
                        // The cast requires the layout root to be a ConstraintLayout; any other
                        // root type throws ClassCastException here.
                        return new ActivitySelectSwapBinding((ConstraintLayout) view, imgSelect, swapList, swapOkBtn, title);
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
