package payment

import android.app.Activity
import com.google.gson.JsonParser
import com.sellevan.third_pay.unionpay.RxBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

/**
 * WeChat app pay. The order info is the OrderInfoBean JSON (appid, partnerid, prepayid, noncestr,
 * timestamp, package, sign), sent as a PayReq through the WeChat SDK. Emits false when WeChat does
 * not take the request (not installed); else the PayResp that WXPayEntryActivity posts on RxBus
 * decides: true only for ERR_OK.
 */
object WxPayer {
    fun createPayFlowable(context: Activity, orderInfo: String): Flowable<Boolean> =
        Flowable.create<Boolean>({ e ->
            val json = runCatching { JsonParser.parseString(orderInfo).asJsonObject }.getOrNull()
            fun s(k: String) = json?.get(k)?.takeIf { !it.isJsonNull }?.asString
            val req = PayReq().apply {
                appId = s("appid"); partnerId = s("partnerid"); prepayId = s("prepayid"); nonceStr = s("noncestr")
                timeStamp = s("timestamp"); packageValue = s("package"); sign = s("sign")
            }
            val sent = json != null && runCatching { WXAPIFactory.createWXAPI(context, req.appId).sendReq(req) }.getOrDefault(false)
            if (!sent) {
                e.onNext(false)
                e.onComplete()
                return@create
            }
            e.setDisposable(RxBus.getInstance().toObservable(BaseResp::class.java)
                .filter { it.type == ConstantsAPI.COMMAND_PAY_BY_WX }.firstElement()
                .subscribe({ e.onNext(it.errCode == BaseResp.ErrCode.ERR_OK); e.onComplete() },
                    { e.onNext(false); e.onComplete() }))
        }, BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
}
