/*
 * Sets up an Alipay order request so that its success result goes to an AlipayOrderCallback with
 * the same egg id, view model and pay type.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.base.ext.VmRequestScope

internal class AlipayOrderRequest(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val type: PayType,
) : (VmRequestScope<com.pririnix.cgs.entity.AlipayOrderResponse?>) -> Unit {
    override fun invoke(p1: VmRequestScope<com.pririnix.cgs.entity.AlipayOrderResponse?>) {
        p1.onSuccess(
            AlipayOrderCallback(eggId, model, type)
        )
    }
}
