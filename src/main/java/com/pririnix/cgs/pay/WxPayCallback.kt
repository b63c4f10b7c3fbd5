/*
 * Passes a non-null WX order reply straight to callRxPay with the pay type; a null reply does
 * nothing.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.WXPlaceOrderResponseBean
import com.pririnix.cgs.entity.enumtype.PayType

internal class WxPayCallback(
    private val model: PayBehaviorViewModel,
    private val type: PayType,
) : (WXPlaceOrderResponseBean?) -> Unit {
    override fun invoke(p1: WXPlaceOrderResponseBean?) {
        p1?.let {
            model.callRxPay(it, type)
        }
    }
}
