/*
 * Shows the payment-cancelled toast; OnPayConfirmed launches it on the main dispatcher.
 */
package com.pririnix.cgs.pay

import app.util.ToastManager

internal suspend fun showCancelledToastSuspend() {
    ToastManager.showToastText("支付取消")
}
