/*
 * Starts UnifyPay or UnionPay payments and turns the outcome into a Flowable<Boolean>. payWithSdk
 * runs startSdkPay, whose plugin listener feeds handlePayResult. payWithActivity runs
 * startPayActivity, which opens UnionPayActivity and waits on RxBus for its UnionPayResponse. Both
 * do their work per subscription on the io scheduler, while payDirect sends a request with no
 * result path.
 */
package com.sellevan.third_pay.unionpay

import android.content.Context
import android.content.Intent
import android.util.Log
import io.reactivex.BackpressureStrategy
import payment.PayConfig
import payment.UnionPayResponse
import com.chinaums.pppay.unify.UnifyPayPlugin
import com.chinaums.pppay.unify.UnifyPayRequest
import io.reactivex.Flowable
import io.reactivex.FlowableEmitter
import io.reactivex.schedulers.Schedulers

object UnionPayUtils {
    private const val TAG = "UnionPayUtils"
    /**
     * 直接调用支付插件，返回支付是否成功
     */
    fun payWithSdk(
        context: Context?,
        tn: String,
    ): Flowable<Boolean> {
        // Each subscription sends a new request. handlePayResult emits one value and then
        // completes, so BackpressureStrategy.ERROR has nothing to overflow.
        return Flowable.create(
            {
                startSdkPay(context, tn, it)
            },
            BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
    }


    fun payDirect(
        context: Context,
        tn: String,
    ){
        val payment = UnifyPayPlugin.getInstance(context)
        val paymentRequest = UnifyPayRequest()
        paymentRequest.payChannel = "02"
        paymentRequest.payData = tn
        Log.d(TAG, "开始支付")

        // Returns nothing and sets no listener here, so the outcome does not reach the caller.
        payment.sendPayRequest(paymentRequest)
    }
    /**
     * 跳转 UnionPayActivity 支付，等待其发出的支付结果
     */
    fun payWithActivity(
        context: Context?,
        tn: String,
        ): Flowable<Boolean> {
        return Flowable.create(
            {
                startPayActivity(context, tn, it!!)
            },
            BackpressureStrategy.ERROR).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())
    }

    private fun startSdkPay(
        context: Context?,
        tn: String,
        emitter: FlowableEmitter<Boolean>,
    ) {
        val payment = UnifyPayPlugin.getInstance(context)
        val paymentRequest = UnifyPayRequest()
        paymentRequest.payChannel = "02"
        paymentRequest.payData = tn
        Log.d(TAG, "开始支付")
        // The listener is set before sendPayRequest so the result callback has a target.
        payment.setListener { resultCode, resultInfo ->

            handlePayResult(emitter, resultCode, resultInfo)
        }
        payment.sendPayRequest(paymentRequest)
    }

    private fun handlePayResult(
        emitter: FlowableEmitter<Boolean>,
        resultCode: String?,
        resultInfo: String?,
    ) {
        // Exact string match against PayConfig's success code; a null resultCode counts as a
        // failure unless that code is null too.
        if (resultCode == PayConfig.getSuccessCode()) {
            Log.d(TAG, "支付成功 resultCode->$resultCode,resultInfo ->$resultInfo")
            emitter.onNext(true)
            emitter.onComplete()
        } else {
            // 支付失败或者取消
            emitter.onNext(false)
            emitter.onComplete()
            Log.d(TAG, "支付失败 resultCode->$resultCode,resultInfo ->$resultInfo")
            // After completing, failures also broadcast the decoded UnionPayPayResultCode on
            // RxBus. For example, "1001" posts CodePayCancel and unknown codes post
            // CodePayOtherError.
            RxBus.getInstance().post(UnionPayPayResultCode.fromCode(resultCode))
        }
    }

    private fun startPayActivity(
        context: Context?,
        tn: String,
        emitter: FlowableEmitter<Boolean>,
    ) {
        // With a null context no activity starts, so the emitter reports false at once and no
        // subscription is made.
        if (context != null) {
            // No payType extra is added, so UnionPayActivity takes its plain tn flow.
            val intent = Intent(context, UnionPayActivity::class.java)
            intent.putExtra("tn", tn)
            context.startActivity(intent)
        } else {
            emitter.onNext(false)
            emitter.onComplete()
            return
        }

        // Subscribes right after startActivity. Because RxBus does not replay, a response posted
        // before this line would be missed. setDisposable ties this subscription to the Flowable's
        // disposal.
        emitter.setDisposable(RxBus.getInstance().toObservable(UnionPayResponse::class.java).subscribe({
            emitter.onNext(it.success)
            emitter.onComplete()
        }, {
            emitter.onNext(false)
            emitter.onComplete()
        }))

    }

    /** Readies the UnifyPay plugin for an unalipay order before payWithSdk sends it. */
    fun initUnaliPay(context: Context?, tn: String) {
        UnifyPayPlugin.getInstance(context)
        Log.d(TAG, "unalipay order ready, ${tn.length} chars")
    }

    fun getTag(): String {
        return TAG
    }
}
