/*
 * Holds typed references into the prize item layout: a ConstraintLayout root with a card, a
 * bordered round image and two text views. Callers either use inflate, which inflates the layout
 * and hands the new view to bind, or call bind directly on an existing view. bind looks up each
 * child by id and throws if any is absent, so a constructed instance has every field non-null.
 * getRoot and getRootView both return that same root.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import com.pririnix.cgs.widget.RoundCircleWithBorderImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemCommonPrizeBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final CardView content;

    public final TextView prizeDesc;

    public final RoundCircleWithBorderImageView prizeImg;

    public final TextView prizeName;

    /**
     * Passes a null parent with attach off, so the returned root has no parent and no parent
     * layout params.
     */
    public static ItemCommonPrizeBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
	public View getRoot() {
        return getRootView();
    }

    public static ItemCommonPrizeBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here. The parent only supplies layout params, and attaching
        // is done by hand below. With attach on, the inflater would return the parent, and bind
        // would search the wrong view.
        final View view = inflater.inflate(R.layout.item_common_prize, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ItemCommonPrizeBinding( ConstraintLayout rootView,  CardView content,  TextView prizeDesc,
     RoundCircleWithBorderImageView prizeImg,  TextView prizeName) {
        this.rootView = rootView;
        this.content = content;
        this.prizeDesc = prizeDesc;
        this.prizeImg = prizeImg;
        this.prizeName = prizeName;
    }

    public static ItemCommonPrizeBinding bind(View view) {
        int id;
        // id is set before every lookup, so after a break out of this labeled block it still names
        // the child that was missing. Lookups stop at the first absence.
        missingId: {
            id = R.id.content;
            CardView content = (CardView) ViewBindings.findChildViewById(view, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.prizeDesc;
            TextView prizeDesc = (TextView) ViewBindings.findChildViewById(view, id);
            if (prizeDesc == null) {
                break missingId;
            }

            id = R.id.prizeImg;
            RoundCircleWithBorderImageView prizeImg = (RoundCircleWithBorderImageView) ViewBindings.findChildViewById(view, id);
            if (prizeImg == null) {
                break missingId;
            }

            id = R.id.prizeName;
            TextView prizeName = (TextView) ViewBindings.findChildViewById(view, id);
            if (prizeName == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout or this cast throws ClassCastException.
            return new ItemCommonPrizeBinding((ConstraintLayout) view, content, prizeDesc, prizeImg, prizeName);
        }
        // getResourceName turns the failing id into its full name, for example
        // com.pririnix.cgs:id/prizeName, for the message.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
