/*
 * Builds typed access to the anim_cgj_layout layout. inflate creates the view tree and passes its
 * root to bind. bind casts the root to ConstraintLayout for clRoot, looks up the single
 * LottieAnimationView by ID and passes both to the private constructor. A missing gachaAnimView
 * ends bind with a NullPointerException naming its ID.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AnimCgjLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The root view itself; bind uses the same cast object for this field and for rootView.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final LottieAnimationView gachaAnimView;

    private AnimCgjLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull LottieAnimationView gachaAnimView) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.gachaAnimView = gachaAnimView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnimCgjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AnimCgjLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only shapes LayoutParams here; the root is added afterwards, and only when
        // attachToParent is true, which fails with NullPointerException on a null parent.
        View root = inflater.inflate(R.layout.anim_cgj_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AnimCgjLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        // The root cast happens before this block, so a non-ConstraintLayout root throws
        // ClassCastException before the lookup runs.
        int id;
        missingId: {
            // This one lookup is the only path to the break, so after a break id always holds
            // R.id.gachaAnimView.
            id = R.id.gachaAnimView;
            LottieAnimationView gachaAnimView = ViewBindings.findChildViewById(rootView, id);
            if (gachaAnimView == null) {
                break missingId;
            }

            return new AnimCgjLayoutBinding((ConstraintLayout) rootView, clRoot, gachaAnimView);
        }
        // The message reads "Missing required view with ID: " followed by a name of the form
        // package:id/gachaAnimView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
