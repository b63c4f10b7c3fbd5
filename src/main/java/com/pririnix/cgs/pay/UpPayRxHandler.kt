package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.UPPayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

/** Forwards the fetched UnionPay order to the RX payment client. */
internal class UpPayRxHandler(
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (UPPayOrderResponse?) -> Unit {
    override fun invoke(response: UPPayOrderResponse?) = onUpPayRxOrder(response)

    private fun onUpPayRxOrder(response: UPPayOrderResponse?) {
        // A null response is ignored, and unlike the agreement path, no egg id is set on the
        // order.
        response?.let { model.callRxPay(it, payType) }
    }
}
