/*
 * Configures one order-status request. On start it resets the model's pay result to idle; on error
 * it publishes a failed state; on success it reports the purchase and publishes a success state.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlaceOrderResponse
import com.pririnix.cgs.base.ext.VmRequestScope

/** Wires the start, error and success callbacks of the order request to the pay-result actions. */
internal class PlaceOrderRequest(
    private val model: PayBehaviorViewModel,
    private val orderToken: String,
    private val response: PlaceOrderResponse,
) : (VmRequestScope<com.pririnix.cgs.entity.BaseBeanNoData?>) -> Unit {

    override fun invoke(vmRequestScope: VmRequestScope<com.pririnix.cgs.entity.BaseBeanNoData?>) =
        sendPlaceOrderRequest(vmRequestScope)

    private fun sendPlaceOrderRequest(vmRequestScope: VmRequestScope<com.pririnix.cgs.entity.BaseBeanNoData?>) {
        // Resetting at start replaces the previous order's result, so observers do not read it
        // while this request is pending.
        vmRequestScope.onStart(PayResultIdleAction(model))
        vmRequestScope.onError(PayResultErrorAction(model))
        vmRequestScope.onSuccess(
            PayResultSuccessAction(
                orderToken = orderToken,
                response = response,
                model = model,
            )
        )
    }
}
