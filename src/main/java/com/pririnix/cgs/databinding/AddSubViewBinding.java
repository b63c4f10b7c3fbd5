/*
 * Builds typed access to the add_sub_view layout. inflate creates the view tree and passes its
 * root to bind. bind looks up three child views by ID and, if all are found, casts the root to
 * ConstraintLayout and builds the binding. The first missing ID is reported in a
 * NullPointerException.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AddSubViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvAdd;

    /**
     * Declared as EditText, so the view with R.id.tv_count must be an EditText or subclass, or
     * bind throws ClassCastException.
     */
    @NonNull
    public final EditText tvCount;

    @NonNull
    public final TextView tvSub;

    private AddSubViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvAdd,
            @NonNull EditText tvCount, @NonNull TextView tvSub) {
        this.rootView = rootView;
        this.tvAdd = tvAdd;
        this.tvCount = tvCount;
        this.tvSub = tvSub;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AddSubViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddSubViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only provides LayoutParams for the root; attaching is done separately and
        // only when attachToParent is true, which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.add_sub_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddSubViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Stored before the lookup so a break leaves id naming the missing view.
            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_count;
            EditText tvCount = ViewBindings.findChildViewById(rootView, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.tv_sub;
            TextView tvSub = ViewBindings.findChildViewById(rootView, id);
            if (tvSub == null) {
                break missingId;
            }

            // The root is cast only after all three lookups succeed. A root that is not a
            // ConstraintLayout then throws ClassCastException.
            return new AddSubViewBinding((ConstraintLayout) rootView, tvAdd, tvCount, tvSub);
        }
        // Example: with tv_add found and tv_count absent, id holds R.id.tv_count and the message
        // names it in the form package:id/tv_count.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
