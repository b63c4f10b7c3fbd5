/*
 * Runs phone, password and WeChat sign-in requests and hands each outcome to the UI through the
 * LiveData fields below. Most methods build a request and pass it to launchVmRequest together with
 * one field. forgetPwd and getMyInfo instead handle success inline. After a password reset the
 * token is saved, then getMyInfo stores the user, shows a toast, tracks the sign-in and calls
 * infoCheck. infoCheck routes either to the profile guide or to the main screen, and a getMyInfo
 * failure logs the session out.
 */
package com.pririnix.cgs.ui.login.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.pririnix.cgs.base.ext.ResultState
import app.ui.ActivityUtils
import app.user.UserSession
import app.util.ChannelHelper
import app.util.DeviceInfoHelper
import app.util.SolarEngineHelper
import app.util.ToastManager
import com.pririnix.cgs.OQiApplication
import com.pririnix.cgs.R
import com.pririnix.cgs.base.BaseViewModel
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.BindPhoneNumRequestBean
import com.pririnix.cgs.entity.ForgetPwdRequestBean
import com.pririnix.cgs.entity.LoginRequestBean
import com.pririnix.cgs.entity.LoginResponseBean
import com.pririnix.cgs.entity.User
import com.pririnix.cgs.entity.WxLoginBindPhoneRequestBean
import com.therouter.TheRouter

class LoginViewModel : BaseViewModel() {

    /**
     * Receives the result of the method verifyCodeModel(phone, code). The field and the method
     * share a name, so a call uses parentheses and a read does not.
     */
    val verifyCodeModel = MutableLiveData<ResultState<LoginResponseBean>>()

    val getMobileSmsModel = MutableLiveData<ResultState<Any>>()

    val loginWithPwdModel = MutableLiveData<ResultState<LoginResponseBean>>()

    val getAccountsModel = MutableLiveData<ResultState<Any>>()

    val getMyInfoModel = MutableLiveData<ResultState<User>>()

    /**
     * Both wxLogin and wxLoginBindPhone report here, so an observer cannot tell from this field
     * alone which request produced a result.
     */
    val wxLoginModel = MutableLiveData<ResultState<LoginResponseBean>>()

    val infoCheckModel = MutableLiveData<ResultState<User>>()

    fun getMobileSms(phoneNum: String?) {
        // Only the phone number is sent; the other two constructor slots stay null for this
        // request.
        val bean = BindPhoneNumRequestBean(phoneNum, null, null)
        launchVmRequest({ api.sendAuthSms(bean) }, getMobileSmsModel)
    }

    fun loginWithPwd(phoneNum: String, password: String) {
        val passwordBean = LoginRequestBean(phoneNum, password)
        launchVmRequest({ api.authenticatePassword(passwordBean) }, loginWithPwdModel)
    }

    fun verifyCodeModel(phoneNum: String?, code: String?) {
        val CodeBean = LoginRequestBean(phoneNum, code, null)
        launchVmRequest({ api.authenticateMobileCode(CodeBean) }, verifyCodeModel)
    }

    fun forgetPwd(
        context: Context,
        phoneNum: String,
        code: String,
        password: String
    ) {
        // Named arguments bind password and code to their parameters whatever order the
        // constructor declares them in.
        val CodeBean = ForgetPwdRequestBean(phoneNum, pwd = password, code = code)
        launchVmRequest({ api.resetPasswordByMobile(CodeBean) }, block = {
            onSuccess { lb ->
                //保存用户信息
                lb?.let {
                    // The token is stored before getMyInfo is called. A null response skips both
                    // steps, so no toast or navigation follows.
                    UserSession.saveToken(it.user_id, it.access_token, it.expires)
                    getMyInfo(context)
                }
            }
        })
    }

    fun getAccounts() {
        launchVmRequest({ api.getMeAccounts() }, getAccountsModel)
    }

    fun wxLogin(code: String, isSync: Boolean = false) {
        val map = HashMap<String, String>()
        map["code"] = code
        map["channel"] = ChannelHelper.getChannel()
        // The device id is read through the top activity here but through the application instance
        // in wxLoginBindPhone. In both cases it is Base64 encoded before sending.
        map["muid"] = DeviceInfoHelper.encodeBase64(DeviceInfoHelper.getImei(ActivityUtils.getTopActivity()))
        launchVmRequest({ api.wechatLogin(map) }, wxLoginModel)
    }

    fun wxLoginBindPhone(requestBean: WxLoginBindPhoneRequestBean) {
        // The caller's bean is changed in place, so channel and muid overwrite whatever values it
        // carried.
        requestBean.channel = ChannelHelper.getChannel()
        requestBean.muid = DeviceInfoHelper.encodeBase64(DeviceInfoHelper.getImei(OQiApplication.instance))
        launchVmRequest({ api.wechatPhoneLogin(requestBean) }, wxLoginModel)
    }

    /**
     * 获取我的信息
     */
    fun getMyInfo(context: Context) {
        launchVmRequest({ api.getMeInfo() }, block = {
            onSuccess { lb ->
                lb?.let {
                    UserSession.saveUser(it, true)
                }
                // The toast and the infoCheck call below run even when the body is null; only
                // saving and tracking need a user.
                ToastManager.showToastText(context.getResources()?.getString(R.string.login_success).toString())
                // A new account is tracked as a registration. Any other returned account is tracked as a
                // login.
                if (lb != null && lb.is_new) {
                    SolarEngineHelper.trackRegister(lb.id.toString())
                }else if (lb != null) {
                    SolarEngineHelper.trackLogin(lb.id.toString())
                }
                infoCheck()
            }

            onError {
                // Any failure here ends the session, including one whose token forgetPwd has just
                // saved.
                UserSession.logout(false)
            }
        })
    }

    /**
     * 判断是否完善信息 跳转到引导页面
     */
    private fun infoCheck() {
        launchVmRequest({ api.userProfileCheck() }, block = {
            onSuccess { lb ->
                if (lb != null && lb.res) {
                    // A true res opens the profile guide without finishing other activities,
                    // unlike the else branch.
                    TheRouter.build("oqcgs://activity/guiuserinfo").navigation()

                } else {
                    // Open activities are finished first, then the main route is opened.
                    ActivityUtils.finishAllActivities()
                    TheRouter.build("oqcgs://activity/main").navigation()

                }

            }
        })
    }

}
