/*
 * Binds the settings screen. inflate builds the layout, and bind resolves nineteen required
 * children, btnExitLogin through viewUserPolicy, storing each in a public final field next to the
 * ConstraintLayout root. Lookups are chained, so each runs only after the previous one succeeded,
 * and the first missing ID ends the chain with a NullPointerException naming it. The binding only
 * holds references: it sets no listeners and reads no state, leaving all behaviour to the code
 * that uses the fields.
 */
package com.pririnix.cgs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.freddy.silhouette.widget.button.SleTextButton;
import com.pririnix.cgs.R;
import com.pririnix.cgs.ui.mine.MineSettingItemView;
import com.pririnix.cgs.widget.OqsCommonButtonRoundView;

public final class ActivitySettingBinding implements ViewBinding {
    public final OqsCommonButtonRoundView btnExitLogin;
    public final ImageView ivgo;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;
    /**
     * tvFeedbackCount is held as a SleTextButton, and the generic lookup casts to that type. If
     * the layout uses a different widget under tv_feedback_count, it fails at runtime with
     * ClassCastException rather than at compile time.
     */
    public final SleTextButton tvFeedbackCount;
    /**
     * Twelve of the nineteen children share the MineSettingItemView type, so the same
     * MineSettingItemView calls work on each of them.
     */
    public final MineSettingItemView viewAboutApp;
    public final MineSettingItemView viewAddressManage;
    public final MineSettingItemView viewBlacklist;
    public final MineSettingItemView viewCheckUpdate;
    public final MineSettingItemView viewCommonSetting;
    public final MineSettingItemView viewComplainFeekback;
    public final MineSettingItemView viewDevTest;
    public final MineSettingItemView viewModifyData;
    /**
     * viewOpenNotification is the only row held as a plain ConstraintLayout rather than a
     * MineSettingItemView, so MineSettingItemView methods cannot be called on it.
     */
    public final ConstraintLayout viewOpenNotification;
    public final MineSettingItemView viewPrivacyPolicy;
    public final MineSettingItemView viewQualPolicy;
    public final MineSettingItemView viewUserInfoSecurityComplaint;
    public final MineSettingItemView viewUserPolicy;
    /**
     * Backs getRoot(); it is the view passed to bind, cast to ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
     * Shortcut with no parent and no attaching. With a null parent the inflater ignores the root's
     * layout_ attributes, so the root carries no LayoutParams until it is added to a container.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, letting a non-null parent supply layout parameters. The view is
     * then added only when attachToParent is true. A null parent with true throws a
     * NullPointerException at addView.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.activity_setting, parent, false);
        if (attachToParent) {
        	parent.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Private, so bind is the only way to get an instance, and every argument it receives has
     * already been checked for null.
     */
    private ActivitySettingBinding(ConstraintLayout rootView, OqsCommonButtonRoundView btnExitLogin,
                                   ImageView ivgo, TextView tv1, TextView tv2, TextView tv3,
                                   SleTextButton tvFeedbackCount, MineSettingItemView viewAboutApp,
                                   MineSettingItemView viewAddressManage, MineSettingItemView viewBlacklist,
                                   MineSettingItemView viewCheckUpdate, MineSettingItemView viewCommonSetting,
                                   MineSettingItemView viewComplainFeekback, MineSettingItemView viewDevTest,
                                   MineSettingItemView viewModifyData, ConstraintLayout viewOpenNotification,
                                   MineSettingItemView viewPrivacyPolicy, MineSettingItemView viewQualPolicy,
                                   MineSettingItemView viewUserInfoSecurityComplaint,
                                   MineSettingItemView viewUserPolicy) {
        this.rootView = rootView;
        this.btnExitLogin = btnExitLogin;
        this.ivgo = ivgo;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tv3 = tv3;
        this.tvFeedbackCount = tvFeedbackCount;
        this.viewAboutApp = viewAboutApp;
        this.viewAddressManage = viewAddressManage;
        this.viewBlacklist = viewBlacklist;
        this.viewCheckUpdate = viewCheckUpdate;
        this.viewCommonSetting = viewCommonSetting;
        this.viewComplainFeekback = viewComplainFeekback;
        this.viewDevTest = viewDevTest;
        this.viewModifyData = viewModifyData;
        this.viewOpenNotification = viewOpenNotification;
        this.viewPrivacyPolicy = viewPrivacyPolicy;
        this.viewQualPolicy = viewQualPolicy;
        this.viewUserInfoSecurityComplaint = viewUserInfoSecurityComplaint;
        this.viewUserPolicy = viewUserPolicy;
    }

