package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.enumtype.PayType
import request.ResultBuilder

internal class AlipayOrderRequest(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val type: PayType,
) : (ResultBuilder) -> Unit {
    override fun invoke(p1: ResultBuilder) {
        // Success leads to the agreement check; no failure handler is registered here.
        p1.onSuccess(
            AlipayOrderCallback(eggId, model, type)
        )
    }
}
