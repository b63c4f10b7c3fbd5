/*
 * Lets the user bind a phone number or replace the current one, with the isBind flag choosing the
 * title, the request and the success handling. The commit button starts gray and is enabled only
 * while both the phone and code fields are non-blank. A click re-checks the input through
 * validateInputs before calling bindPhone or changePhone on the SettingViewModel. createObserver
 * handles both results through changePhoneAction and the SMS result through sendMsmAction, showing
 * a progress dialog around each request.
 */
package com.pririnix.cgs.ui.mine.activity

import android.os.Bundle
import android.text.TextUtils
import app.util.clickNoRepeat
import app.ui.addDebouncedTextListener
import app.ui.getTrimmedText
import app.user.UserSession
import app.util.FlowLauncher
import app.util.ToastManager
import app.util.isValid
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseVmActivity
import com.pririnix.cgs.base.ext.vmObserver
import com.pririnix.cgs.databinding.ActivityMofiyPhoneBinding
import com.pririnix.cgs.popup.NoticePopup
import com.pririnix.cgs.ui.mine.viewmodel.SettingViewModel
import com.therouter.TheRouter

class ModifyPhoneActivity(
    private val layoutId: Int = R.layout.activity_mofiy_phone,
) :
    BaseVmActivity<SettingViewModel, ActivityMofiyPhoneBinding>() {

    /**
     * isBind is read in initToolBar, on each commit click and on success, so the title only
     * reflects its value at the moment initToolBar runs.
     */
    @JvmField
    var isBind = false
    override fun getLayoutId(): Int = layoutId

    override fun initToolBar() {
        setToolbarTitle(title = if (isBind) "绑定手机" else "修改手机")
    }

    /**
     * The phone format is checked first, then that the code is non-empty, and the message for the
     * first failing rule is shown. The else branch returns true directly, so the toast is reached
     * only on failure. For example, a valid number with an empty code shows vertify_code_no_empty
     * and returns false.
     */
    fun validateInputs(): Boolean {
        val message = when {
            !mBinding().etPhoneNumber.text.toString()
                .trim().isValid() -> R.string.no_valide_num

            TextUtils.isEmpty(
                mBinding().etVertify.text.toString().trim()
            ) -> R.string.vertify_code_no_empty

            else -> return true
        }
        ToastManager.showShortToast(
            applicationContext, applicationContext.resources.getString(message)
        )
        return false
    }

    override fun initView(savedInstanceState: Bundle?) {
        withBind(mBinding()) {
            // Only blankness is checked here, so a malformed number can still enable the button;
            // validateInputs catches the format on click.
            fun isFormValid(): Boolean {
                return !etPhoneNumber.getTrimmedText()
                    .isBlank() && !etVertify.getTrimmedText().isBlank()
            }
            tvCommit.applyGrayType()
            tvCommit.clickNoRepeat {
                if (validateInputs()) {
                    if (isBind) {
                        mModel().bindPhone(etPhoneNumber.getTrimmedText(),etVertify.getTrimmedText())
                    } else {
                        mModel().changePhone(etPhoneNumber.getTrimmedText(),etVertify.getTrimmedText())
                    }
                }
            }
            // Both listeners re-evaluate both fields, so clearing either one disables the button
            // again after the 100 ms debounce.
            etPhoneNumber.addDebouncedTextListener(100L) {
                tvCommit.setEnable(isFormValid())
            }
            etVertify.addDebouncedTextListener(100L) {
                tvCommit.setEnable(isFormValid())

            }
            etSend.clickNoRepeat {
                val phoneNum = etPhoneNumber.getTrimmedText()
                // Blank input gets its own message before the format check, so the format toast
                // appears only for non-empty text.
                if (phoneNum.isBlank()) {
                    ToastManager.showToastText("请输入手机号")
                    return@clickNoRepeat
                }
                if (!phoneNum.isValid()) {
                    ToastManager.showShortToast(
                        applicationContext, applicationContext.resources.getString(
                            R.string.no_valide_num
                        )
                    )
                    return@clickNoRepeat
                }
                mModel().getMobileSms(phoneNum)
            }
        }
    }


    override fun createObserver() {
        mModel().changePhoneAction.vmObserver(this) {
            onStart { showProgress() }
            onFinish { dismissProgress() }
            onSuccess { data ->
                if (isBind) {
                    // The cached user info is copied with the bound flag and the new number so
                    // that observers of liveUserInfo see the change; if nothing is cached, the
                    // value stays null.
                    UserSession.liveUserInfo().value =
                        UserSession.liveUserInfo().value?.copy(user_bind_mobile = true, user_mobile = mBinding().etPhoneNumber.getTrimmedText())
                    NoticePopup(this@ModifyPhoneActivity, title = "绑定成功") {
                        finish()
                    }.showNotice()

                } else {
                    //弹窗 重新登录
                    NoticePopup(this@ModifyPhoneActivity, title = "修改手机号成功，请重新登录") {
                        //回到登录页面
                        UserSession.logout(showTip = true)
                        // The login guide opens after the session is cleared and before this
                        // screen finishes.
                        TheRouter.build("oqcgs://activity/login_guide").navigation()
                        finish()
                    }.showNotice()
                }
            }
        }

        mModel().sendMsmAction.vmObserver(this) {
            onStart {
                showProgress()
            }
            // The countdown runs 59 ticks of 1000 ms, disabling the send button at the start,
            // labelling it with each sec value, and then restoring the resend text and re-enabling
            // it at the end.
            onComplete {
                //开始倒计时
                FlowLauncher.launchCollect(this@ModifyPhoneActivity,
                    59,
                    millis = 1000,
                    start = { mBinding!!.etSend.setEnabled(false) },
                    end = {
                        mBinding!!.etSend.setText(resources.getString(R.string.send_vertify_code_again))
                        mBinding!!.etSend.setEnabled(true)
                    },
                    next = { sec ->
                        mBinding!!.etSend.setText("${sec}秒后")
                    })
            }
            onFinish { dismissProgress() }

        }
    }


}
