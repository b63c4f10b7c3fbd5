/*
 * Sets up a WX order request so that its success result goes to a WxOrderCallback with the same
 * egg id, view model and pay type.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.base.ext.VmRequestScope

internal class WxOrderRequest(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val type: PayType,
) : (VmRequestScope<com.pririnix.cgs.entity.WXPlaceOrderResponseBean?>) -> Unit {
    override fun invoke(p1: VmRequestScope<com.pririnix.cgs.entity.WXPlaceOrderResponseBean?>) {
        p1.onSuccess(
            WxOrderCallback(eggId, model, type)
        )
    }
}
