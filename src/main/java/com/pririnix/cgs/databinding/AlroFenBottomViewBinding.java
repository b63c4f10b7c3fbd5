/*
 * Wraps the oqi_detail_bottom_view layout so callers get typed references to its divider view,
 * tips text, inner constraint layout and four image views without repeated lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind resolves each child by id in a fixed
 * order and either returns a fully populated instance or throws. bind can also be called directly
 * on a tree that was inflated elsewhere from the same layout.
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

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AlroFenBottomViewBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the passed view to ConstraintLayout,
     * so a root of another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View allTipsLine;

    @NonNull
    public final TextView alltipsText;

    /**
     * Found under the root by its con_root_view id, so it is a child layout and not the root
     * object itself.
     */
    @NonNull
    public final ConstraintLayout conRootView;

    @NonNull
    public final ImageView ivBuyAll;

    @NonNull
    public final ImageView ivBuyFive;

    @NonNull
    public final ImageView ivBuyOne;

    @NonNull
    public final ImageView ivBuyTen;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private AlroFenBottomViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull View allTipsLine, @NonNull TextView alltipsText,
            @NonNull ConstraintLayout conRootView, @NonNull ImageView ivBuyAll,
            @NonNull ImageView ivBuyFive, @NonNull ImageView ivBuyOne, @NonNull ImageView ivBuyTen) {
        this.rootView = rootView;
        this.allTipsLine = allTipsLine;
        this.alltipsText = alltipsText;
        this.conRootView = conRootView;
        this.ivBuyAll = ivBuyAll;
        this.ivBuyFive = ivBuyFive;
        this.ivBuyOne = ivBuyOne;
        this.ivBuyTen = ivBuyTen;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AlroFenBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container, and the caller
        // must add getRoot to a view hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlroFenBottomViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so that parent only supplies layout params; attaching happens through
        // addView below, and a null parent with attachToParent true throws NullPointerException
        // there.
        View root = inflater.inflate(R.layout.oqi_detail_bottom_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlroFenBottomViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores its id in id before searching, so the first null lookup breaks out with
        // that id still set, and the lookups after it are skipped; if alltipsText is absent, id
        // holds R.id.alltipsText and the message names it.
        missingId: {
            id = R.id.allTipsLine;
            View allTipsLine = ViewBindings.findChildViewById(rootView, id);
            if (allTipsLine == null) {
                break missingId;
            }

            id = R.id.alltipsText;
            TextView alltipsText = ViewBindings.findChildViewById(rootView, id);
            if (alltipsText == null) {
                break missingId;
            }

            id = R.id.con_root_view;
            ConstraintLayout conRootView = ViewBindings.findChildViewById(rootView, id);
            if (conRootView == null) {
                break missingId;
            }

            id = R.id.iv_buy_all;
            ImageView ivBuyAll = ViewBindings.findChildViewById(rootView, id);
            if (ivBuyAll == null) {
                break missingId;
            }

            id = R.id.iv_buy_five;
            ImageView ivBuyFive = ViewBindings.findChildViewById(rootView, id);
            if (ivBuyFive == null) {
                break missingId;
            }

            id = R.id.iv_buy_one;
            ImageView ivBuyOne = ViewBindings.findChildViewById(rootView, id);
            if (ivBuyOne == null) {
                break missingId;
            }

            id = R.id.iv_buy_ten;
            ImageView ivBuyTen = ViewBindings.findChildViewById(rootView, id);
            if (ivBuyTen == null) {
                break missingId;
            }

            return new AlroFenBottomViewBinding((ConstraintLayout) rootView, allTipsLine, alltipsText,
                    conRootView, ivBuyAll, ivBuyFive, ivBuyOne, ivBuyTen);
        }
        // Converts the numeric id held in id into its resource name so the exception text
        // identifies the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
