/*
 * Binds the activity_task_center layout's six required children to final fields. Creation runs
 * through inflate, which builds the tree without attaching it, and then through bind. bind checks
 * each id in order and throws with the name of the first absent one; the private constructor only
 * stores what bind found.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pririnix.cgs.R;
import com.pririnix.cgs.util.refresh.GachaSwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityTaskCenterBinding implements ViewBinding {
    public final ImageView taskBackImg;
    public final RecyclerView taskRecycleView;
    public final GachaSwipeRefreshLayout taskRefresh;
    /**
     * Typed as a plain View, so whatever view carries taskStatusBar is accepted without a cast.
     */
    public final View taskStatusBar;
    public final TextView taskTitle;
    public final ImageView taskbg;
    private final ConstraintLayout rootView;

    public static ActivityTaskCenterBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityTaskCenterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // The returned view is the layout root because attachToRoot is false; attaching to the
        // parent, when asked, is done separately.
        View inflate = layoutInflater.inflate(R.layout.activity_task_center, viewGroup, false);
        // A null viewGroup with attachToParent true fails on addView.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * The view passed in must be the root of this layout and a ConstraintLayout.
     */
    public static ActivityTaskCenterBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.taskBackImg;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.taskBackImg);
        if (imageView != null) {
            id = R.id.taskRecycleView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.taskRecycleView);
            if (recyclerView != null) {
                id = R.id.taskRefresh;
                GachaSwipeRefreshLayout gachaSwipeRefreshLayout = (GachaSwipeRefreshLayout) ViewBindings.findChildViewById(view, R.id.taskRefresh);
                if (gachaSwipeRefreshLayout != null) {
                    id = R.id.taskStatusBar;
                    View statusBarView = ViewBindings.findChildViewById(view, R.id.taskStatusBar);
                    if (statusBarView != null) {
                        id = R.id.taskTitle;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.taskTitle);
                        if (textView != null) {
                            id = R.id.taskbg;
                            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, R.id.taskbg);
                            if (imageView2 != null) {
                                // Reached only after all six lookups return non-null, so every
                                // field of the new object is set.
                                return new ActivityTaskCenterBinding((ConstraintLayout) view, imageView, recyclerView, gachaSwipeRefreshLayout, statusBarView, textView, imageView2);
                            }
                        }
                    }
                }
            }
        }
        // If, say, taskRecycleView is absent, id still holds R.id.taskRecycleView and the
        // exception message ends with that id's full resource name; taskRefresh and the later ids
        // are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        // The same instance as the view given to bind.
        return this.rootView;
    }

    private ActivityTaskCenterBinding(ConstraintLayout constraintLayout, ImageView imageView, RecyclerView recyclerView, GachaSwipeRefreshLayout gachaSwipeRefreshLayout, View view, TextView textView, ImageView imageView2) {
        this.rootView = constraintLayout;
        this.taskBackImg = imageView;
        this.taskRecycleView = recyclerView;
        this.taskRefresh = gachaSwipeRefreshLayout;
        this.taskStatusBar = view;
        this.taskTitle = textView;
        this.taskbg = imageView2;
    }
}
