package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.base.ext.VmRequestScope

/** Registers [UpPayResponseHandler] as the success callback of the UnionPay order request. */
internal class UpPayRequest(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (VmRequestScope) -> Unit {
    override fun invoke(scope: VmRequestScope) = sendUpPayRequest(scope)

    /**
     * Only the success callback is registered; no start or error handler is set for this request.
     */
    private fun sendUpPayRequest(scope: VmRequestScope) {
        scope.onSuccess(UpPayResponseHandler(eggId, model, payType))
    }
}
