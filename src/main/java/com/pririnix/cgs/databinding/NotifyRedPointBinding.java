/*
 * Binds the notify_red_point layout, whose root is itself the single exposed view, so bind does no
 * child lookup and never fails for a missing id.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;

public final class NotifyRedPointBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * The same object as rootView; bind assigns the passed view to both fields.
     */
    @NonNull
    public final View viewTitleNotifyRedPoint;

    private NotifyRedPointBinding(@NonNull View rootView, @NonNull View viewTitleNotifyRedPoint) {
        this.rootView = rootView;
        this.viewTitleNotifyRedPoint = viewTitleNotifyRedPoint;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static NotifyRedPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotifyRedPointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false so parent only supplies layout params; the addView below attaches when
        // asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.notify_red_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NotifyRedPointBinding bind(@NonNull View rootView) {
        // This explicit check is the only guard, because no lookup touches rootView; a null
        // argument throws here with the message rootView instead of yielding a binding with null
        // fields.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        View viewTitleNotifyRedPoint = rootView;

        return new NotifyRedPointBinding(rootView, viewTitleNotifyRedPoint);
    }
}
