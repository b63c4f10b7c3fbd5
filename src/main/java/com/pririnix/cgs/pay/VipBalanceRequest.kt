/*
 * Sets up the post-payment gold request so its success result goes to a GoldResponseCallback with
 * the order's pay type and trade data.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlaceOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.base.ext.VmRequestScope

internal class VipBalanceRequest(
    private val type: PayType,
    private val placeOrder: PlaceOrderResponse,
    private val model: PayBehaviorViewModel,
) : (VmRequestScope<com.pririnix.cgs.entity.GoldResponse?>) -> Unit {
    override fun invoke(p1: VmRequestScope<com.pririnix.cgs.entity.GoldResponse?>) {
        p1.onSuccess(GoldResponseCallback(type, placeOrder, model))
    }
}
