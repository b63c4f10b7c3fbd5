package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.WXPlaceOrderResponseBean
import com.pririnix.cgs.entity.enumtype.PayType

/** Handles the fetched WeChat order response and checks the agreement gate. */
internal class WxPayResponseHandler(
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (WXPlaceOrderResponseBean?) -> Unit {
    override fun invoke(response: WXPlaceOrderResponseBean?) = onWxPlaceOrder(response)

    private fun onWxPlaceOrder(response: WXPlaceOrderResponseBean?) {
        // A null response is ignored; the WeChat order goes straight to the agreement check with
        // no egg id.
        response?.let { model.checkUserAgree(it, payType) }
    }
}
