/*
 * Runs the password login screen. The login button is enabled only while both the phone and
 * password fields hold text. A tap then checks the privacy checkbox, validates the phone and then
 * the password, and calls LoginViewModel.loginWithPwd. The result comes back through
 * loginWithPwdModel, whose observer shows and hides progress, stores the token through UserSession
 * and then asks the model for the user's info. Each lifecycle override wraps its super call with
 * QAPM hooks, with begin markers before super and end markers after.
 */
package com.pririnix.cgs.ui.login.activity

import android.os.Bundle
import android.view.KeyEvent

import app.user.UserSession
import app.util.FormValidator
import app.util.ToastManager
import app.util.clickNoRepeat
import app.helper.ViewHelper

import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityLoginPasswordBinding
import com.pririnix.cgs.entity.LoginResponseBean
import com.pririnix.cgs.ui.login.viewmodel.LoginViewModel
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine

import com.therouter.TheRouter

@QAPMInstrumented
class PasswordLoginActivity(private val layoutId: Int = R.layout.activity_login_password) :
    BaseVmActivity<LoginViewModel, ActivityLoginPasswordBinding>() {
    override fun getLayoutId(): Int = layoutId
    override fun initToolBar() {
        setToolbarTitle()
        // The toolbar's right-hand action opens the forget-password screen through TheRouter.
        rightStyle(resources.getString(R.string.forget_pwd)) {
            TheRouter.build("oqcgs://activity/FORGET_PASS").navigation()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 彩色文案
        mBinding.tvAllowContract.text = ViewHelper.buildPrivacyText(
            this, resources.getString(R.string.register_msg)
        )
        // Without LinkMovementMethod, the clickable spans in the privacy text would not react to
        // taps.
        mBinding.tvAllowContract.movementMethod = android.text.method.LinkMovementMethod.getInstance()
        // Sets the initial button state from the fields as they are now, so an empty form starts
        // with login disabled.
        updateLoginButton()
    }

    override fun onClick() {
        // 输入变化监听（密码与手机号）
        mBinding.etInputPhoneNumber.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) { updateLoginButton() }
        })
        mBinding.etInputPassword.addTextChangedListener(object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) { updateLoginButton() }
        })
        // 立即登录
        mBinding.tvLogin.clickNoRepeat {
            // The privacy checkbox is checked before any validation, so an unchecked box only
            // shows a toast and stops there.
            if (!mBinding.scvPayBalance.mIsChecked) {
                ToastManager.showToastText(getString(R.string.please_check_privicy_policy))
                return@clickNoRepeat
            }
            val pwd = mBinding.etInputPassword.text?.toString().orEmpty()
            val phone = mBinding.etInputPhoneNumber.text?.toString().orEmpty()
            val phoneOk = FormValidator.validatePhone(this@PasswordLoginActivity, phone)
            // The password is validated only when the phone passes, so an invalid phone stops the
            // flow before the password is checked.
            val pwdOk = phoneOk && FormValidator.validatePassword(this@PasswordLoginActivity, pwd)
            if (!phoneOk || !pwdOk) return@clickNoRepeat
            mModel.loginWithPwd(phone, pwd)
        }
    }

    /**
     * 更新登录按钮可用状态，统一走扩展入口
     */
    private fun updateLoginButton() {
        val pwd = mBinding.etInputPassword.text?.toString().orEmpty()
        val phone = mBinding.etInputPhoneNumber.text?.toString().orEmpty()
        // Only emptiness is checked here, so a single space counts as content and enables the
        // button; format rules apply only on click through FormValidator.
        mBinding.tvLogin.isEnabled = pwd.isNotEmpty() && phone.isNotEmpty()
    }

    override fun createObserver() {
        mModel.loginWithPwdModel.observe(this, vmObserver{
            onReq{
                showProgress()
            }
            onComp{
                dismissProgress()
            }
            onOk<LoginResponseBean> {loginEntity->
                //保存token
                if(loginEntity!=null){
                    // A null response skips saving the token, but getMyInfo below is still called
                    // in either case.
                    UserSession.saveToken(loginEntity.user_id,loginEntity.access_token,loginEntity.expires)
                }
                mModel.getMyInfo(this@PasswordLoginActivity)
            }
            onError {
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate so the base class's setup falls inside the measured
        // span, and the end marker follows it.
        QAPMTraceEngine.startTracing(PasswordLoginActivity::class.java.name)
        super.onCreate(savedInstanceState)
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, PasswordLoginActivity::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(PasswordLoginActivity::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(PasswordLoginActivity::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        // The state monitor is told of start and stop before the base lifecycle runs.
        QAPMApplicationStateMonitor.getInstance().activityStarted(PasswordLoginActivity::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(PasswordLoginActivity::class.java.name)
        super.onStop()
    }
}
