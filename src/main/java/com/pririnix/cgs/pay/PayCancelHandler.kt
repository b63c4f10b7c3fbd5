/*
 * Hides the top screen's progress indicator and shows a cancellation toast after payment is
 * cancelled.
 */
package com.pririnix.cgs.pay

import app.ui.ActivityUtils
import app.util.ToastManager
import win.regin.base.BaseActivity

fun onPayCancelled() {
    val activity = ActivityUtils.getTopActivity() as BaseActivity
    activity.dismissProgress()
    ToastManager.showToastMessage("支付取消")
}
