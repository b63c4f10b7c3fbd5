/*
 * Binds the splash layout, which exposes no child views: inflate builds it, and bind only wraps
 * the root as a ConstraintLayout for getRoot().
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.pririnix.cgs.R;

public final class ActivitySplashBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ActivitySplashBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
    }

    /**
     * A null view is rejected with a NullPointerException whose message is "rootView". A non-null
     * root that is not a ConstraintLayout throws ClassCastException at the cast.
     */
    public static ActivitySplashBinding bind(View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySplashBinding((ConstraintLayout) view);
    }
}
