/*
 * Builds typed access to the activity_welfare_list layout. inflate creates the view tree and
 * passes its root to bind. bind first casts the root to ConstraintLayout, then looks up three
 * child views by ID and hands them to the private constructor. If a lookup finds nothing, bind
 * throws a NullPointerException naming the first missing ID.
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
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.GachaYiFanRefreshView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWelfareListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself, the same object getRoot() returns.
     */
    @NonNull
    public final ConstraintLayout fHomeRoot;

    @NonNull
    public final GachaYiFanRefreshView ivRefresh;

    @NonNull
    public final GachaSwipeRefreshLayout refreshView;

    @NonNull
    public final RecyclerView rvEnergyData;

    private ActivityWelfareListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout fHomeRoot, @NonNull GachaYiFanRefreshView ivRefresh,
            @NonNull GachaSwipeRefreshLayout refreshView,
            @NonNull RecyclerView rvEnergyData) {
        this.rootView = rootView;
        this.fHomeRoot = fHomeRoot;
        this.ivRefresh = ivRefresh;
        this.refreshView = refreshView;
        this.rvEnergyData = rvEnergyData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWelfareListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelfareListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies the root's LayoutParams here; it is added to the parent in the
        // next step, and only when attachToParent is true. A null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_welfare_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelfareListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Cast before any lookup, so a root of another type fails with ClassCastException
            // before any ID is checked.
            ConstraintLayout fHomeRoot = (ConstraintLayout) rootView;

            // id is set ahead of each lookup so it names the failing view after a break.
            id = R.id.ivRefresh;
            GachaYiFanRefreshView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.refreshView;
            GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.rvEnergyData;
            RecyclerView rvEnergyData = ViewBindings.findChildViewById(rootView, id);
            if (rvEnergyData == null) {
                break missingId;
            }

            return new ActivityWelfareListBinding((ConstraintLayout) rootView, fHomeRoot, ivRefresh,
                    refreshView, rvEnergyData);
        }
        // Example: if ivRefresh is found but refreshView is not, id holds R.id.refreshView.
        // getResourceName then turns it into a name of the form package:id/refreshView for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
