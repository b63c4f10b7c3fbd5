/*
 * Wraps the item_feedback_list_type layout and exposes three required descendants beside the root
 * ConstraintLayout, one of them a MineSettingItemView from the app's ui.mine package. inflate
 * passes the new tree to bind. bind checks content, feedBackTypeItem and middleBg in that order
 * and throws naming the first id it doesn't find.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import com.pririnix.cgs.ui.mine.MineSettingItemView;

public final class ItemFeedbackListTypeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A SleConstraintLayout found by id, separate from the root. The root is kept only in rootView
     * and returned by getRoot.
     */
    @NonNull
    public final SleConstraintLayout content;

    @NonNull
    public final MineSettingItemView feedBackTypeItem;

    @NonNull
    public final SleTextButton middleBg;

    private ItemFeedbackListTypeBinding(@NonNull ConstraintLayout rootView, @NonNull SleConstraintLayout content,
            @NonNull MineSettingItemView feedBackTypeItem, @NonNull SleTextButton middleBg) {
        this.rootView = rootView;
        this.content = content;
        this.feedBackTypeItem = feedBackTypeItem;
        this.middleBg = middleBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFeedbackListTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFeedbackListTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating unattached and adding afterwards keeps root as the item view, so bind searches
        // the right tree.
        View root = inflater.inflate(R.layout.item_feedback_list_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFeedbackListTypeBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block, leaving its id for the error below.
        int id;
        missingId: {
            // Lookup order fixes which id the error reports. With both content and middleBg
            // absent, the message names content only.
            id = R.id.content;
            SleConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.feedBackTypeItem;
            MineSettingItemView feedBackTypeItem = ViewBindings.findChildViewById(rootView, id);
            if (feedBackTypeItem == null) {
                break missingId;
            }

            id = R.id.middleBg;
            SleTextButton middleBg = ViewBindings.findChildViewById(rootView, id);
            if (middleBg == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed, so a missing child is
            // reported before a non-ConstraintLayout root would cause ClassCastException.
            return new ItemFeedbackListTypeBinding((ConstraintLayout) rootView, content, feedBackTypeItem, middleBg);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
