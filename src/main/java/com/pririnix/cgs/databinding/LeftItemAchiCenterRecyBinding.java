/*
 * Binds the left_item_achi_center_recy layout: a divider view, a text button, an image, four text
 * views and a guideline under a ConstraintLayout root. The inflate overloads build the tree and
 * pass it to bind. bind looks up the eight children by id in a fixed order and returns a populated
 * instance only when all are present. Otherwise it throws NullPointerException naming the first id
 * it failed to find.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LeftItemAchiCenterRecyBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View achieveLine;

    @NonNull
    public final SleTextButton btnAchieve;

    /**
     * A ConstraintLayout guideline that bind requires like the visible views, so removing it from
     * the layout makes bind throw.
     */
    @NonNull
    public final Guideline guideline2;

    @NonNull
    public final ImageView ivAchieve;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final TextView tvAchieveName;

    @NonNull
    public final TextView tvAchieveTip1;

    @NonNull
    public final TextView tvAchieveTip2;

    /**
     * Private so instances come only from bind, after every lookup has returned a non-null view.
     */
    private LeftItemAchiCenterRecyBinding(@NonNull ConstraintLayout rootView,
            @NonNull View achieveLine, @NonNull SleTextButton btnAchieve, @NonNull Guideline guideline2,
            @NonNull ImageView ivAchieve, @NonNull TextView timeTv, @NonNull TextView tvAchieveName,
            @NonNull TextView tvAchieveTip1, @NonNull TextView tvAchieveTip2) {
        this.rootView = rootView;
        this.achieveLine = achieveLine;
        this.btnAchieve = btnAchieve;
        this.guideline2 = guideline2;
        this.ivAchieve = ivAchieve;
        this.timeTv = timeTv;
        this.tvAchieveName = tvAchieveName;
        this.tvAchieveTip1 = tvAchieveTip1;
        this.tvAchieveTip2 = tvAchieveTip2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LeftItemAchiCenterRecyBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no container layout params for the root and no attaching; the caller
        // adds getRoot where needed.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LeftItemAchiCenterRecyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false limits parent to supplying layout params; the addView below attaches, and it
        // throws NullPointerException if parent is null while attachToParent is true.
        View root = inflater.inflate(R.layout.left_item_achi_center_recy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LeftItemAchiCenterRecyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each search, so a null result breaks out with the failing id still
        // held. If guideline2 is absent, achieveLine and btnAchieve have already been found, id
        // holds R.id.guideline2, and the remaining five lookups never run.
        missingId: {
            id = R.id.achieveLine;
            View achieveLine = ViewBindings.findChildViewById(rootView, id);
            if (achieveLine == null) {
                break missingId;
            }

            id = R.id.btnAchieve;
            SleTextButton btnAchieve = ViewBindings.findChildViewById(rootView, id);
            if (btnAchieve == null) {
                break missingId;
            }

            id = R.id.guideline2;
            Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
            if (guideline2 == null) {
                break missingId;
            }

            id = R.id.ivAchieve;
            ImageView ivAchieve = ViewBindings.findChildViewById(rootView, id);
            if (ivAchieve == null) {
                break missingId;
            }

            id = R.id.timeTv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.tvAchieveName;
            TextView tvAchieveName = ViewBindings.findChildViewById(rootView, id);
            if (tvAchieveName == null) {
                break missingId;
            }

            id = R.id.tvAchieveTip1;
            TextView tvAchieveTip1 = ViewBindings.findChildViewById(rootView, id);
            if (tvAchieveTip1 == null) {
                break missingId;
            }

            id = R.id.tvAchieveTip2;
            TextView tvAchieveTip2 = ViewBindings.findChildViewById(rootView, id);
            if (tvAchieveTip2 == null) {
                break missingId;
            }

            // Casting the root here throws ClassCastException if the bound tree is not rooted in a
            // ConstraintLayout.
            return new LeftItemAchiCenterRecyBinding((ConstraintLayout) rootView, achieveLine, btnAchieve,
                    guideline2, ivAchieve, timeTv, tvAchieveName, tvAchieveTip1, tvAchieveTip2);
        }
        // Resolves the id left in id into its resource name so the exception message identifies
        // the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
