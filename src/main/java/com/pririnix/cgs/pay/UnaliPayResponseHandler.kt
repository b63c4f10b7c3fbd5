/*
 * Success callback that stamps the egg id onto a non-null UnaliPay order, then passes the order
 * with the pay type to the model's agreement check.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.UnaliPayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

/** Handles the UnaliPay order response and confirms payment agreement. */
internal class UnaliPayResponseHandler(
    private val eggId: Long,
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (UnaliPayOrderResponse?) -> Unit {
    override fun invoke(response: UnaliPayOrderResponse?) = onUnaliPayOrder(response)

    private fun onUnaliPayOrder(response: UnaliPayOrderResponse?) {
        response?.let {
            // The id is set first so that the agreement check receives an order already tagged.
            it.eggId = eggId
            model.checkUserAgree(it, payType)
        }
    }
}
