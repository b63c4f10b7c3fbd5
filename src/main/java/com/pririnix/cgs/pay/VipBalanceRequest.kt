package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlaceOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType
import request.ResultBuilder

internal class VipBalanceRequest(
    private val type: PayType,
    private val placeOrder: PlaceOrderResponse,
    private val model: PayBehaviorViewModel,
) : (ResultBuilder) -> Unit {
    override fun invoke(p1: ResultBuilder) {
        // Registers only a success handler, which publishes the refreshed balance.
        p1.onSuccess(GoldResponseCallback(type, placeOrder, model))
    }
}
