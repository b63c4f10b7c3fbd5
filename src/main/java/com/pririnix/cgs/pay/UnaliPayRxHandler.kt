/*
 * Hands a non-null UnaliPay order, with the pay type, straight to the model's RX payment call.
 * Unlike the response handler, it sets no egg id and skips the agreement check.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.UnaliPayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

/** Forwards the fetched UnaliPay order to the RX payment client. */
internal class UnaliPayRxHandler(
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (UnaliPayOrderResponse?) -> Unit {
    override fun invoke(response: UnaliPayOrderResponse?) = onUnaliPayRxOrder(response)

    private fun onUnaliPayRxOrder(response: UnaliPayOrderResponse?) {
        response?.let { model.callRxPay(it, payType) }
    }
}
