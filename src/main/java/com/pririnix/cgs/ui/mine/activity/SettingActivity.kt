/*
 * Builds the settings screen, whose rows each hand the click to a small extension function that
 * routes to another screen or performs an action. On every resume it checks the notification
 * permission again and updates the two labels beside that row. The version-check click and two
 * observers form one loop: the view model's result drives a progress dialog and then
 * handleAppVersion, while a sticky event updates the unread feedback badge. Each lifecycle
 * override wraps its super call in QAPM monitoring hooks.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.view.KeyEvent
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivitySettingBinding
import com.pririnix.cgs.entity.NotifyMsgResponseBean
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.NotificationPermission
import app.util.ToastManager
import app.util.clickNoRepeat

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * Android needs to create the activity; layoutId is therefore normally R.layout.activity_setting.
 */
@QAPMInstrumented
class SettingActivity(
    private val layoutId: Int = R.layout.activity_setting,
) : BaseVmActivity<SettingViewModel, ActivitySettingBinding>() {

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        setToolbarTitle(title = "设置")
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Passes false to setVisibleOrGone for the developer-test row, so the debug route bound in
        // onClick is not offered on this screen.
        mBinding().viewDevTest.setVisibleOrGone(false)
    }

    /**
     * Every handler goes through clickNoRepeat and passes the clicked view to the matching
     * extension function, so changing a destination means editing that function, not this block.
     */
    override fun onClick() {
        withBind(mBinding()) {
            viewOpenNotification.clickNoRepeat {
                // If permission is already granted, the user only sees a toast; otherwise the
                // system settings open, and onResume refreshes the labels when the user comes
                // back.
                if (NotificationPermission.hasPostNotificationPermission(this@SettingActivity)) {
                    ToastManager.showToastText("通知权限已经开启")
                } else {
                    NotificationPermission.openNotificationSettings(this@SettingActivity)
                }
            }
            viewModifyData.clickNoRepeat { UserInfoActivity(it) }
            viewAddressManage.clickNoRepeat { AddressActivity(it) }
            viewBlacklist.clickNoRepeat { BlacklistActivity(it) }
            viewCommonSetting.clickNoRepeat { CommonSettingActivity(it) }
            viewUserPolicy.clickNoRepeat { UserAgreementActivity(it) }
            viewPrivacyPolicy.clickNoRepeat { PrivacyPolicyActivity(it) }
            viewQualPolicy.clickNoRepeat { QualPolicyActivity(it) }
            viewCheckUpdate.clickNoRepeat {
                // The result is not returned here; it arrives through appVersionAction, which
                // createObserver watches.
                mModel().checkAppVersion()
            }
            viewAboutApp.clickNoRepeat { AboutActivity(it) }
            viewUserInfoSecurityComplaint.clickNoRepeat { CustomerServiceActivity(it) }
            viewComplainFeekback.clickNoRepeat { FeedbackActivity(it) }
            viewDevTest.clickNoRepeat { DebugActivity(it) }
            btnExitLogin.clickNoRepeat { LogoutClickAction(it) }
        }
    }

    override fun onResume() {
        // Begin and end hooks bracket super.onResume and the permission refresh, so the measured
        // span covers both; keep them first and last.
        QAPMAppInstrumentation.activityResumeBeginIns(SettingActivity::class.java.name)
        super.onResume()
        // This runs on resume rather than on create, so a permission change made in system
        // settings shows up on return, with tv2 hidden and tv3 reading the granted text.
        if (NotificationPermission.hasPostNotificationPermission(this)) {
            mBinding().tv2.hide()
            mBinding().tv3.text = "已开启"
        } else {
            mBinding().tv2.show()
            mBinding().tv3.text = "去开启"
        }
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    // QAPM performance monitoring hooks
    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup falls inside the measured
        // span.
        QAPMTraceEngine.startTracing(SettingActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, SettingActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SettingActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(SettingActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SettingActivity::class.java.name)
        super.onStop()
    }

    override fun createObserver() {
        // Loading shows the progress dialog, success passes the entity to handleAppVersion, and
        // completion dismisses the dialog.
        mModel().appVersionAction.vmObserver(this) {
            onLoading {
                showProgress()
            }
            onSuccess { handleAppVersion(it) }
            onComplete {
                dismissProgress()
            }
        }

        // observeSticky also delivers the last value posted before this activity subscribed, and
        // it is tied to this activity's lifecycle.
        LiveEventBus.get<NotifyMsgResponseBean>("message_feedback_count").observeSticky(
            this
        ) { notifyMsgResponseBean ->
            mBinding().tvFeedbackCount.text = if (notifyMsgResponseBean.unread > 99) "99+" else notifyMsgResponseBean.unread.toString()
            // The badge is shown only when unread is above zero, so a count of 0 is set as text
            // but hidden.
            mBinding().tvFeedbackCount.setVisibleOrGone(notifyMsgResponseBean.unread > 0)
        }
    }
}
