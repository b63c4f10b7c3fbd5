/*
 * Builds typed access to the app_bottom_menu_layout layout. inflate creates the view tree and
 * passes its root to bind. bind looks up a RecyclerView and an ImageView by ID and casts the root
 * to ConstraintLayout when both are found. A missing ID ends bind with a NullPointerException
 * naming it, so a returned binding holds only found views.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AppBottomMenuLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView bottomMenuRecy;

    @NonNull
    public final ImageView menuBg;

    private AppBottomMenuLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView bottomMenuRecy, @NonNull ImageView menuBg) {
        this.rootView = rootView;
        this.bottomMenuRecy = bottomMenuRecy;
        this.menuBg = menuBg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AppBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AppBottomMenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the third argument is false, the parent only supplies the root's LayoutParams.
        // Attaching happens below when attachToParent is true, and a null parent then throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.app_bottom_menu_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AppBottomMenuLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is set before each of the two lookups, so after a break it names whichever one
            // returned null first.
            id = R.id.bottomMenuRecy;
            RecyclerView bottomMenuRecy = ViewBindings.findChildViewById(rootView, id);
            if (bottomMenuRecy == null) {
                break missingId;
            }

            id = R.id.menuBg;
            ImageView menuBg = ViewBindings.findChildViewById(rootView, id);
            if (menuBg == null) {
                break missingId;
            }

            // The root cast runs only after both lookups succeed. A root of another type then
            // throws ClassCastException.
            return new AppBottomMenuLayoutBinding((ConstraintLayout) rootView, bottomMenuRecy,
                    menuBg);
        }
        // Example: if bottomMenuRecy is found but menuBg is not, id holds R.id.menuBg. The message
        // ends with a name of the form package:id/menuBg.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
