/*
 * Handles a successful WX order reply by stamping the egg id on it and passing it to the agreement
 * check; a null reply is ignored.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.WXPlaceOrderResponseBean
import com.pririnix.cgs.entity.enumtype.PayType

internal class WxOrderCallback(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val type: PayType,
) : (WXPlaceOrderResponseBean?) -> Unit {
    override fun invoke(p1: WXPlaceOrderResponseBean?) {
        p1?.let {
            it.eggId = eggId
            model.checkUserAgree(it, type)
        }
    }
}
