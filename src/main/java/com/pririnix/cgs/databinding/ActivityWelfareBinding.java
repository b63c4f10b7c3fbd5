/*
 * Builds typed access to the activity_welfare layout. inflate creates the view tree and passes its
 * root to bind. bind searches below the root for fourteen views by ID in a fixed order, casts the
 * root itself to ConstraintLayout for fHomeRoot, and hands all fifteen views plus the root to the
 * private constructor. The first ID that is not found ends bind with a NullPointerException that
 * names it. A returned binding therefore never holds a null view field, and its fields are final,
 * so it keeps those view references for its whole life.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.BalanceView;
import com.pririnix.cgs.widget.FilterSortLayout;
import com.google.android.material.appbar.AppBarLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWelfareBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final BalanceView balanceView;

    /**
     * Declared as AppBarLayout, so whatever view carries R.id.behavior must be an AppBarLayout or
     * a subclass; otherwise the assignment in bind throws ClassCastException rather than the
     * missing-view NullPointerException.
     */
    @NonNull
    public final AppBarLayout behavior;

    @NonNull
    public final CoordinatorLayout coordinator;

    @NonNull
    public final CardView cvBalance;

    /**
     * The root view itself, not a lookup result: bind casts rootView once for this field and again
     * for rootView, so both name the same object.
     */
    @NonNull
    public final ConstraintLayout fHomeRoot;

    @NonNull
    public final FilterSortLayout fsl;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView ivExchangeBg;

    @NonNull
    public final ImageView ivWelfareTips;

    @NonNull
    public final ImageView luckDogImg;

    @NonNull
    public final GachaSwipeRefreshLayout refreshView;

    @NonNull
    public final TextView right;

    @NonNull
    public final RecyclerView rvConvertData;

    @NonNull
    public final RecyclerView rvEnergyData;

    /**
     * A ConstraintLayout found below the root by R.id.topLayout; it is a different view from
     * fHomeRoot and from getRoot().
     */
    @NonNull
    public final ConstraintLayout topLayout;

    /**
     * Private, so instances come only from bind, which guarantees every argument was found or cast
     * before it gets here.
     */
    private ActivityWelfareBinding(@NonNull ConstraintLayout rootView,
            @NonNull BalanceView balanceView, @NonNull AppBarLayout behavior,
            @NonNull CoordinatorLayout coordinator, @NonNull CardView cvBalance,
            @NonNull ConstraintLayout fHomeRoot, @NonNull FilterSortLayout fsl,
            @NonNull ImageView imgBack, @NonNull ImageView ivExchangeBg,
            @NonNull ImageView ivWelfareTips, @NonNull ImageView luckDogImg,
            @NonNull GachaSwipeRefreshLayout refreshView, @NonNull TextView right,
            @NonNull RecyclerView rvConvertData, @NonNull RecyclerView rvEnergyData,
            @NonNull ConstraintLayout topLayout) {
        this.rootView = rootView;
        this.balanceView = balanceView;
        this.behavior = behavior;
        this.coordinator = coordinator;
        this.cvBalance = cvBalance;
        this.fHomeRoot = fHomeRoot;
        this.fsl = fsl;
        this.imgBack = imgBack;
        this.ivExchangeBg = ivExchangeBg;
        this.ivWelfareTips = ivWelfareTips;
        this.luckDogImg = luckDogImg;
        this.refreshView = refreshView;
        this.right = right;
        this.rvConvertData = rvConvertData;
        this.rvEnergyData = rvEnergyData;
        this.topLayout = topLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflated root gets no LayoutParams from one; the caller has to attach
     * getRoot() itself.
     */
    @NonNull
    public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWelfareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build LayoutParams for the root, since the third
        // argument is false; attaching happens in the next step. With attachToParent true and a
        // null parent, parent.addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_welfare, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWelfareBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every null lookup breaks out of this labelled block to the throw below; only a run in
        // which all fourteen lookups succeed reaches the return.
        missingId: {
            // Set before the lookup so that, after a break, id names the view that was not found.
            id = R.id.balanceView;
            BalanceView balanceView = ViewBindings.findChildViewById(rootView, id);
            if (balanceView == null) {
                break missingId;
            }

            id = R.id.behavior;
            AppBarLayout behavior = ViewBindings.findChildViewById(rootView, id);
            if (behavior == null) {
                break missingId;
            }

            id = R.id.coordinator;
            CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
            if (coordinator == null) {
                break missingId;
            }

            id = R.id.cvBalance;
            CardView cvBalance = ViewBindings.findChildViewById(rootView, id);
            if (cvBalance == null) {
                break missingId;
            }

            // The cast sits between the cvBalance and fsl lookups. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException only after the first four
            // lookups succeed. A missing view among the first four is still reported as a
            // NullPointerException.
            ConstraintLayout fHomeRoot = (ConstraintLayout) rootView;

            id = R.id.fsl;
            FilterSortLayout fsl = ViewBindings.findChildViewById(rootView, id);
            if (fsl == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.ivExchangeBg;
            ImageView ivExchangeBg = ViewBindings.findChildViewById(rootView, id);
            if (ivExchangeBg == null) {
                break missingId;
            }

            id = R.id.ivWelfareTips;
            ImageView ivWelfareTips = ViewBindings.findChildViewById(rootView, id);
            if (ivWelfareTips == null) {
                break missingId;
            }

            id = R.id.luckDogImg;
            ImageView luckDogImg = ViewBindings.findChildViewById(rootView, id);
            if (luckDogImg == null) {
                break missingId;
            }

            // Typed as GachaSwipeRefreshLayout, so a view with R.id.refreshView of another class
            // fails with ClassCastException at this assignment.
            id = R.id.refreshView;
            GachaSwipeRefreshLayout refreshView = ViewBindings.findChildViewById(rootView, id);
            if (refreshView == null) {
                break missingId;
            }

            id = R.id.right;
            TextView right = ViewBindings.findChildViewById(rootView, id);
            if (right == null) {
                break missingId;
            }

            id = R.id.rvConvertData;
            RecyclerView rvConvertData = ViewBindings.findChildViewById(rootView, id);
            if (rvConvertData == null) {
                break missingId;
            }

            id = R.id.rvEnergyData;
            RecyclerView rvEnergyData = ViewBindings.findChildViewById(rootView, id);
            if (rvEnergyData == null) {
                break missingId;
            }

            id = R.id.topLayout;
            ConstraintLayout topLayout = ViewBindings.findChildViewById(rootView, id);
            if (topLayout == null) {
                break missingId;
            }

            // rootView is cast again for the private root field. It is the same object already
            // stored as fHomeRoot.
            return new ActivityWelfareBinding((ConstraintLayout) rootView, balanceView, behavior,
                    coordinator, cvBalance, fHomeRoot, fsl, imgBack, ivExchangeBg, ivWelfareTips,
                    luckDogImg, refreshView, right, rvConvertData, rvEnergyData, topLayout);
        }
        // Example: if balanceView through luckDogImg are found but refreshView is not, id holds
        // R.id.refreshView. The message then ends with a resource name of the form
        // package:id/refreshView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
