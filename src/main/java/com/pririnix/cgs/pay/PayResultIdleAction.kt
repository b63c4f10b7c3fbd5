package com.pririnix.cgs.pay

import com.pririnix.cgs.base.ext.ResultState

/** Resets the pay result state to idle when a request starts. */
internal class PayResultIdleAction(private val model: PayBehaviorViewModel) : () -> Unit {

    override fun invoke() {
        // Clears any earlier success or error before a new request reports.
        model.payResultAction.value = ResultState.PayResultIdle
    }
}
