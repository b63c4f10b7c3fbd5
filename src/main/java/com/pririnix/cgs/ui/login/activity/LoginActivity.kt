/*
 * Shows a phone-number entry screen for code login. When the privacy checkbox is ticked and
 * FormValidator.validatePhone accepts the trimmed number, it moves to the verify route with that
 * number. The send button is enabled only while the trimmed input is non-empty. The toolbar's
 * right title switches to password login through PassLoginAction. No observers are registered, and
 * the lifecycle overrides carry the same QAPM hooks as the guide screen.
 */
package com.pririnix.cgs.ui.login.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.databinding.ActivityLoginMainBinding
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.helper.ViewHelper
import app.util.FormValidator
import app.util.ToastManager
import com.therouter.TheRouter

//登陆Activity
@QAPMInstrumented
class LoginActivity(private val layoutId: Int = R.layout.activity_login_main) :
    BaseVmActivity<BaseViewModel, ActivityLoginMainBinding>() {
    /**
     * Returns the layout passed to the constructor, which defaults to activity_login_main.
     */
    override fun getLayoutId(): Int = layoutId

    override fun initView(savedInstanceState: Bundle?) {
        // The same privacy text as the guide screen; LinkMovementMethod makes its link spans
        // respond to taps.
        mBinding.tvAllowContract.text = ViewHelper.buildPrivacyText(this,this.resources.getString(R.string.register_msg))
        mBinding.tvAllowContract.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * A singleton that implements the function type so it can be passed directly as onRightClick.
     */
    object PassLoginAction : () -> Unit {
        override fun invoke() {
            TheRouter.build("oqcgs://activity/PASS_LOGIN").navigation()
        }
    }

    override fun initToolBar() {
        setToolbarTitle(
            rightTitle = "密码登录",
            onRightClick = PassLoginAction
        )
    }

    /**
     * Empty because this screen uses BaseViewModel and sends no requests of its own.
     */
    override fun createObserver() {

    }

    override fun onClick() {
        // The checks run in order, privacy checkbox first and phone validation second, and
        // navigation happens only after both pass.
        mBinding.tvSendVertifyCode.setOnClickListener {
            if (!mBinding.scvPayBalance.mIsChecked) {
                ToastManager.showToastText(getString(R.string.please_check_privicy_policy))
                return@setOnClickListener
            }
            // The text may be null, so phone is nullable; for input "  12345 " it becomes "12345"
            // before validation.
            val phone = mBinding.etInputPhoneNumber.text?.toString()?.trim()
            // validatePhone gets the context and the nullable phone, and a false result ends the
            // click here.
            if (!FormValidator.validatePhone(this, phone)) {
                return@setOnClickListener
            }
            // orEmpty turns the nullable phone into the String that withString expects once
            // validation has passed.
            TheRouter.build("oqcgs://activity/VERIFY_LOGIN").withString("phoneNumber", phone.orEmpty()).navigation()
        }

        mBinding.etInputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Input of only spaces trims to "" and disables the button; until the first edit,
                // the button keeps the enabled state the layout gives it.
                mBinding.tvSendVertifyCode.isEnabled = TextUtils.isEmpty(mBinding.etInputPhoneNumber.text.toString().trim()) == false
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    // QAPM 性能统计埋点

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class setup is inside the measured
        // span.
        QAPMTraceEngine.startTracing(LoginActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Records the key press, then returns whatever the default handling returns.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(
            keyCode,
            LoginActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each Begin/End pair wraps one super call so only that lifecycle step is timed.
        QAPMAppInstrumentation.activityRestartBeginIns(LoginActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(LoginActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // Start and stop are reported to the state monitor before super runs.
        QAPMApplicationStateMonitor.getInstance().activityStarted(LoginActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(LoginActivity::class.java.name)
        super.onStop()
    }

}
