/*
 * Success callback that stamps the egg id onto a non-null UPPay order, then passes the order with
 * the pay type to the model's agreement check.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.UPPayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

/** Handles the UnionPay order response and confirms payment agreement. */
internal class UpPayResponseHandler(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (UPPayOrderResponse?) -> Unit {
    override fun invoke(response: UPPayOrderResponse?) = onUpPayOrder(response)

    private fun onUpPayOrder(response: UPPayOrderResponse?) {
        response?.let {
            // Stamping comes before the check so the model receives the tagged order; a null
            // response does nothing.
            it.eggId = eggId
            model.checkUserAgree(it, payType)
        }
    }
}
