/*
 * Binds a coupon tip layout whose root is a single TextView, so there are no child lookups. bind
 * checks the view for null, casts it to TextView and stores it both as the root and as
 * tvCouponTip.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;

public final class ItemCouponTipBinding implements ViewBinding {
    private final TextView rootView;

    public final TextView tvCouponTip;

    public static ItemCouponTipBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
	public View getRoot() {
        return getRootView();
    }

    public static ItemCouponTipBinding inflate( LayoutInflater inflater,  ViewGroup parent,
            boolean attachToParent) {
        final View view = inflater.inflate(R.layout.item_coupon_tip, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public TextView getRootView() {
        return rootView;
    }

    private ItemCouponTipBinding( TextView rootView,  TextView tvCouponTip) {
        this.rootView = rootView;
        this.tvCouponTip = tvCouponTip;
    }

    public static ItemCouponTipBinding bind(View view) {
        // Only null is rejected here; a root that is not a TextView fails at the cast below with
        // ClassCastException.
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        TextView tvCouponTip = (TextView) view;
        // The same TextView fills both fields, so getRootView and tvCouponTip return one object.
        return new ItemCouponTipBinding(tvCouponTip, tvCouponTip);
    }
}
