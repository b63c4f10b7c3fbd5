/*
 * Binds the record detail row: a ConstraintLayout root with a count text view and a detail image.
 * inflate creates the view and passes it to bind, which resolves both children by id before
 * building the holder. Once construction succeeds, no field is null.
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

public final class ItemConflateRecordDetailListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView countTv;

    public final ImageView imgDetails;

    /**
     * Passes a null parent; because attach is false, that null is never dereferenced.
     */
    public static ItemConflateRecordDetailListBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
	public View getRoot() {
        return getRootView();
    }

    public static ItemConflateRecordDetailListBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // Attach stays false in the inflater call so the returned view is the row root; attaching
        // is done with addView instead.
        final View view = inflater.inflate(R.layout.item_conflate_record_detail_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ItemConflateRecordDetailListBinding( ConstraintLayout rootView,  TextView countTv,
     ImageView imgDetails) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.imgDetails = imgDetails;
    }

    public static ItemConflateRecordDetailListBinding bind(View view) {
        int id;
        missingId: {
            // If countTv is absent, the break leaves id at this value and the exception names
            // countTv, even when img_details is missing too.
            id = R.id.countTv;
            TextView countTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (countTv == null) {
                break missingId;
            }

            // The lookup uses the resource id img_details; the field name plays no part in finding
            // the view.
            id = R.id.img_details;
            ImageView imgDetails = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgDetails == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout here, so a root of another type fails with
            // ClassCastException.
            return new ItemConflateRecordDetailListBinding((ConstraintLayout) view, countTv, imgDetails);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
