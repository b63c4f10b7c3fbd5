/*
 * Binds the activity_userinfo layout, whose ConstraintLayout root is exposed twice: through
 * getRoot and as the llRoot field. inflate builds the tree and calls bind, which looks up the
 * fragment container, two LinearLayouts and five TextViews in a fixed order. The first missing id
 * ends the chain with an exception naming it; otherwise the private constructor stores everything.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.pririnix.cgs.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityUserinfoBinding implements ViewBinding {
    public final FragmentContainerView fragment;
    /**
     * Points at the same object as rootView, since bind passes the root for both.
     */
    public final ConstraintLayout llRoot;
    public final LinearLayout llSubTitle;
    public final LinearLayout llTitle;
    public final TextView tvSkip;
    public final TextView tvSubTitle;
    public final TextView tvSubTitleCount;
    public final TextView tvSubmit;
    public final TextView tvTitle;
    private final ConstraintLayout rootView;

    /**
     * Inflates detached, with no parent to supply layout parameters.
     */
    public static ActivityUserinfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ActivityUserinfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Always inflated with attachToRoot false so that the root, not the parent, comes back;
        // attaching is done by hand when requested.
        View inflate = layoutInflater.inflate(R.layout.activity_userinfo, viewGroup, false);
        // viewGroup must not be null when attachToParent is true.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * view must be this layout's root. Because llRoot needs no lookup, a missing fragment is
     * reported before the cast can fail on a root of the wrong type.
     */
    public static ActivityUserinfoBinding bind(View view) {
        // id of the view currently looked up, reported if it is missing
        int id = R.id.fragment;
        FragmentContainerView fragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(view, R.id.fragment);
        if (fragmentContainerView != null) {
            // the root view itself is also exposed as llRoot
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            id = R.id.llSubTitle;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llSubTitle);
            if (linearLayout != null) {
                id = R.id.llTitle;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.llTitle);
                if (linearLayout2 != null) {
                    id = R.id.tvSkip;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvSkip);
                    if (textView != null) {
                        id = R.id.tvSubTitle;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubTitle);
                        if (textView2 != null) {
                            id = R.id.tvSubTitleCount;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubTitleCount);
                            if (textView3 != null) {
                                id = R.id.tvSubmit;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubmit);
                                if (textView4 != null) {
                                    id = R.id.tvTitle;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                                    if (textView5 != null) {
                                        // constraintLayout appears twice, filling rootView and
                                        // llRoot. The five TextViews follow in the order tvSkip,
                                        // tvSubTitle, tvSubTitleCount, tvSubmit, tvTitle, matching
                                        // the constructor.
                                        return new ActivityUserinfoBinding(constraintLayout, fragmentContainerView, constraintLayout, linearLayout, linearLayout2, textView, textView2, textView3, textView4, textView5);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // With fragment found but llSubTitle missing, for example, id holds R.id.llSubTitle and
        // the message carries its resource name; the root cast is never reported as a missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so only bind supplies these arguments; the first and third are the same root.
     */
    private ActivityUserinfoBinding(ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, ConstraintLayout constraintLayout2, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootView = constraintLayout;
        this.fragment = fragmentContainerView;
        this.llRoot = constraintLayout2;
        this.llSubTitle = linearLayout;
        this.llTitle = linearLayout2;
        this.tvSkip = textView;
        this.tvSubTitle = textView2;
        this.tvSubTitleCount = textView3;
        this.tvSubmit = textView4;
        this.tvTitle = textView5;
    }
}