    /**
     * Each step sets viewId, looks the view up and descends only if it was found. For example,
     * suppose btn_exit_login through view_dev_test are found but view_modify_data is missing. Then
     * viewId still equals R.id.view_modify_data when the chain falls through, the message names
     * it, and the remaining five IDs, view_open_notification through view_user_policy, are not
     * looked up.
     */
    public static ActivitySettingBinding bind(View view) {
        int viewId = R.id.btn_exit_login;
        OqsCommonButtonRoundView btnExitLogin = ViewBindings.findChildViewById(view, viewId);
        if (btnExitLogin != null) {
            viewId = R.id.ivgo;
            ImageView ivgo = ViewBindings.findChildViewById(view, viewId);
            if (ivgo != null) {
                viewId = R.id.tv1;
                TextView tv1 = ViewBindings.findChildViewById(view, viewId);
                if (tv1 != null) {
                    viewId = R.id.tv2;
                    TextView tv2 = ViewBindings.findChildViewById(view, viewId);
                    if (tv2 != null) {
                        viewId = R.id.tv3;
                        TextView tv3 = ViewBindings.findChildViewById(view, viewId);
                        if (tv3 != null) {
                            viewId = R.id.tv_feedback_count;
                            SleTextButton tvFeedbackCount = ViewBindings.findChildViewById(view, viewId);
                            if (tvFeedbackCount != null) {
                                viewId = R.id.view_about_app;
                                MineSettingItemView viewAboutApp = ViewBindings.findChildViewById(view, viewId);
                                if (viewAboutApp != null) {
                                    viewId = R.id.view_address_manage;
                                    MineSettingItemView viewAddressManage = ViewBindings.findChildViewById(view, viewId);
                                    if (viewAddressManage != null) {
                                        viewId = R.id.view_blacklist;
                                        MineSettingItemView viewBlacklist = ViewBindings.findChildViewById(view, viewId);
                                        if (viewBlacklist != null) {
                                            viewId = R.id.view_check_update;
                                            MineSettingItemView viewCheckUpdate = ViewBindings.findChildViewById(view, viewId);
                                            if (viewCheckUpdate != null) {
                                                viewId = R.id.view_common_setting;
                                                MineSettingItemView viewCommonSetting = ViewBindings.findChildViewById(view, viewId);
                                                if (viewCommonSetting != null) {
                                                    viewId = R.id.view_complain_feekback;
                                                    MineSettingItemView viewComplainFeekback = ViewBindings.findChildViewById(view, viewId);
                                                    if (viewComplainFeekback != null) {
                                                        viewId = R.id.view_dev_test;
                                                        MineSettingItemView viewDevTest = ViewBindings.findChildViewById(view, viewId);
                                                        if (viewDevTest != null) {
                                                            viewId = R.id.view_modify_data;
                                                            MineSettingItemView viewModifyData = ViewBindings.findChildViewById(view, viewId);
                                                            if (viewModifyData != null) {
                                                                viewId = R.id.view_open_notification;
                                                                // findChildViewById is generic, so the declared
                                                                // local type decides the cast. If the layout puts a
                                                                // different widget type under
                                                                // view_open_notification, the assignment throws
                                                                // ClassCastException instead of the missing-view
                                                                // error.
                                                                ConstraintLayout viewOpenNotification = ViewBindings.findChildViewById(view, viewId);
                                                                if (viewOpenNotification != null) {
                                                                    viewId = R.id.view_privacy_policy;
                                                                    MineSettingItemView viewPrivacyPolicy = ViewBindings.findChildViewById(view, viewId);
                                                                    if (viewPrivacyPolicy != null) {
                                                                        viewId = R.id.view_qual_policy;
                                                                        MineSettingItemView viewQualPolicy = ViewBindings.findChildViewById(view, viewId);
                                                                        if (viewQualPolicy != null) {
                                                                            viewId = R.id.view_user_info_security_complaint;
                                                                            MineSettingItemView viewUserInfoSecurityComplaint = ViewBindings.findChildViewById(view, viewId);
                                                                            if (viewUserInfoSecurityComplaint != null) {
                                                                                viewId = R.id.view_user_policy;
                                                                                MineSettingItemView viewUserPolicy = ViewBindings.findChildViewById(view, viewId);
                                                                                if (viewUserPolicy != null) {
                                                                                    // The root is cast only after all nineteen lookups
                                                                                    // pass. A wrong root type is therefore reported as
                                                                                    // ClassCastException, never as a missing view.
                                                                                    return new ActivitySettingBinding((ConstraintLayout) view, btnExitLogin, ivgo, tv1,
                                                                                        tv2, tv3, tvFeedbackCount, viewAboutApp, viewAddressManage,
                                                                                        viewBlacklist, viewCheckUpdate, viewCommonSetting,
                                                                                        viewComplainFeekback, viewDevTest, viewModifyData, viewOpenNotification,
                                                                                        viewPrivacyPolicy, viewQualPolicy, viewUserInfoSecurityComplaint,
                                                                                        viewUserPolicy);
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // The resource name of the first ID that failed is appended to the message, which tells a
        // caller which entry in the layout is absent.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
