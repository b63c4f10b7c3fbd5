/*
 * Maps the activity_purchase layout onto typed references: twelve named child views plus the
 * ConstraintLayout at its root. Control flows one way: either inflate overload hands its new tree
 * to bind, or a caller passes a tree it already holds straight to bind. bind resolves every id in
 * a fixed order and builds the object only when none is missing. The first absent view ends
 * binding with a NullPointerException that names its resource, and after construction the
 * references never change.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import com.pririnix.cgs.widget.BalanceView;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private, so every field of any
 * instance holds a view that was found.
 */
public final class ActivityPurchaseBinding implements ViewBinding {
    /**
     * The same object that was passed to bind, cast to ConstraintLayout; getRoot hands out this
     * view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The public fields are final and set once by the constructor. bind null-checks each one
     * before construction, so callers can use them without checks of their own.
     */
    @NonNull
    public final OqsCommonButtonRoundView buyBtn;
    @NonNull
    public final SleConstraintLayout buyLayout;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final ImageView imgGuCang;
    @NonNull
    public final ImageView imgKefu;
    @NonNull
    public final ImageView imgShare;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final BalanceView purchaseBalance;
    @NonNull
    public final RecyclerView purchaseRecycle;
    @NonNull
    public final GachaSwipeRefreshLayout purchaseRefresh;
    @NonNull
    public final ConstraintLayout purchaseTopLayout;
    @NonNull
    public final TextView tv1;

    /**
     * Only stores its arguments; all lookup and checking happens in bind before this runs.
     */
    private ActivityPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull OqsCommonButtonRoundView buyBtn,
                                    @NonNull SleConstraintLayout buyLayout, @NonNull ImageView imgBack,
                                    @NonNull ImageView imgGuCang, @NonNull ImageView imgKefu,
                                    @NonNull ImageView imgShare, @NonNull TextView priceTv,
                                    @NonNull BalanceView purchaseBalance, @NonNull RecyclerView purchaseRecycle,
                                    @NonNull GachaSwipeRefreshLayout purchaseRefresh,
                                    @NonNull ConstraintLayout purchaseTopLayout, @NonNull TextView tv1) {
        this.rootView = rootView;
        this.buyBtn = buyBtn;
        this.buyLayout = buyLayout;
        this.imgBack = imgBack;
        this.imgGuCang = imgGuCang;
        this.imgKefu = imgKefu;
        this.imgShare = imgShare;
        this.priceTv = priceTv;
        this.purchaseBalance = purchaseBalance;
        this.purchaseRecycle = purchaseRecycle;
        this.purchaseRefresh = purchaseRefresh;
        this.purchaseTopLayout = purchaseTopLayout;
        this.tv1 = tv1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent with attachToParent false, so the tree is built with no parent to
        // supply the root's layout params, and the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPurchaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // The inflater is always told not to attach, so a non-null parent only supplies layout
        // params for the root; any attaching is done by the addView step below.
        View root = inflater.inflate(R.layout.activity_purchase, parent, false);
        // A true attachToParent needs a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPurchaseBinding bind(@NonNull View rootView) {
        // Any missing child view breaks out with its id for the error below.
        int id;
        // id is updated before each lookup, so after a break it holds the id that was just found
        // missing. Lookups run in field order: if imgBack and tv1 were both absent, the break
        // would happen at imgBack and the message would name it.
        missingId: {
            id = R.id.buyBtn;
            // findChildViewById is generic, so its result is cast to the declared type. A view of
            // another class under this id throws ClassCastException at this assignment instead of
            // taking the break.
            OqsCommonButtonRoundView buyBtn = ViewBindings.findChildViewById(rootView, id);
            if (buyBtn == null) {
                break missingId;
            }

            id = R.id.buyLayout;
            SleConstraintLayout buyLayout = ViewBindings.findChildViewById(rootView, id);
            if (buyLayout == null) {
                break missingId;
            }

            id = R.id.imgBack;
            ImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgGuCang;
            ImageView imgGuCang = ViewBindings.findChildViewById(rootView, id);
            if (imgGuCang == null) {
                break missingId;
            }

            id = R.id.imgKefu;
            ImageView imgKefu = ViewBindings.findChildViewById(rootView, id);
            if (imgKefu == null) {
                break missingId;
            }

            id = R.id.imgShare;
            ImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.priceTv;
            TextView priceTv = ViewBindings.findChildViewById(rootView, id);
            if (priceTv == null) {
                break missingId;
            }

            id = R.id.purchaseBalance;
            BalanceView purchaseBalance = ViewBindings.findChildViewById(rootView, id);
            if (purchaseBalance == null) {
                break missingId;
            }

            id = R.id.purchaseRecycle;
            RecyclerView purchaseRecycle = ViewBindings.findChildViewById(rootView, id);
            if (purchaseRecycle == null) {
                break missingId;
            }

            id = R.id.purchaseRefresh;
            GachaSwipeRefreshLayout purchaseRefresh = ViewBindings.findChildViewById(rootView, id);
            if (purchaseRefresh == null) {
                break missingId;
            }

            id = R.id.purchaseTopLayout;
            ConstraintLayout purchaseTopLayout = ViewBindings.findChildViewById(rootView, id);
            if (purchaseTopLayout == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = ViewBindings.findChildViewById(rootView, id);
            if (tv1 == null) {
                break missingId;
            }

            // Reached only when all twelve lookups succeeded. The cast requires the root passed to
            // bind to be a ConstraintLayout and throws ClassCastException otherwise.
            return new ActivityPurchaseBinding((ConstraintLayout) rootView, buyBtn, buyLayout, imgBack, imgGuCang,
                    imgKefu, imgShare, priceTv, purchaseBalance, purchaseRecycle, purchaseRefresh, purchaseTopLayout,
                    tv1);
        }
        // Reached only through a break; getResourceName turns the numeric id into its full
        // resource name, so the message says which view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
