/*
 * Binds the menu_badge layout, a LinearLayout root holding one text view. The inflate overloads
 * build the tree, and bind finds the text by the tv_badge id. It returns the binding or throws
 * NullPointerException with that id's name.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MenuBadgeBinding implements ViewBinding {
    /**
     * Typed as LinearLayout so getRoot returns it without a cast; bind casts the passed view and
     * throws ClassCastException for any other root type.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvBadge;

    private MenuBadgeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBadge) {
        this.rootView = rootView;
        this.tvBadge = tvBadge;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuBadgeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false limits parent to layout params; the addView below attaches, and it needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.menu_badge, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MenuBadgeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // There is only one lookup, so reaching the error code means tv_badge was not found under
        // the root.
        missingId: {
            id = R.id.tv_badge;
            TextView tvBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvBadge == null) {
                break missingId;
            }

            return new MenuBadgeBinding((LinearLayout) rootView, tvBadge);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
