/*
 * Builds a new GoldResponse from the returned gold value, the pay type and the order's trade
 * number, then publishes it on queryBalanceVipMode.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.GoldResponse
import com.pririnix.cgs.entity.PlaceOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

internal class GoldResponseCallback(
    private val type: PayType,
    private val placeOrder: PlaceOrderResponse,
    private val model: PayBehaviorViewModel,
) : (GoldResponse?) -> Unit {
    override fun invoke(p1: GoldResponse?) {
        GoldResponse().let { gold ->
            gold.rechargeType = type
            // A missing response or gold field gives 0 instead of failing.
            gold.cent = p1?.gold?.toLong() ?: 0L
            gold.trade_no = placeOrder.trade_no
            model.queryBalanceVipMode.value = gold
        }
    }
}
