/*
 * Builds typed access to the activity_wxlogin_bind_phone layout. inflate creates the view tree and
 * passes its root to bind. bind looks up eight child views by ID in a fixed order, casts the root
 * to ConstraintLayout for wxlRoot, and passes them to the private constructor. The first ID that
 * is not found ends bind with a NullPointerException naming that ID. A returned binding therefore
 * holds only found, non-null views.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityWxloginBindPhoneBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatEditText etPhoneNum;

    /**
     * Declared as plain TextView, so the view with R.id.et_send may be any TextView subclass; one
     * of another class fails with ClassCastException in bind.
     */
    @NonNull
    public final TextView etSend;

    @NonNull
    public final AppCompatEditText etVertify;

    @NonNull
    public final AppCompatTextView tips1;

    @NonNull
    public final AppCompatTextView tips2;

    @NonNull
    public final AppCompatTextView tips3;

    @NonNull
    public final AppCompatTextView title;

    /**
     * Declared as AppCompatButton, so the view carrying R.id.tv_commit must be that class or a
     * subclass, or bind throws ClassCastException.
     */
    @NonNull
    public final AppCompatButton tvCommit;

    /**
     * The root view itself: the same object stored as rootView and returned by getRoot().
     */
    @NonNull
    public final ConstraintLayout wxlRoot;

    /**
     * Private, so instances exist only through bind, after every lookup has succeeded.
     */
    private ActivityWxloginBindPhoneBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatEditText etPhoneNum, @NonNull TextView etSend,
            @NonNull AppCompatEditText etVertify, @NonNull AppCompatTextView tips1,
            @NonNull AppCompatTextView tips2, @NonNull AppCompatTextView tips3,
            @NonNull AppCompatTextView title, @NonNull AppCompatButton tvCommit,
            @NonNull ConstraintLayout wxlRoot) {
        this.rootView = rootView;
        this.etPhoneNum = etPhoneNum;
        this.etSend = etSend;
        this.etVertify = etVertify;
        this.tips1 = tips1;
        this.tips2 = tips2;
        this.tips3 = tips3;
        this.title = title;
        this.tvCommit = tvCommit;
        this.wxlRoot = wxlRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWxloginBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWxloginBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Because the third argument is false, the parent only shapes the root's LayoutParams. The
        // root is added below only when attachToParent is true, and a null parent in that case
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_wxlogin_bind_phone, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWxloginBindPhoneBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Each lookup first records its ID in id, so that a break leaves id naming the view
            // that was not found.
            id = R.id.et_phone_num;
            AppCompatEditText etPhoneNum = ViewBindings.findChildViewById(rootView, id);
            if (etPhoneNum == null) {
                break missingId;
            }

            id = R.id.et_send;
            TextView etSend = ViewBindings.findChildViewById(rootView, id);
            if (etSend == null) {
                break missingId;
            }

            id = R.id.et_vertify;
            AppCompatEditText etVertify = ViewBindings.findChildViewById(rootView, id);
            if (etVertify == null) {
                break missingId;
            }

            id = R.id.tips1;
            AppCompatTextView tips1 = ViewBindings.findChildViewById(rootView, id);
            if (tips1 == null) {
                break missingId;
            }

            id = R.id.tips2;
            AppCompatTextView tips2 = ViewBindings.findChildViewById(rootView, id);
            if (tips2 == null) {
                break missingId;
            }

            id = R.id.tips3;
            AppCompatTextView tips3 = ViewBindings.findChildViewById(rootView, id);
            if (tips3 == null) {
                break missingId;
            }

            id = R.id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            AppCompatButton tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            // Reached only after all eight lookups succeed. A root that is not a ConstraintLayout
            // fails here with ClassCastException.
            ConstraintLayout wxlRoot = (ConstraintLayout) rootView;

            return new ActivityWxloginBindPhoneBinding((ConstraintLayout) rootView, etPhoneNum,
                    etSend, etVertify, tips1, tips2, tips3, title, tvCommit, wxlRoot);
        }
        // Example: if etPhoneNum, etSend and etVertify are found but tips1 is not, id holds
        // R.id.tips1. The message ends with a name of the form package:id/tips1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
