/*
 * Shows a launch advertisement and then hands off to the main page. initView asks SplashViewModel
 * for its data, and each result arrives through a LiveData observer in createObserver. A token
 * result saves the token and requests config. The config result either opens the main page at once
 * or loads the ad image and starts the skip countdown. A tap on the skip label or the ad opens the
 * main page early and sets a flag, so the countdown's end does not navigate again.
 */
package com.pririnix.cgs.ui.splash.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.user.UserSession
import app.util.ImageLoader
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityAdverBinding
import com.pririnix.cgs.ui.splash.viewmodel.SplashViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.util.ClickUtils
import app.ui.ActivityUtils
import app.ui.SettingsStore
import com.therouter.TheRouter

@QAPMInstrumented
class AdverActivity(private val layoutId: Int = R.layout.activity_adver) :
    BaseVmActivity<SplashViewModel, ActivityAdverBinding>() {

    /**
     * These flags stop the countdown's end from navigating a second time after a user tap.
     */
    private var adClicked: Boolean = false
    private var skipClicked: Boolean = false
    /**
     * Link taken from the config's "adPath" entry; while it is blank, taps on the ad image do
     * nothing.
     */
    private var adPath: String = ""
    private var countdownSeconds: Int = 4

    private fun startCountdown(count: Int) {
        // For count 4 the labels are "跳过 4 ", "跳过 3 ", "跳过 2 ", "跳过 1 ". Each one waits one second
        // first, so the label appears after about 1 s and the countdown ends after about 4 s.
        // flowOn(Dispatchers.IO) keeps Thread.sleep off the thread that updates the views. If
        // lifecycleScope is cancelled, the code after the collect never runs.
        val countdownList = (1..count).map { "跳过 $it " }.reversed()
        lifecycleScope.launch {
            // Shows one label of the skip countdown per second
            countdownList.asFlow()
                .onEach { Thread.sleep(1000) }
                .flowOn(Dispatchers.IO)
                .onStart {}
                .catch {}
                .collectIndexed { _, label ->
                    mBinding!!.ivJump.visibility = View.VISIBLE
                    mBinding!!.ivJump.text = label
                }
            // When the countdown ends (or its flow throws) the main page opens, unless a skip or
            // ad tap has already done so.
            if (!adClicked && !skipClicked) openMainPage()
        }
    }

    /**
     * All open activities are closed before routing, so back from the main page cannot return to
     * this screen.
     */
    private fun openMainPage() {
        ActivityUtils.finishAllActivities()
        TheRouter.build("oqcgs://activity/main").navigation()
    }

    override fun initToolBar() {
        setToolbarTitle(
            false,
            showBackButton = false
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Neither call returns a value here; their results come back through the observers set up
        // in createObserver.
        mModel?.viewModelInit()
        mModel?.getAppGray()
    }

    override fun createObserver() {
        mModel!!.getAppConfigMode.observe(this) {
            val data = it["image"]
            // Missing or empty "image" or "isInit" skips the ad. When both are non-empty, isInit
            // no longer changes the outcome: "a.png" with isInit "false" shows the ad, and "  "
            // with any isInit goes to the main page.
            if (data.isNullOrEmpty() || it["isInit"].isNullOrEmpty()) {
                openMainPage()
                return@observe
            }
            val url = it["image"]
            val isInit = it["isInit"] == "true"
            // Only a non-blank url shows the ad. A blank url goes to the main page.
            if (!url.isNullOrBlank() || !isInit) {
                if (!url.isNullOrBlank()){
                    adPath = it["adPath"] ?: ""
                    ImageLoader.loadFadeImage(mBinding!!.ivWelcome, url)
                    // The countdown starts right after the image load is requested, without
                    // waiting for it to finish.
                    startCountdown(this.countdownSeconds)
                } else {
                    openMainPage()
                }
            } else {
                openMainPage()
            }
        }
        mModel!!.getAppGrayMode.vmObserver(this) {
            onFirstSuccess = GrayModeLogger
        }
        // A missing field still gets saved with org.json's default, 0 or "". Config is requested
        // even when the response object is null.
        mModel().refreshTokenMode.vmObserver(this) {
            onFirstSuccess = {
                //获取token
                it?.apply {
                    val userId = optLong("user_id")
                    val access_token = optString("access_token")
                    val expires = optLong("expires")
                    UserSession.saveToken(userId, access_token, expires)
                }
                mModel().toGetConfig()
            }
        }
    }

    override fun getLayoutId(): Int =layoutId
    override fun onClick() {
        ClickUtils.debounceClick(mBinding().ivJump) {
            // The flag is set before navigating so the countdown's end finds it already set.
            skipClicked = true
            openMainPage()
        }
        ClickUtils.debounceClick(mBinding().ivWelcome) {
            if (adPath.isNotBlank()) {
                adClicked = true
                // The main page is opened before the link, so the link shows on top of it. If
                // openUrl returns false, the main page stays open.
                openMainPage()
                AppGlobals.openUri(adPath)
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        QAPMTraceEngine.startTracing(AdverActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(i: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(i, AdverActivity::class.java.name)
        return super.onKeyDown(i, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(AdverActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(AdverActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(AdverActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(AdverActivity::class.java.name)
        super.onStop()
    }

    /**
     * Stores the response's "code" under "AppGrayModel". A null response or a missing code stores
     * -1.
     */
    object GrayModeLogger : Function1<JSONObject?, Unit> {
        override fun invoke(p1: JSONObject?) {
            val code = p1?.optInt("code", -1) ?: -1
            SettingsStore.putValue("AppGrayModel", code)
        }
    }
}
