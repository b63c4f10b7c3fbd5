/*
 * Binds the pop_bottom_action layout: a ConstraintLayout root, an inner SleConstraintLayout
 * content area and a RecyclerView. The inflate overloads build the tree and hand it to bind. bind
 * finds the two children by id in order and reuses the root as popActionRoot. It returns the
 * binding or throws NullPointerException for the first absent id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.freddy.silhouette.widget.layout.SleConstraintLayout;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopBottomActionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by the actionContent id beneath the root, so it is a separate layout from the root.
     */
    @NonNull
    public final SleConstraintLayout actionContent;

    @NonNull
    public final RecyclerView actionRecycle;

    /**
     * The same object as rootView; bind fills it from the root instead of from an id lookup.
     */
    @NonNull
    public final ConstraintLayout popActionRoot;

    private PopBottomActionBinding(@NonNull ConstraintLayout rootView,
            @NonNull SleConstraintLayout actionContent, @NonNull RecyclerView actionRecycle,
            @NonNull ConstraintLayout popActionRoot) {
        this.rootView = rootView;
        this.actionContent = actionContent;
        this.actionRecycle = actionRecycle;
        this.popActionRoot = popActionRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopBottomActionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopBottomActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false limits parent to supplying layout params; attaching is the addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.pop_bottom_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopBottomActionBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a null result breaks out with that id held; if
        // actionContent is missing, actionRecycle is never searched and the message names
        // actionContent.
        missingId: {
            id = R.id.actionContent;
            SleConstraintLayout actionContent = ViewBindings.findChildViewById(rootView, id);
            if (actionContent == null) {
                break missingId;
            }

            id = R.id.actionRecycle;
            RecyclerView actionRecycle = ViewBindings.findChildViewById(rootView, id);
            if (actionRecycle == null) {
                break missingId;
            }

            // Taken from the root instead of a lookup, so it needs no id check; the cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            ConstraintLayout popActionRoot = (ConstraintLayout) rootView;

            return new PopBottomActionBinding((ConstraintLayout) rootView, actionContent, actionRecycle,
                    popActionRoot);
        }
        // Resolves the failing id into its resource name so the exception shows which view was
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
