/*
 * Wraps the Alipay SDK for the payment flow: one check for whether the Alipay app is installed,
 * and a Flowable that runs a payment and reports success as a single Boolean.
 */
package payment

import android.app.Activity
import android.content.Context
import android.util.Log
import com.alipay.sdk.app.PayTask
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers

object AlipayPayer {

    //判断是否安装了支付宝
    fun isAlipayInstalled(context: Context): Boolean {
        var isInstalled = false
        val packageManager = context.packageManager

        // 获取所有已安装程序的包信息
        val installedPackages = packageManager.getInstalledPackages(0)
        for (i in installedPackages.indices) {
            val packageInfo = installedPackages[i]
            if ("com.eg.android.AlipayGphone" == packageInfo.packageName) {
                isInstalled = true
                break
            }
        }

        return isInstalled
    }

    /**
     * payV2 is a blocking call, so subscribeOn(io) keeps it off the subscriber's thread. Only
     * resultStatus 9000 emits true; any other number emits false. A missing or non-numeric status
     * throws inside create, which RxJava delivers as onError.
     */
    fun createPayFlowable(context: Activity, orderInfo: String): Flowable<Boolean> =
            Flowable.create<Boolean>(
                    { e ->
                        val alipay = PayTask(context)
                        //调用支付接口，获取支付结果
                        val result = alipay.payV2(orderInfo, true)

                        val resultStatus = result["resultStatus"]
                        val resultStatus2 = Integer.parseInt(resultStatus!!)

                        Log.e("payResult", result.toString())

                        e.apply {
                            onNext(resultStatus2 == 9000)
                            onComplete()
                        }
                    },
                    BackpressureStrategy.ERROR
            ).subscribeOn(Schedulers.io()).unsubscribeOn(Schedulers.io())

}
