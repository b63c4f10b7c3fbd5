package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.GoldResponse
import com.pririnix.cgs.entity.PlaceOrderResponse

/** Passes the gold response to the callback, or re-checks the placed order when there is none. */
internal class GoldResponseHandler(
    private val onComplete: ((GoldResponse) -> Unit)?,
    private val model: PayBehaviorViewModel,
    private val placeOrder: PlaceOrderResponse,
) : (GoldResponse?) -> Unit {
    override fun invoke(gold: GoldResponse?) = onGoldResponse(gold)

    private fun onGoldResponse(gold: GoldResponse?) {
        // With a callback set, a null gold response does nothing. Without one, the order is
        // re-checked even when gold is null.
        gold?.let { onComplete?.invoke(it) }
        if (onComplete == null) {
            model.orderCheck(placeOrder)
        }
    }
}
