/*
 * Holds typed references into the record list row: a ConstraintLayout root with a thumbnail, a
 * nested RecyclerView, a divider view, three text views and a styled count button. A view arrives
 * either from inflate, which inflates the item layout and forwards it, or directly through bind,
 * which resolves seven children by id in a fixed order. Construction happens only after every
 * lookup succeeds, so all public fields are non-null and stay tied to that one root. Nothing here
 * sets an adapter or layout manager on the nested RecyclerView.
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


import win.regin.common.RoundImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ItemConflateRecordListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView countTv;

    public final RoundImageView imgContent;

    public final RecyclerView imgList;

    public final View line;

    public final TextView nameTv;

    public final SleTextButton productCount;

    public final TextView timeTv;

    /**
     * Returns a binding whose root has no parent; the null parent is never used because attach is
     * false.
     */
    public static ItemConflateRecordListBinding inflate( LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
	public View getRoot() {
        return getRootView();
    }

    public static ItemConflateRecordListBinding inflate( LayoutInflater inflater,  ViewGroup parent, boolean attachToParent) {
        // Attaching later with addView keeps the returned view the row root. With attach true, the
        // inflater would return the parent, and bind would search the wrong tree.
        final View view = inflater.inflate(R.layout.item_conflate_record_list, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public ConstraintLayout getRootView() {
        return rootView;
    }

    private ItemConflateRecordListBinding( ConstraintLayout rootView,  TextView countTv,
     RoundImageView imgContent,  RecyclerView imgList,  View line,  TextView nameTv,
     SleTextButton productCount,  TextView timeTv) {
        this.rootView = rootView;
        this.countTv = countTv;
        this.imgContent = imgContent;
        this.imgList = imgList;
        this.line = line;
        this.nameTv = nameTv;
        this.productCount = productCount;
        this.timeTv = timeTv;
    }

    public static ItemConflateRecordListBinding bind(View view) {
        int id;
        // Each missing child breaks out of this labeled block. Code after the block runs only on
        // failure, since success returns from inside it.
        missingId: {
            id = R.id.countTv;
            TextView countTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (countTv == null) {
                break missingId;
            }

            id = R.id.imgContent;
            RoundImageView imgContent = (RoundImageView) ViewBindings.findChildViewById(view, id);
            if (imgContent == null) {
                break missingId;
            }

            id = R.id.imgList;
            RecyclerView imgList = (RecyclerView) ViewBindings.findChildViewById(view, id);
            if (imgList == null) {
                break missingId;
            }

            id = R.id.line;
            // line is kept as a plain View, so no cast is done and any view type with this id is
            // accepted.
            View line = ViewBindings.findChildViewById(view, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.nameTv;
            TextView nameTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.productCount;
            // The view with id productCount must be an SleTextButton. Any other type fails with
            // ClassCastException instead of the missing-view error.
            SleTextButton productCount = (SleTextButton) ViewBindings.findChildViewById(view, id);
            if (productCount == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = (TextView) ViewBindings.findChildViewById(view, id);
            if (timeTv == null) {
                break missingId;
            }

            // The same root object becomes rootView, cast to ConstraintLayout.
            return new ItemConflateRecordListBinding((ConstraintLayout) view, countTv, imgContent, imgList, line, nameTv, productCount, timeTv);
        }
        // With seven lookups, id here is the first one that came back null. For example, a layout
        // lacking only timeTv reports timeTv.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
