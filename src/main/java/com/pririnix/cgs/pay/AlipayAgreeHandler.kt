/*
 * Success callback for an Alipay order. A non-null response is passed, with the pay type fixed at
 * construction, to the model's agreement check.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.AlipayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

/** Routes an Alipay agreement check for the selected Alipay payment type. */
internal class AlipayAgreeHandler(
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (AlipayOrderResponse?) -> Unit {

    override fun invoke(orderResponse: AlipayOrderResponse?) = onAlipayOrder(orderResponse)

    private fun onAlipayOrder(orderResponse: AlipayOrderResponse?) {
        // A null response is dropped without publishing anything.
        orderResponse?.also { order ->
            model.checkUserAgree(order, payType)
        }
    }

}
