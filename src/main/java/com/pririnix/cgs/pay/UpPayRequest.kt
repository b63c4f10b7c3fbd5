/*
 * Configures the UPPay order request so that only its success is handled. The response goes to a
 * handler that tags it with the egg id and runs the agreement check.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.base.ext.VmRequestScope

/** Registers [UpPayResponseHandler] as the success callback of the UnionPay order request. */
internal class UpPayRequest(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (VmRequestScope<com.pririnix.cgs.entity.UPPayOrderResponse?>) -> Unit {
    override fun invoke(scope: VmRequestScope<com.pririnix.cgs.entity.UPPayOrderResponse?>) = sendUpPayRequest(scope)

    private fun sendUpPayRequest(scope: VmRequestScope<com.pririnix.cgs.entity.UPPayOrderResponse?>) {
        scope.onSuccess(UpPayResponseHandler(eggId, model, payType))
    }
}
