package com.pririnix.cgs.pay

import util.ToastHelper

/**
 * Shows the cancellation message; the caller launches it on the main dispatcher.
 */
internal suspend fun showCancelledToastSuspend() {
    ToastHelper.show("支付取消")
}
