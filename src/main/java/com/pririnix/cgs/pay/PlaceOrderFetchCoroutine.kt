/*
 * Suspending supplier that asks the model API for the result of the order named by the response's
 * trade number, and returns the wrapped base bean.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlaceOrderResponse

/** Queries the payment order status by trade number. */
internal class PlaceOrderFetchCoroutine(
    private val model: PayBehaviorViewModel,
    private val response: PlaceOrderResponse,
) : suspend () -> com.pririnix.cgs.base.AppBaseEntity<com.pririnix.cgs.entity.BaseBeanNoData?> {
    override suspend fun invoke() = model.api.unionAliPayResult(response.trade_no)
}
