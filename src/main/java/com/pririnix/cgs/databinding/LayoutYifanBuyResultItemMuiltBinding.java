/*
 * Binds the layout_yifan_buy_result_item_muilt layout, whose only child reference is a
 * RecyclerView under a ConstraintLayout root. The inflate overloads create the tree, and bind
 * checks for the list by id. It returns the binding or throws NullPointerException naming that id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LayoutYifanBuyResultItemMuiltBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The list inside the item; bind throws if the tree has no view with the muiltRecy id under
     * the root.
     */
    @NonNull
    public final RecyclerView muiltRecy;

    private LayoutYifanBuyResultItemMuiltBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView muiltRecy) {
        this.rootView = rootView;
        this.muiltRecy = muiltRecy;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutYifanBuyResultItemMuiltBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutYifanBuyResultItemMuiltBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps parent to layout params only; attaching is done by the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_yifan_buy_result_item_muilt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutYifanBuyResultItemMuiltBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, a break here can only carry R.id.muiltRecy to the error code after
        // the block.
        missingId: {
            id = R.id.muiltRecy;
            RecyclerView muiltRecy = ViewBindings.findChildViewById(rootView, id);
            if (muiltRecy == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LayoutYifanBuyResultItemMuiltBinding((ConstraintLayout) rootView, muiltRecy);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
