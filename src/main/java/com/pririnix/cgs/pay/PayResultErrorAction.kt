package com.pririnix.cgs.pay

import com.pririnix.cgs.base.ext.ResultState
import win.regin.base.exception.AppException

/** Publishes a failed pay-result state when the purchase request errors. */
internal class PayResultErrorAction(private val model: PayBehaviorViewModel) :
    (AppException) -> Unit {

    override fun invoke(throwable: AppException) = onPayResultError(throwable)

    private fun onPayResultError(throwable: AppException) {
        // The exception travels inside the state so observers can show or inspect the failure.
        model.payResultAction.value = ResultState.PayResultError(throwable)
    }
}
