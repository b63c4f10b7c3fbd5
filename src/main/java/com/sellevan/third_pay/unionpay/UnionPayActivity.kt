/*
 * Hosts a UnionPay payment started from a "tn" intent extra. onCreate picks the SE flow when the
 * "payType" extra is "se" and the plain flow otherwise. The payment result returned to
 * onActivityResult becomes a UnionPayResponse posted on RxBus before the page finishes, and
 * payWithActivity in UnionPayUtils waits on RxBus for it. The remaining lifecycle overrides wrap
 * their super calls with QAPM instrumentation.
 */
package com.sellevan.third_pay.unionpay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import com.tencent.qapmsdk.impl.background.QAPMApplicationStateMonitor
import com.tencent.qapmsdk.impl.instrumentation.QAPMActionInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMAppInstrumentation
import com.tencent.qapmsdk.impl.instrumentation.QAPMInstrumented
import com.tencent.qapmsdk.impl.instrumentation.QAPMTraceEngine
import com.unionpay.UPPayAssistEx
import com.unionpay.UPQuerySEPayInfoCallback
import java.lang.ref.WeakReference
import payment.PayConfig
import payment.UnionPayResponse

@QAPMInstrumented
class UnionPayActivity : Activity() {
    private val tag: String = "UnionPayActivity"

    /**
     * Weak reference to this activity, set in onCreate and cleared in onDestroy; its get() is what
     * the pay methods receive as context.
     */
    private var activityRef: WeakReference<Context>? = null
    fun getTag(): String {
        return tag
    }

    /**
     * Tracing starts before super.onCreate and activityCreateEndIns is the last call, so the
     * traced span covers the whole of onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        QAPMTraceEngine.startTracing(this::class.java.name)
        super.onCreate(savedInstanceState)
        // With a null tn neither flow starts, and nothing is posted or finished here, so the page
        // stays open.
        val tn = intent.getStringExtra("tn")
        val payType = intent.getStringExtra("payType")
        activityRef = WeakReference(this)
        // The literal comes first in the comparison, so a missing payType (null) falls through to
        // the plain tn flow.
        if ("se" == payType) {
            if (null != tn) {
                // activityRef was assigned just above, so this passes this activity itself.
                payWithSe(if (null != activityRef) activityRef!!.get() else null, tn)
            }
        } else {
            if (null != tn) {
                payWithTn(if (null != activityRef) activityRef!!.get() else null, tn)
            }
        }
        QAPMAppInstrumentation.activityCreateEndIns()
    }

    override fun onDestroy() {
        super.onDestroy()
        activityRef = null
    }

    /**
     * Starts the plugin with the trade number and PayConfig's mode; the outcome arrives through
     * onActivityResult rather than as a return value.
     */
    fun payWithTn(context: Context?, tn: String) {
        Log.d(tag, "支付tn---》$tn")
        UPPayAssistEx.startPay(
            context,
            null,
            null,
            tn,
            PayConfig.getMode()
        )
    }

    fun payWithSe(context: Context?, tn: String) {
        // Only the first callback forwards tn, together with its second argument and the mode. The
        // second callback logs its values, posts a FAILED response and finishes the page.
        UPPayAssistEx.getSEPayInfo(context, object : UPQuerySEPayInfoCallback {
            override fun onResult(p0: String?, p1: String?, p2: Int, p3: Bundle?) {
                Log.d(
                    tag,
                    "${"seName ->".plus(p0)}, seType=$p1 , cardNumbers-> $p2 ,rederved ->$p3"
                )
                // Runs inside the query callback, so the SE payment starts only after the SE info
                // arrives.
                UPPayAssistEx.startSEPay(
                    context,
                    null,
                    null,
                    tn,
                    PayConfig.getMode(),
                    p1
                )
            }

            override fun onError(p0: String?, p1: String?, p2: String?, p3: String?) {
                Log.d(tag, "p0->$p0 ,p1->$p1 ,p2->$p2, p3->$p3")
                // Posting FAILED before finish lets a payWithActivity subscriber complete with
                // false.
                RxBus.getInstance().post(
                    UnionPayResponse(
                        false,
                        UnionPayCode.FAILED,
                        "支付失败"
                    )
                )
                finish()
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results other than RESULT_OK post CANCEL on RxBus, and RESULT_OK without data posts
        // FAILED, so a waiting payWithActivity subscriber always gets a value.
        if (Activity.RESULT_OK == resultCode) {
            if (null != data) {
                // pay_result is compared case-insensitively, so "SUCCESS" and "success" both
                // match. A missing extra gives null, which falls to the else branch and posts
                // FAILED.
                val result = data.extras?.getString("pay_result")
                Log.d(UnionPayUtils.getTag(), "pay_result -> data [" + result + "]")
                when {
                    "success".equals(result, true) -> {
                        // result_data is only logged; the posted response carries success true
                        // with SUCCESS.
                        val msg = data.extras?.getString("result_data")
                        Log.d(UnionPayUtils.getTag(), "pay success -> data [" + msg + "]")
                        RxBus.getInstance().post(
                            UnionPayResponse(
                                true,
                                UnionPayCode.SUCCESS,
                                "支付成功"
                            )
                        )

                    }
                    "fail".equals(result, true) -> {
                        Log.d(UnionPayUtils.getTag(), "pay fail")
                        RxBus.getInstance().post(
                            UnionPayResponse(
                                false,
                                UnionPayCode.FAILED,
                                "支付失败"
                            )
                        )
                    }
                    "cancel".equals(result, true) -> {
                        Log.d(UnionPayUtils.getTag(), "pay cancel")
                        RxBus.getInstance().post(
                            UnionPayResponse(
                                false,
                                UnionPayCode.CANCEL,
                                "支付取消"
                            )
                        )
                    }
                    else -> {
                        // Any other pay_result value is treated the same as fail.
                        Log.d(UnionPayUtils.getTag(), "pay unknow")
                        RxBus.getInstance().post(
                            UnionPayResponse(
                                false,
                                UnionPayCode.FAILED,
                                "支付失败"
                            )
                        )
                    }
                }
            } else {
                Log.e(UnionPayUtils.getTag(), "call back data is null ")
                // Posts the same FAILED response as a fail result, so the subscriber gets false.
                RxBus.getInstance().post(UnionPayResponse(false, UnionPayCode.FAILED, "支付失败"))
            }
        } else {
            RxBus.getInstance().post(UnionPayResponse(false, UnionPayCode.CANCEL, "支付取消"))
        }
        // finish runs on every path, after the response has been posted.
        finish()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        QAPMActionInstrumentation.onKeyDownAction(keyCode, this::class.java.name)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The Begin and End calls bracket the super call; onStart and onStop report to
     * QAPMApplicationStateMonitor instead of using a begin call.
     */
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
