/*
 * Runs the SMS verification-code login screen. On open it checks the phone number and requests a
 * code, then shows the number. The observers set up in createObserver handle two results: the SMS
 * request result drives the resend button and its countdown, and the verification result shows
 * progress, saves the token and loads the profile. The OK button turns on once the input has text,
 * and it submits the phone number and the trimmed code after both are checked. The lifecycle and
 * key overrides report events to QAPM around the base calls.
 */
package com.pririnix.cgs.ui.login.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityVerifyCodeLoginBinding
import com.pririnix.cgs.ui.login.viewmodel.LoginViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import app.user.UserSession
import app.util.FlowLauncher
import app.util.FormValidator
import app.util.ToastManager

/**
 * @Description: 验证码输入
 */

@SuppressLint("SetTextI18n")
@QAPMInstrumented
class VerifyLoginActivity(
    private val layoutId: Int = R.layout.activity_verify_code_login
) : BaseVmActivity<LoginViewModel, ActivityVerifyCodeLoginBinding>() {

    /**
     * Must be set before initView runs, or reading it throws UninitializedPropertyAccessException.
     * The JvmName on the getter keeps its JVM name from clashing with the explicit getPhoneNumber
     * below.
     */
    @get:JvmName("phoneNumberField") lateinit var phoneNumber: String

    fun getPhoneNumber(): String {
        return phoneNumber
    }

    /**
     * Shared by the first send in initView and by the resend button. An invalid number stops here,
     * so no request reaches the model.
     */
    private fun requestMobileSms() {
        if (!FormValidator.validatePhone(this, getPhoneNumber())) {
            return
        }
        mModel().getMobileSms(getPhoneNumber())
    }

    override fun createObserver() {
        mModel().getMobileSmsModel.observe(this, vmObserver {
            onSuccess {
                ToastManager.showToastText(resources.getString(R.string.vertify_already_send))
                // The start callback disables resend. Each next callback appends the value it gets
                // to the label. The end callback restores the plain label and re-enables the
                // button. n and millis set the count and the interval.
                FlowLauncher.launchCollect(
                    this@VerifyLoginActivity,
                    start = {
                        mBinding().tvSendRepeat.isEnabled = false
                    },
                    end = {
                        mBinding().tvSendRepeat.text = resources.getString(R.string.send_vertify_code_repeat)
                        mBinding().tvSendRepeat.isEnabled = true
                    },
                    next = {
                        mBinding().tvSendRepeat.text = resources.getString(R.string.send_vertify_code_repeat) + "(${it})"
                    },
                    n = 59,
                    millis = 1000 // 间隔时间
                )
            }
            onError {
                // Only error code 400 resets the label text; every error re-enables the button.
                if (it.errorCode == 400) {
                    mBinding().tvSendRepeat.text = resources.getString(R.string.send_vertify_code_repeat)
                }
                mBinding().tvSendRepeat.isEnabled = true
            }
        })

        mModel().verifyCodeModel.observe(this, vmObserver {
            onStart {
                showProgress()
            }

            onSuccess {
                // A null result skips both saving the token and loading the profile.
                it?.let { it1 ->
                    UserSession.saveToken(it1.user_id, it1.access_token, it1.expires)
                    mModel().getMyInfo(this@VerifyLoginActivity)
                }
            }

            onComplete {
                dismissProgress()
            }

            onError {}
        })
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        setToolbarTitle( showBackButton = false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The code is requested before the number is shown, so the screen sends an SMS as soon as
        // it opens.
        requestMobileSms()
        mBinding().tvNumber.text = getPhoneNumber()
    }

    override fun onClick() {
        mBinding().tvSendRepeat.clickNoRepeat {
            requestMobileSms()
        }

        mBinding().etInputVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // This checks the raw text, so whitespace alone enables OK. submitVerifyCode then
                // trims it before validateVerifyCode runs.
                mBinding().tvOk.isEnabled = mBinding().etInputVerifyCode.text.isNotEmpty()
            }
        })

        mBinding().tvOk.setOnClickListener { v -> submitVerifyCode(this, v) }
    }

    private fun submitVerifyCode(activity: VerifyLoginActivity, v: View) {
        val verifyCode = (activity.mBinding().etInputVerifyCode.text?.toString()?.trim())
        // The phone number is checked again before the code, and a failure at either check sends
        // nothing.
        if (!FormValidator.validatePhone(activity, activity.getPhoneNumber())) return
        if (!FormValidator.validateVerifyCode(activity, verifyCode)) return
        activity.mModel().verifyCodeModel(activity.getPhoneNumber(), verifyCode)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so that creation is included in the trace.
        QAPMTraceEngine.startTracing(VerifyLoginActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, VerifyLoginActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(VerifyLoginActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(VerifyLoginActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(VerifyLoginActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(VerifyLoginActivity::class.java.name)
        super.onStop()
    }
}
