/*
 * Makes the launch screen wait for privacy consent before any SDK setup or routing happens. If
 * "privacy_show" is already stored as true, initView goes straight to initAndNavigate. Otherwise
 * it shows a consent popup. Agreeing stores the flag and then calls initAndNavigate, and refusing
 * runs ExitAppAction. The lifecycle overrides only add QAPM tracing calls around the matching
 * super calls.
 */
package com.pririnix.cgs.ui.splash

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.util.SdkInitializer
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.popup.NoticePopup
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.helper.ViewHelper
import com.lxj.xpopup.XPopup
import app.ui.ActivityUtils
import app.ui.SettingsStore
import kotlin.system.exitProcess
import com.therouter.TheRouter

@QAPMInstrumented
class SplashActivity(private val layoutId:Int=R.layout.activity_splash):BaseVmActivity<BaseViewModel,ViewBinding>() {

    /**
     * Closes every activity through ActivityUtils and then ends the process with status 0, so
     * refusing consent leaves no screen running.
     */
    object ExitAppAction : () -> Unit {
        override fun invoke() {
            ActivityUtils.finishAllActivities()
            exitProcess(0)
        }
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(
            false,
            showBackButton = false
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Once the agree button has stored true under "privacy_show", later launches skip the
        // popup entirely.
        if (SettingsStore.getBoolean("privacy_show")){
            initAndNavigate()
        }else{
            // Inflated without a parent view; the result is handed to NoticePopup as viewChild.
            val tipsView = LayoutInflater.from(this@SplashActivity).inflate(
                R.layout.popup_privacy_contract_tips,
                null
            ).apply {
                findViewById<TextView>(R.id.tc_privacy2).apply {
                    // The layout text is replaced by ViewHelper's privacy text, and
                    // LinkMovementMethod is needed for clickable spans in that text to react to
                    // taps.
                    text = ViewHelper.buildPrivacyText(this@SplashActivity, text.toString())
                    movementMethod = LinkMovementMethod.getInstance()
                }
            }
            // Drag, outside touches and the back key are all disabled, so only the two buttons can
            // close the popup. It is built on the top activity, while NoticePopup itself receives
            // this activity as mContext.
            XPopup.Builder(ActivityUtils.getTopActivity()).enableDrag(false).dismissOnTouchOutside(false).dismissOnBackPressed(false).isDestroyOnDismiss(false)
                .asCustom(
                NoticePopup(
                    mContext = this,
                    title = "用户隐私保护提示",
                    cancelBtn = "不同意",
                    submitBtn = "同意",
                    viewChild = tipsView,
                    cancelCallback = ExitAppAction,
                    submitCallback = {
                        //同意
                        SettingsStore.putValue("privacy_show",true)
                        initAndNavigate()
                    }
                )
            ).show()
        }
    }

    /**
     * This screen observes no view model data.
     */
    override fun createObserver() {

    }

    override fun getLayoutId(): Int =layoutId
    /**
     * The order matters: SDKs are initialised first, and the !! throws if OQiApplication.instance
     * is still null. Next comes the route to the ad screen, and finish() then drops this screen so
     * back does not return to it.
     */
    private fun initAndNavigate(){
        SdkInitializer.initSdks(OQiApplication.instance!!, true)
        TheRouter.build("oqcgs://activity/Adver").navigation()
        finish()
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so the base class setup falls inside the measured
        // span.
        QAPMTraceEngine.startTracing(SplashActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(i: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(i, SplashActivity::class.java.name)
        return super.onKeyDown(i, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(SplashActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(SplashActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(SplashActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(SplashActivity::class.java.name)
        super.onStop()
    }
}
