/*
 * Suspending action that shows a fixed cancellation toast. It never reads the coroutine scope it
 * receives.
 */
package com.pririnix.cgs.pay

import kotlinx.coroutines.CoroutineScope
import app.util.ToastManager

/** Shows the payment-cancelled toast. */
internal class PayCancelToastCoroutine : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        ToastManager.showToast("支付取消", false)
    }
}
