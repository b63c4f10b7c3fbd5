/*
 * Binds the loading layout, which holds a Lottie animation view and a text view under a
 * ConstraintLayout root. The inflate overloads build the tree. bind looks up both views by id in
 * order and returns the binding only when both exist. Otherwise it throws NullPointerException
 * naming the first absent id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoadingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by its loadingAnimView id; this class only stores the reference and does not start or
     * configure the animation.
     */
    @NonNull
    public final LottieAnimationView loadingAnimView;

    @NonNull
    public final TextView loadingTxt;

    private LoadingBinding(@NonNull ConstraintLayout rootView,
            @NonNull LottieAnimationView loadingAnimView, @NonNull TextView loadingTxt) {
        this.rootView = rootView;
        this.loadingAnimView = loadingAnimView;
        this.loadingTxt = loadingTxt;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps parent to layout params; attaching happens through the addView below, which
        // fails on a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoadingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The first null lookup breaks out with its id still in id: if loadingAnimView is absent,
        // loadingTxt is never searched and the message names loadingAnimView.
        missingId: {
            id = R.id.loadingAnimView;
            LottieAnimationView loadingAnimView = ViewBindings.findChildViewById(rootView, id);
            if (loadingAnimView == null) {
                break missingId;
            }

            id = R.id.loadingTxt;
            TextView loadingTxt = ViewBindings.findChildViewById(rootView, id);
            if (loadingTxt == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new LoadingBinding((ConstraintLayout) rootView, loadingAnimView, loadingTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
