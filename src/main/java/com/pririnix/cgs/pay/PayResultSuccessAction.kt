/*
 * Success callback for the order-status request. It reports the purchase through
 * SolarEngineHelper, then sets the model's pay result to a success state that carries the order's
 * trade number.
 */
package com.pririnix.cgs.pay

import app.util.SolarEngineHelper
import com.pririnix.cgs.entity.BaseBeanNoData
import com.pririnix.cgs.entity.PlaceOrderResponse
import com.pririnix.cgs.base.ext.ResultState

/** Reports the purchase and publishes a successful pay-result state. */
internal class PayResultSuccessAction(
    private val orderToken: String,
    private val response: PlaceOrderResponse,
    private val model: PayBehaviorViewModel,
) : (BaseBeanNoData?) -> Unit {

    override fun invoke(orderBean: BaseBeanNoData?) = onPayOrderPlaced(orderBean)

    private fun onPayOrderPlaced(orderBean: BaseBeanNoData?) {
        // Null fields fall back to an empty channel and an amount of 0, so a response with no
        // price is reported as 0.
        SolarEngineHelper.reportPurchase(
            orderToken = orderToken,
            payChannel = response.rechargeType.value ?: "",
            amount = response.price ?: 0L,
        )
        // The published bean is built fresh from the placed-order response, so it holds only the
        // trade number and not the bean the callback received.
        model.payResultAction.value =
            ResultState.PayResultSuccess(BaseBeanNoData().apply { orderNo = response.trade_no })
    }
}
