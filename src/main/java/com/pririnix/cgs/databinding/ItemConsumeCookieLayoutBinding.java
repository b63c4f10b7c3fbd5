/*
 * Gives typed access to the cookie consumption row: a ConstraintLayout root with a point icon,
 * three text views for points, text and time, and a plain view named view2. inflate builds the
 * view from the item layout and hands it to bind. bind looks up the five children by id and either
 * returns a fully filled holder or throws, naming the first absent one. getRoot exposes the root
 * as a View for the ViewBinding interface, and getRootView returns it as its concrete
 * ConstraintLayout type.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConsumeCookieLayoutBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ImageView ivPoint;

    public final TextView tvPoints;

    public final TextView tvText;

    public final TextView tvTime;

    public final View view2;

    /**
     * Returns a binding whose root is not attached to any parent.
     */
    public static ItemConsumeCookieLayoutBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
	public View getRoot() {
        return getRootView();
    }

    public static ItemConsumeCookieLayoutBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // parent may be null only when attachToParent is false; otherwise addView below throws.
        final View view = inflater.inflate(R.layout.item_consume_cookie_layout, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ItemConsumeCookieLayoutBinding( ConstraintLayout rootView,  ImageView ivPoint,
     TextView tvPoints,  TextView tvText,  TextView tvTime,  View view2) {
        this.rootView = rootView;
        this.ivPoint = ivPoint;
        this.tvPoints = tvPoints;
        this.tvText = tvText;
        this.tvTime = tvTime;
        this.view2 = view2;
    }

    public static ItemConsumeCookieLayoutBinding bind(View view) {
        int id;
        missingId: {
            // The order of lookups decides which id is reported when several are missing; ivPoint
            // is checked first.
            id = R.id.ivPoint;
            ImageView ivPoint = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ivPoint == null) {
                break missingId;
            }

            id = R.id.tv_points;
            TextView tvPoints = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvPoints == null) {
                break missingId;
            }

            id = R.id.tv_text;
            TextView tvText = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvText == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.view2;
            // view2 stays an untyped View, so only its presence is checked.
            View view2 = ViewBindings.findChildViewById(view, id);
            if (view2 == null) {
                break missingId;
            }

            // All five children were found, so every public field holds a non-null view.
            return new ItemConsumeCookieLayoutBinding((ConstraintLayout) view, ivPoint, tvPoints, tvText, tvTime, view2);
        }
        // Reached only after a break. The NullPointerException carries the resource name, not the
        // raw integer id.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
