/*
 * Binds the item_dialog_machine_buy_product layout: a ConstraintLayout root containing an inner
 * ConstraintLayout, a rounded image and a name text view. inflate creates the view and forwards it
 * to bind. bind resolves the three children by id and builds the holder only if all exist;
 * otherwise it throws, naming the first missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemDialogMachineBuyProductBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout clContainer;

    public final RoundImageView ivImage;

    public final TextView tvName;

    public static ItemDialogMachineBuyProductBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
	public View getRoot() {
        return getRootView();
    }

    public static ItemDialogMachineBuyProductBinding inflate( LayoutInflater inflater,
             ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call. Attaching by hand keeps the returned view the
        // row root that bind expects.
        final View view = inflater.inflate(R.layout.item_dialog_machine_buy_product, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ItemDialogMachineBuyProductBinding( ConstraintLayout rootView,
             ConstraintLayout clContainer,  RoundImageView ivImage,  TextView tvName) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivImage = ivImage;
        this.tvName = tvName;
    }

    public static ItemDialogMachineBuyProductBinding bind(View view) {
        int id;
        // The label lets each null lookup jump to the error path with id still holding the failed
        // resource.
        missingId: {
            id = R.id.cl_container;
            // clContainer is looked up by cl_container among the root's children, so unlike the
            // coupon item it is a separate view from rootView.
            ConstraintLayout clContainer = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (clContainer == null) {
                break missingId;
            }

            id = R.id.iv_image;
            RoundImageView ivImage = (RoundImageView) ViewBindings.findChildViewById(view, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvName == null) {
                break missingId;
            }

            // All three lookups succeeded, so the holder gets non-null views and the root cast to
            // ConstraintLayout.
            return new ItemDialogMachineBuyProductBinding((ConstraintLayout) view, clContainer,
                    ivImage, tvName);
        }
        // Builds the message from the resource name, for example ending in id/tv_name when that
        // view is missing.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
