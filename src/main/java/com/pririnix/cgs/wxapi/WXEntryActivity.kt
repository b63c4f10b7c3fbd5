/*
 * Receives WeChat open SDK callbacks. onCreate builds an IWXAPI and hands the launch intent to
 * handleIntent, and onNewIntent does the same for later intents, so responses reach onResp and
 * then handleResp. handleResp posts a successful auth code as an AuthCodeEvent on LiveEventBus,
 * shows a toast when the user cancels, and closes the page. The other lifecycle overrides wrap
 * their super calls with QAPM instrumentation.
 */
package com.pririnix.cgs.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import app.util.Logger2
import app.util.ToastManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import event.AuthCodeEvent

@QAPMInstrumented
class WXEntryActivity : Activity(), IWXAPIEventHandler {


    companion object


    /**
     * Created in onCreate and reused by onNewIntent; it is null before onCreate.
     */
    private var api: IWXAPI? = null
    private var tag: String = (this::class.java).name

    /**
     * Compared with BaseResp.type to tell auth responses from share responses.
     */
    private val typeAuth = 1
    private val typeShare = 2
    /**
     * 处理回调
     * @param data BaseResp
     */
    fun handleResp(data: BaseResp) {
        // Error codes not listed here, and the unsupported or denied ones, do nothing except reach
        // finish().
        when (data.errCode) {
            BaseResp.ErrCode.ERR_UNSUPPORT, BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                // 直接关闭页面
            }
            BaseResp.ErrCode.ERR_OK -> {
                // A type other than these two returns from handleResp before finish(), so the page
                // is left open.
                when (data.type) {
                    typeAuth -> {
                        val resp = data as SendAuth.Resp
                        val code = resp.code
                        Logger2.log(tag, "code received")
                        // Observers must listen on the same key, "1000", with AuthCodeEvent to
                        // receive the code.
                        LiveEventBus.get<AuthCodeEvent>("1000").post(AuthCodeEvent(code))
                    }
                    typeShare -> {
                        // 分享成功，直接关闭页面
                    }
                    else -> return
                }
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                when (data.type) {
                    // A cancelled share shows the share-failure toast; any other cancelled type
                    // shows the login-failure toast.
                    typeShare -> {
                        ToastManager.showToastText("分享失败")
                    }

                    else -> {
                        ToastManager.showToastText("登录失败")
                    }
                }
            }

        }
        finish()

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Tracing starts before super.onCreate and the create-end call comes last, so the traced
        // span covers all of onCreate.
        QAPMTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false)
        // The return value is only logged.
        val result = api?.handleIntent(intent, this)
        Log.e(tag, "WXEntryActivity result = $result")
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    /**
     * Requests coming from WeChat are not processed; the page just closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onResp(resp: BaseResp) {
        Log.e(tag, "进入 WXEntryActivity onResp resp = ${resp.toString()}")
        handleResp(resp)
        val isShareResp = resp is SendMessageToWX.Resp
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent runs first so getIntent returns the newest intent, which is then dispatched
        // the same way as in onCreate.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }


    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    override fun onRestart() {
        QAPMAppInstrumentation.activityRestartBeginIns(this::class.java.name)
        super.onRestart()
        QAPMAppInstrumentation.activityRestartEndIns()
    }

    override fun onResume() {
        QAPMAppInstrumentation.activityResumeBeginIns(this::class.java.name)
        super.onResume()
        QAPMAppInstrumentation.activityResumeEndIns()
    }

    override fun onStart() {
        QAPMApplicationStateMonitor.getInstance().activityStarted(this::class.java.name)
        super.onStart()
        QAPMAppInstrumentation.activityStartEndIns()
    }

    override fun onStop() {
        QAPMApplicationStateMonitor.getInstance().activityStopped(this::class.java.name)
        super.onStop()
    }

}
