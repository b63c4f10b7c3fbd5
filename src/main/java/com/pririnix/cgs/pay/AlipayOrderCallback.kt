/*
 * Handles a successful Alipay order reply by tagging it with the egg id and passing it to the
 * agreement check; a null reply is ignored.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.AlipayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

internal class AlipayOrderCallback(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val type: PayType,
) : (AlipayOrderResponse?) -> Unit {
    override fun invoke(p1: AlipayOrderResponse?) {
        p1?.let {
            it.eggId = eggId
            model.checkUserAgree(it, type)
        }
    }
}
