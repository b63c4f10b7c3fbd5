/*
 * Receives WeChat SDK callbacks: handleIntent routes the intent to onReq or onResp, a response is
 * posted on RxBus and the activity finishes.
 */
package com.pririnix.cgs.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.sellevan.third_pay.unionpay.RxBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/** WeChat's pay callback: hands the PayResp to the waiting WxPayer flow on RxBus and closes. */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An intent the SDK does not handle closes the activity at once.
        if (WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this) != true) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest callback intent.
        setIntent(intent)
        WXAPIFactory.createWXAPI(this, null, false).handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) = finish()

    override fun onResp(resp: BaseResp) {
        RxBus.getInstance().post(resp)
        finish()
    }
}
