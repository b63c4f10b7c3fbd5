package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.enumtype.PayType
import request.ResultBuilder

internal class WxOrderRequest(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val type: PayType,
) : (ResultBuilder) -> Unit {
    override fun invoke(p1: ResultBuilder) {
        // Only a success handler is registered, leading to the agreement check.
        p1.onSuccess(
            WxOrderCallback(eggId, model, type)
        )
    }
}
