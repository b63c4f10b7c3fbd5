/*
 * A password-reset screen: the user enters a phone number, an SMS verification code and a new
 * password, must tick the privacy checkbox, and then submits through LoginViewModel.forgetPwd.
 * Text watchers on all three inputs recompute whether the submit button is enabled after every
 * edit. The resend button requests an SMS through getMobileSms. createObserver reacts to the
 * result of that request: on success it runs a countdown on the button, and on error it makes the
 * button clickable again. The lifecycle overrides wrap each base call with QAPM tracing hooks.
 */
package com.pririnix.cgs.ui.login.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.view.KeyEvent
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityForgetPasswordBinding
import com.pririnix.cgs.ui.login.viewmodel.LoginViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import app.util.clickNoRepeat
import app.helper.ViewHelper.buildPrivacyText
import app.util.FlowLauncher
import app.util.ToastManager
import app.util.FormValidator

@SuppressLint("SetTextI18n")
@QAPMInstrumented
class ForgetPwdActivity
@JvmOverloads constructor(private val layoutId: Int = R.layout.activity_forget_password) :
        BaseVmActivity<LoginViewModel, ActivityForgetPasswordBinding>() {


    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        // 设置标准标题
        setToolbarTitle()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mBinding().tvAllowContract.text = buildPrivacyText(this, resources.getString(R.string.register_msg))
        // Clickable spans in the privacy text respond to taps only once LinkMovementMethod is set
        // on the view.
        mBinding().tvAllowContract.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick() {

        // The privacy checkbox is checked before any field is read. The three validators then run
        // in order: phone, then password, then code. Because && short-circuits, validation stops
        // at the first one that returns false.
        mBinding().tvLogin.clickNoRepeat {

            // 检查隐私政策是否选中
            if (!mBinding().scvPayBalance.mIsChecked) {
                ToastManager.showToastText(getString(R.string.please_check_privicy_policy))
                return@clickNoRepeat
            }
            
            // A null Editable becomes "", so every validator receives a non-null string.
            val password = mBinding().etInputPassword.text?.toString() ?: ""
            val phone = mBinding().etInputPhoneNumber.text?.toString() ?: ""
            val sms = mBinding().etInputVerifyCode.text?.toString() ?: ""
            
            if (FormValidator.validatePhone(this, phone) && FormValidator.validatePassword(this, password) && FormValidator.validateVerifyCode(this, sms)) {
                mModel!!.forgetPwd(this, phone, sms, password)
            }
        }

        // The three watchers are identical, and only afterTextChanged does any work. Editing any
        // one of the fields re-evaluates all three.
        mBinding().etInputVerifyCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitEnabled()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding().etInputPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitEnabled()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding().etInputPhoneNumber.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                updateSubmitEnabled()
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
            }
        })

        mBinding().tvSendRepeat.clickNoRepeat {
            // After trim, the value can still be null if the view has no text. It reaches
            // getMobileSms only after validatePhone accepts it.
            val phoneNumber = mBinding().etInputPhoneNumber.text?.toString()?.trim()
            if (FormValidator.validatePhone(this, phoneNumber)) {
                mModel!!.getMobileSms(phoneNumber)
            }
        }
    }

    // This is a lighter check than the click handler uses: the password and phone only need to be
    // non-empty, and the code only needs to pass isVerifyCodeFilled. For example, a phone of "1",
    // a password of "a" and a filled code enable the button. Full validation still runs on click.
    private fun updateSubmitEnabled() {
        val pwd = mBinding().etInputPassword.text?.toString() ?: ""
        val phone = mBinding().etInputPhoneNumber.text?.toString() ?: ""
        val code = mBinding().etInputVerifyCode.text?.toString() ?: ""
        val ok = !TextUtils.isEmpty(pwd) && !TextUtils.isEmpty(phone) && FormValidator.isVerifyCodeFilled(code)
        mBinding().tvLogin.isEnabled = ok
    }

    override fun createObserver() {
        // This observer fires only for results of the SMS request, not for forgetPwd.
        vmObserver(mModel().getMobileSmsModel) {
            // 发送验证码成功
            onSuccess {
                ToastManager.showToastText(resources.getString(R.string.vertify_already_send))
                // The start callback disables the resend button so no further request can be made
                // during the countdown. The next callback appends each emitted value in
                // parentheses, so a value of 42 shows as label(42). The end callback restores the
                // plain label and enables the button again.
                FlowLauncher.launchCollect(this@ForgetPwdActivity,
                        59,
                        1000L,
                        start = {
                            // 禁用发送按钮
                            mBinding().tvSendRepeat.isEnabled = false
                        },
                        end = {
                            // 恢复发送按钮
                            mBinding().tvSendRepeat.text = resources.getString(R.string.send_vertify_code_repeat)
                            mBinding().tvSendRepeat.isEnabled = true
                        },
                        next = { 
                            // 更新倒计时显示
                            mBinding().tvSendRepeat.text = "${resources.getString(R.string.send_vertify_code_repeat)}(${it})"
                        }
                )
            }
            // Only errorCode 400 resets the label text. Every error, whatever its code, re-enables
            // the button.
            onError {
                // 400 时恢复按钮文字
                if (it.errorCode == 400) {
                   mBinding().tvSendRepeat.text = resources.getString(R.string.send_vertify_code_repeat)
                }
                // 发送出错恢复按钮可以点击
                mBinding().tvSendRepeat.isEnabled = true
            }
        }
    }

    public override fun onCreate(bundle: Bundle?) {
        // Tracing starts before super.onCreate, so the base class setup is measured. The end
        // marker is placed after it.
        QAPMTraceEngine.startTracing(ForgetPwdActivity::class.java.name)
        super.onCreate(bundle)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, ForgetPwdActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    public override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(ForgetPwdActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    public override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(ForgetPwdActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    public override fun onStart() {
        // The state monitor is notified before the base onStart runs. In onStop it is likewise
        // notified before the base call.
        QAPMApplicationStateMonitor.getInstance().activityStarted(ForgetPwdActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    public override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(ForgetPwdActivity::class.java.name)
        super.onStop()
    }

}
