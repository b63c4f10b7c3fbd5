/*
 * Builds typed access to the activity_verify_code_login layout. inflate creates the view tree and
 * passes its root to bind. bind looks up six child views by ID, casts the root to ConstraintLayout
 * and passes everything to the private constructor. Callers then read the views through the public
 * final fields and the root through getRoot. If any of the six IDs is not found, bind throws a
 * NullPointerException naming that ID, so a binding is only returned once every view field has
 * been found.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pririnix.cgs.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityVerifyCodeLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText etInputVerifyCode;

    @NonNull
    public final RelativeLayout llEt;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvOk;

    @NonNull
    public final TextView tvSendRepeat;

    @NonNull
    public final TextView tvTip;

    /**
     * Same object as rootView: bind casts the one root view and passes it for both, so vcRoot and
     * getRoot() refer to the same ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout vcRoot;

    private ActivityVerifyCodeLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText etInputVerifyCode, @NonNull RelativeLayout llEt,
            @NonNull TextView tvNumber, @NonNull TextView tvOk, @NonNull TextView tvSendRepeat,
            @NonNull TextView tvTip, @NonNull ConstraintLayout vcRoot) {
        this.rootView = rootView;
        this.etInputVerifyCode = etInputVerifyCode;
        this.llEt = llEt;
        this.tvNumber = tvNumber;
        this.tvOk = tvOk;
        this.tvSendRepeat = tvSendRepeat;
        this.tvTip = tvTip;
        this.vcRoot = vcRoot;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the layout's root gets no LayoutParams from a parent, and the caller must
     * add getRoot() to a view hierarchy itself.
     */
    @NonNull
    public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed to inflate only to build the root's LayoutParams (the third argument is
     * false); the root is then added here when attachToParent is set. attachToParent true with a
     * null parent throws NullPointerException at parent.addView.
     */
    @NonNull
    public static ActivityVerifyCodeLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_verify_code_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVerifyCodeLoginBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // id is assigned before each lookup so that, when a lookup returns null and break
            // leaves the block, id still holds the ID that failed; the first missing view in this
            // order is the one reported.
            id = R.id.et_input_verify_code;
            EditText etInputVerifyCode = ViewBindings.findChildViewById(rootView, id);
            if (etInputVerifyCode == null) {
                break missingId;
            }

            id = R.id.llEt;
            RelativeLayout llEt = ViewBindings.findChildViewById(rootView, id);
            if (llEt == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tv_ok;
            TextView tvOk = ViewBindings.findChildViewById(rootView, id);
            if (tvOk == null) {
                break missingId;
            }

            id = R.id.tv_send_repeat;
            TextView tvSendRepeat = ViewBindings.findChildViewById(rootView, id);
            if (tvSendRepeat == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, and only after all
            // six lookups have succeeded.
            ConstraintLayout vcRoot = (ConstraintLayout) rootView;

            return new ActivityVerifyCodeLoginBinding((ConstraintLayout) rootView, etInputVerifyCode,
                    llEt, tvNumber, tvOk, tvSendRepeat, tvTip, vcRoot);
        }
        // Example: if tv_ok is absent, id still holds R.id.tv_ok and the message reads "Missing
        // required view with ID: " followed by a resource name of the form package:id/tv_ok.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
