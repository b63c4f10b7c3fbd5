package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.UPPayOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType

/** Confirms the user agreed to the terms before continuing the UnionPay flow. */
internal class UpPayAgreeHandler(
    private val model: PayBehaviorViewModel,
    private val payType: PayType,
) : (UPPayOrderResponse?) -> Unit {
    override fun invoke(response: UPPayOrderResponse?) = onUpPayAgree(response)

    private fun onUpPayAgree(response: UPPayOrderResponse?) {
        // A null response is ignored; no egg id is set here, unlike UpPayResponseHandler.
        response?.let { model.checkUserAgree(it, payType) }
    }
}
