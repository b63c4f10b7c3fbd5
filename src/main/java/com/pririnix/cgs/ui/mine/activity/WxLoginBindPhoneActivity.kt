/*
 * Binds a phone number to a login that carries the auth code in mWxAuthCode, using an SMS
 * verification code. Tapping etSend asks the view model for an SMS; once it succeeds, a countdown
 * keeps that button disabled. The commit button is enabled only while both fields hold text.
 * Committing validates both fields and then sends a bind request; a successful response saves the
 * token and requests the user's info. The QAPM lifecycle overrides wrap each super call with
 * tracing hooks.
 */
package com.pririnix.cgs.ui.mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import app.util.clickNoRepeat
import app.user.UserSession
import app.util.DeviceUtils
import app.util.FlowLauncher
import app.util.FormValidator
import app.util.ToastManager
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityWxloginBindPhoneBinding
import com.pririnix.cgs.entity.WxLoginBindPhoneRequestBean
import com.pririnix.cgs.ui.login.viewmodel.LoginViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

@SuppressLint("SetTextI18n")
@QAPMInstrumented
class WxLoginBindPhoneActivity(private val layoutId: Int = R.layout.activity_wxlogin_bind_phone) :
    BaseVmActivity<LoginViewModel, ActivityWxloginBindPhoneBinding>() {

    /**
     * Must be assigned before the commit click reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mWxAuthCode: String

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initToolBar() {
        super.initToolBar()
        setToolbarTitle(true, false, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Sets the initial state, which is disabled when both fields are empty; the two text
        // watchers below keep it in sync afterwards.
        mBinding.tvCommit.isEnabled = isFormComplete()
    }

    /**
     * Checks the raw text without trimming, so a field holding only spaces counts as filled; the
     * validators on commit make the real decision.
     */
    private fun isFormComplete(): Boolean {
        return !TextUtils.isEmpty(mBinding.etPhoneNum.text.toString()) &&
                !TextUtils.isEmpty(mBinding.etVertify.text.toString())
    }

    override fun onClick() {
        mBinding.etSend.clickNoRepeat {
            val phone = mBinding.etPhoneNum.text?.toString()?.trim()
            // The phone is trimmed but not validated before the SMS request, and it may be null if
            // the field's text is null.
            mModel.getMobileSms(phone)
        }
        mBinding.tvCommit.clickNoRepeat {
            DeviceUtils.instance.hideKeyboard(mBinding.etPhoneNum)
            // The validators see the untrimmed text, while the request sends trimmed values. The
            // code is checked only after the phone passes.
            if (FormValidator.validatePhone(this, mBinding.etPhoneNum.text.toString())) {
                if (FormValidator.validateVerifyCode(this, mBinding.etVertify.text.toString())) {
                    mModel.wxLoginBindPhone(WxLoginBindPhoneRequestBean(mBinding.etPhoneNum.text.toString().trim(), mWxAuthCode, mBinding.etVertify.text.toString().trim()))
                }
            }
        }

        // Each field has its own watcher, and both re-run the same check, so editing either field
        // updates the button.
        mBinding.etPhoneNum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mBinding.tvCommit.isEnabled = isFormComplete()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int,
                                       count: Int) {
            }
        })

        mBinding.etVertify.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                mBinding.tvCommit.isEnabled = isFormComplete()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int,
                                       count: Int) {
            }
        })
    }


    override fun createObserver() {
        mModel.run {
            // get sms
            getMobileSmsModel.observe(this@WxLoginBindPhoneActivity, vmObserver {
                success {
                    ToastManager.showToastText(resources.getString(R.string.vertify_already_send))
                    val phone = mBinding.etPhoneNum.text?.toString()?.trim()
                    // Re-reads the field at the time of success, so the countdown starts only if
                    // the number currently typed passes validation. While it runs, the button
                    // shows the resend text followed by the tick value in parentheses, and the end
                    // callback restores the plain text and re-enables the button.
                    if (FormValidator.validatePhone(this@WxLoginBindPhoneActivity, phone))
                        // 59 秒倒计时，每秒一次
                        FlowLauncher.launchCollect(this@WxLoginBindPhoneActivity, 59, 1000L,
                                start = { mBinding.etSend.isEnabled = false },
                                end = {
                                    mBinding.etSend.text = resources.getString(R.string.send_vertify_code_again)
                                    mBinding.etSend.isEnabled = true
                                }
                        ) { i -> mBinding.etSend.text = "${resources.getString(R.string.send_vertify_code_again)}($i)" }

                }
            })

            // login
            wxLoginModel.observe(this@WxLoginBindPhoneActivity, vmObserver {
                // The progress dialog opens when the request starts and closes on completion.
                onStart { showProgress() }
                onComplete {
                    dismissProgress()
                }
                // A null result is ignored and nothing is saved. Otherwise the token, user id and
                // expiry are stored before getMyInfo is called.
                success { r ->
                    if (r != null) {
                        // 保存登录信息
                        UserSession.saveToken(r.user_id, r.access_token, r.expires)
                        // 获取个人信息
                        mModel.getMyInfo(this@WxLoginBindPhoneActivity)
                    }
                }
            })

        }
    }

    override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate so that creation is included in the measurement.
        QAPMTraceEngine.startTracing(WxLoginBindPhoneActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, WxLoginBindPhoneActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        // Each lifecycle hook marks its begin before super and its end after it, so the timing
        // covers the base class work.
        QAPMAppInstrumentation.activityRestartBeginIns(WxLoginBindPhoneActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(WxLoginBindPhoneActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(WxLoginBindPhoneActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        // On stop, the monitor is only notified before super, and no end mark follows.
        QAPMApplicationStateMonitor.getInstance().activityStopped(WxLoginBindPhoneActivity::class.java.name)
        super.onStop()
    }
}
