/*
 * Shows a landing screen with two login routes, WeChat and phone, and both are blocked until the
 * privacy checkbox is ticked. WeChat login starts through WxLoginHelper, and the auth code comes
 * back as an AuthCodeEvent on the LiveEventBus channel "1000". That code is stored in wxAuthCode
 * and passed to mModel.wxLogin. The wxLoginModel result then sends the user either to a bind-phone
 * route carrying the code, or saves the session token and asks for user info. Each lifecycle
 * override wraps its super call with QAPM tracing hooks.
 */
package com.pririnix.cgs.ui.login.activity

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import androidx.lifecycle.Observer
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityGuideLoginBinding
import com.pririnix.cgs.ui.login.viewmodel.LoginViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import event.AuthCodeEvent
import app.util.clickNoRepeat
import app.helper.ViewHelper
import app.user.UserSession
import app.util.ToastManager
import wechat.WxLoginHelper
import win.regin.base.exception.AppException
import com.therouter.TheRouter

//引导登陆Activity
@QAPMInstrumented
class GuideLoginActivity(private val layoutId: Int = R.layout.activity_guide_login) :
    BaseVmActivity<LoginViewModel, ActivityGuideLoginBinding>() {


    /**
     * 微信code
     */
    private var wxAuthCode: String = ""

    /**
     * Returns the layout passed to the constructor, which defaults to activity_guide_login.
     */
    override fun getLayoutId(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The privacy text is built from register_msg, and the movement method on the next line
        // lets the link spans inside it respond to taps.
        mBinding.tvAllowContract.text = ViewHelper.buildPrivacyText(this,this.resources.getString(R.string.register_msg))
        mBinding.tvAllowContract.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initToolBar() {
        setToolbarTitle(
            navIcon = R.drawable.icon_black_x_close
        )
    }

    /**
     * Both buttons run the same check first: when scvPayBalance.mIsChecked is false, a toast is
     * shown and the click ends without starting any login.
     */
    override fun onClick() {
        mBinding.tvWechatLogin.clickNoRepeat (block = {
            if (!mBinding.scvPayBalance.mIsChecked) {
                ToastManager.showToastText(getString(R.string.please_check_privicy_policy))
                return@clickNoRepeat
            }
            WxLoginHelper.login()
        })

        mBinding.tvPhoneLogin.clickNoRepeat (block = {
            if (!mBinding.scvPayBalance.mIsChecked) {
                ToastManager.showToastText(getString(R.string.please_check_privicy_policy))
                return@clickNoRepeat
            }
            TheRouter.build("oqcgs://activity/login").navigation()
        })
    }


    /**
     * Ignores the exception's contents and shows the same fixed toast for every wxLogin failure.
     */
    private object ErrorHandler {
        fun showError(it: AppException) {
            ToastManager.showToastText("开小差了，请稍后再试吧！")
        }
    }

    override fun createObserver() {

        // Tied to this activity's lifecycle; the code is kept in wxAuthCode before wxLogin runs so
        // the bind-phone branch can forward it later.
        LiveEventBus.get<AuthCodeEvent>("1000").observe(this, Observer { event: AuthCodeEvent ->
            wxAuthCode = event.code
            mModel.wxLogin(event.code)
        })

        // onStart and onEnd bracket the request with the progress dialog, and onSuccess or onError
        // handle the result in between.
        mModel.wxLoginModel.vmObserver(this) {
            onSuccess {
                // A null result matches neither branch, so nothing happens.
                it?.let {
                    // A false mobile_exist opens the bind-phone route with the saved code under
                    // the key "WxAuthCode"; otherwise the token, user id and expiry are stored
                    // before getMyInfo is called.
                    if (!it.mobile_exist) {
                        TheRouter.build("oqcgs://activity/login_bind_phone")
                            .withString("WxAuthCode",wxAuthCode).navigation()
                    } else {
                        UserSession.saveToken(it.user_id,it.access_token,it.expires)
                        mModel!!.getMyInfo(this@GuideLoginActivity)
                    }
                }
            }
            onError(ErrorHandler::showError)
            onStart { showProgress() }
            onEnd { dismissProgress() }
        }
    }

    // QAPM 性能统计埋点

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that creation work, including the base class
        // setup, falls inside the measured span.
        QAPMTraceEngine.startTracing(GuideLoginActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press, then leaves handling and the return value to the default behaviour.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(
            keyCode,
            GuideLoginActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each Begin/End pair wraps exactly one super call so QAPM measures only that lifecycle
        // step.
        QAPMAppInstrumentation.activityRestartBeginIns(GuideLoginActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(GuideLoginActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to the state monitor before the super call runs.
        QAPMApplicationStateMonitor.getInstance().activityStarted(GuideLoginActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(GuideLoginActivity::class.java.name)
        super.onStop()
    }

}
