package com.sellevan.third_pay.unionpay

import android.content.Context
import android.content.Intent
import android.util.Log
import io.reactivex.BackpressureStrategy
import payment.PayConfig
import payment.UnionPayResponse
import s6.b_2
import s6.c_2
import tg.d_2
import tg.e_2

object UnionPayUtils {
    private const val TAG = "UnionPayUtils"
    /**
     * 直接调用支付插件，返回支付是否成功
     */
    fun payWithSdk(
        context: Context?,
        tn: String,
    ): d_2<Boolean> {
        // With BackpressureStrategy.ERROR, the emitter sends exactly one Boolean and then
        // completes.
        return d_2.e(
            {
                startSdkPay(context, tn, it)
            },
            BackpressureStrategy.ERROR).s(hh.a_2.a()).u(hh.a_2.a())
    }


    fun payDirect(
        context: Context,
        tn: String,
    ){
        // Unlike startSdkPay, this registers no result callback, so the outcome is never reported
        // to the caller.
        val payment = b_2.b(context)
        val paymentRequest = c_2()
        paymentRequest.b  = "02"
        paymentRequest.a = tn
        Log.d(TAG, "开始支付")

        payment.f(paymentRequest)
    }
    /**
     * 跳转 UnionPayActivity 支付，等待其发出的支付结果
     */
    fun payWithActivity(
        context: Context?,
        tn: String,
        ): d_2<Boolean> {
        return d_2.e(
            {
                startPayActivity(context, tn, it!!)
            },
            BackpressureStrategy.ERROR).s(hh.a_2.a()).u(hh.a_2.a())
    }

    private fun startSdkPay(
        context: Context?,
        tn: String,
        emitter: e_2<Boolean>,
    ) {
        val payment = b_2.b(context)
        val paymentRequest = c_2()
        paymentRequest.b  = "02"
        paymentRequest.a = tn
        Log.d(TAG, "开始支付")
        payment.g { resultCode, resultInfo ->

            handlePayResult(emitter, resultCode, resultInfo)
        }
        payment.f(paymentRequest)
    }

    private fun handlePayResult(
        emitter: e_2<Boolean>,
        resultCode: String?,
        resultInfo: String?,
    ) {
        // Only an exact match with PayConfig.getSuccessCode() counts as success. Null or any other
        // code emits false.
        if (resultCode == PayConfig.getSuccessCode()) {
            Log.d(TAG, "支付成功 resultCode->$resultCode,resultInfo ->$resultInfo")
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            // 支付失败或者取消
            emitter.onNext(false)
            emitter.onComplete()
            Log.d(TAG, "支付失败 resultCode->$resultCode,resultInfo ->$resultInfo")
            // Failure detail goes out on RxBus as a UnionPayPayResultCode after the emitter
            // completes. The Boolean stream only says success or not.
            RxBus.getInstance().post(UnionPayPayResultCode.fromCode(resultCode))
        }
    }

    private fun startPayActivity(
        context: Context?,
        tn: String,
        emitter: e_2<Boolean>,
    ) {
        // With a null context no activity starts, yet the subscription below is still made and
        // waits for a UnionPayResponse.
        if (context != null) {
            // payType is not set, so UnionPayActivity takes the payWithTn path.
            val intent = Intent(context, UnionPayActivity::class.java)
            intent.putExtra("tn", tn)
            context.startActivity(intent)
        }

        // Any UnionPayResponse posted on the shared bus completes this emitter, including one from
        // another payment in progress.
        RxBus.getInstance().toObservable(UnionPayResponse::class.java).o({
            emitter.onNext(it.success)
            emitter.onComplete()
        }, {
            emitter.onNext(false)
            emitter.onComplete()
        })

    }

    fun getTag(): String {
        return TAG
    }
}
