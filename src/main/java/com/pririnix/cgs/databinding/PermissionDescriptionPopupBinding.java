/*
 * Binds the permission_description_popup layout, a FrameLayout root with one message text view.
 * The inflate overloads build the tree and hand it to bind. bind finds the text by its id and
 * returns the binding, or throws NullPointerException naming that id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PermissionDescriptionPopupBinding implements ViewBinding {
    /**
     * Typed as FrameLayout, so getRoot needs no cast; bind casts the passed view and throws
     * ClassCastException if the root has another type.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvPermissionDescriptionMessage;

    private PermissionDescriptionPopupBinding(@NonNull FrameLayout rootView,
            @NonNull TextView tvPermissionDescriptionMessage) {
        this.rootView = rootView;
        this.tvPermissionDescriptionMessage = tvPermissionDescriptionMessage;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps parent to layout params only; the addView below does the attaching and
        // throws NullPointerException on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.permission_description_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PermissionDescriptionPopupBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // With a single lookup, breaking out of the block can only mean
        // tv_permission_description_message was not found under the root.
        missingId: {
            id = R.id.tv_permission_description_message;
            TextView tvPermissionDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvPermissionDescriptionMessage == null) {
                break missingId;
            }

            return new PermissionDescriptionPopupBinding((FrameLayout) rootView,
                    tvPermissionDescriptionMessage);
        }
        // Converts the id into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
