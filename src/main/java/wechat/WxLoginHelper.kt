package wechat

import app.util.SdkInitializer
import app.util.ToastManager
import com.pririnix.cgs.OQiApplication
import com.tencent.mm.opensdk.modelmsg.SendAuth

/**
 * Asks WeChat for a sign-in auth code (SendAuth, scope snsapi_userinfo). WeChat answers through
 * WXEntryActivity, which posts the code as AuthCodeEvent on LiveEventBus key "1000".
 */
object WxLoginHelper {
    fun login(): Boolean {
        val api = SdkInitializer.getWxApi() ?: SdkInitializer.createWxApi(OQiApplication.application)
        if (!api.isWXAppInstalled) {
            ToastManager.showToastText("请先安装微信！")
            return false
        }
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "oqcgs_login"
        return api.sendReq(req)
    }
}
