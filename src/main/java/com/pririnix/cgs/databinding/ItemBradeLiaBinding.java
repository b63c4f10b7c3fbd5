/*
 * Wraps one inflated item_flea_market layout, resolving its required child views once so callers
 * read them as fields. Either inflate overload builds the view tree and passes it to bind. bind
 * checks each required id in turn and throws with the first absent id's resource name. The root
 * ConstraintLayout is reachable both through getRoot and through the public cclContainer field.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pririnix.cgs.R;

import win.regin.common.RoundImageView;

public final class ItemBradeLiaBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, since bind passes the cast root for both, so a change made through
     * either reference affects the one view.
     */
    @NonNull
    public final ConstraintLayout cclContainer;

    @NonNull
    public final ConstraintLayout clEmptyItem;

    @NonNull
    public final CardView cvItem;

    @NonNull
    public final RoundImageView ivCover;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvTime;

    /**
     * Private, so instances come only from bind, which null-checks every argument before calling
     * it.
     */
    private ItemBradeLiaBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cclContainer,
            @NonNull ConstraintLayout clEmptyItem, @NonNull CardView cvItem, @NonNull RoundImageView ivCover,
            @NonNull TextView tvProductName, @NonNull TextView tvProductPrice, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.cclContainer = cclContainer;
        this.clEmptyItem = clEmptyItem;
        this.cvItem = cvItem;
        this.ivCover = ivCover;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBradeLiaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBradeLiaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with false still lets parent supply layout params while returning the item's
        // own root. Passing true would make inflate return parent itself, and bind would then
        // search the wrong view.
        View root = inflater.inflate(R.layout.item_flea_market, parent, false);
        // A true flag with a null parent reaches parent.addView and throws NullPointerException,
        // so callers that attach must pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBradeLiaBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            // The root is taken by a direct cast, not a lookup. A layout whose root isn't a
            // ConstraintLayout fails here with ClassCastException before any id is checked.
            ConstraintLayout cclContainer = (ConstraintLayout) rootView;

            id = R.id.clEmptyItem;
            // findChildViewById returns its result as the declared variable type. A view with this
            // id but of another class throws ClassCastException at the assignment instead of
            // breaking out.
            ConstraintLayout clEmptyItem = ViewBindings.findChildViewById(rootView, id);
            if (clEmptyItem == null) {
                break missingId;
            }

            id = R.id.cvItem;
            CardView cvItem = ViewBindings.findChildViewById(rootView, id);
            if (cvItem == null) {
                break missingId;
            }

            id = R.id.iv_cover;
            RoundImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new ItemBradeLiaBinding(cclContainer, cclContainer, clEmptyItem, cvItem, ivCover,
                    tvProductName, tvProductPrice, tvTime);
        }
        // id still holds the last id assigned, the one whose lookup returned null. For example, if
        // cvItem is absent, the message names cvItem, and tv_time and the later ids are never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
