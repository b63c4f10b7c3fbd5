/*
 * Builds typed access to the assist_box_layout layout. inflate creates the view tree and passes
 * its root to bind. bind looks up a RecyclerView and a TextView by ID, then casts the root to
 * ConstraintLayout for the private constructor. The first missing ID is reported in a
 * NullPointerException.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AssistBoxLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView boxRecy;

    @NonNull
    public final TextView title;

    private AssistBoxLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView boxRecy, @NonNull TextView title) {
        this.rootView = rootView;
        this.boxRecy = boxRecy;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AssistBoxLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AssistBoxLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only sets the root's LayoutParams because the third argument is false. The
        // root is added below when attachToParent is true, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.assist_box_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AssistBoxLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id holds each ID before its lookup, so a break leaves it naming the view not found.
            id = R.id.boxRecy;
            RecyclerView boxRecy = ViewBindings.findChildViewById(rootView, id);
            if (boxRecy == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when both lookups return views. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new AssistBoxLayoutBinding((ConstraintLayout) rootView, boxRecy, title);
        }
        // Example: with boxRecy absent, id still holds R.id.boxRecy. The message names it in the
        // form package:id/boxRecy, and title is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
