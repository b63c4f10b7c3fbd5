/*
 * Configures the UnaliPay order request so that only its success is handled. The response goes to
 * a handler that tags it with the egg id and runs the agreement check for the pay type.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.base.ext.VmRequestScope

/** Registers [UnaliPayResponseHandler] as the success callback of the UnaliPay order request. */
internal class UnaliPayRequest(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (VmRequestScope<com.pririnix.cgs.entity.UnaliPayOrderResponse?>) -> Unit {
    override fun invoke(scope: VmRequestScope<com.pririnix.cgs.entity.UnaliPayOrderResponse?>) = sendUnaliPayRequest(scope)

    private fun sendUnaliPayRequest(scope: VmRequestScope<com.pririnix.cgs.entity.UnaliPayOrderResponse?>) {
        scope.onSuccess(UnaliPayResponseHandler(eggId, model, payType))
    }
}
