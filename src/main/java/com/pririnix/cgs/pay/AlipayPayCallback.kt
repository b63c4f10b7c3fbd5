/*
 * Passes a non-null Alipay order reply straight to callRxPay with the pay type; a null reply does
 * nothing.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.AlipayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

internal class AlipayPayCallback(
    private val model: PayBehaviorViewModel,
    private val type: PayType,
) : (AlipayOrderResponse?) -> Unit {
    override fun invoke(p1: AlipayOrderResponse?) {
        p1?.let {
            model.callRxPay(it, type)
        }
    }
}
