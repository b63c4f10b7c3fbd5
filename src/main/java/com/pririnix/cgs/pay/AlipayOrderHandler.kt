package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.AlipayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

/** Checks the Alipay order against the terms-agreement requirement for the pay type. */
internal class AlipayOrderHandler(
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (AlipayOrderResponse?) -> Unit {

    override fun invoke(orderResponse: AlipayOrderResponse?) = onAlipayOrderCheck(orderResponse)

    private fun onAlipayOrderCheck(orderResponse: AlipayOrderResponse?) {
        // A null order is ignored. No egg id is set here, unlike the UnionPay and UnaliPay
        // response handlers.
        orderResponse?.also { order ->
            model.checkUserAgree(order, payType)
        }
    }
}
