/*
 * Handles the user's answer to the payment prompt. On yes, it starts the direct payment on the UI
 * thread, reports the purchase and requests the gold balance, which VipBalanceRequest then routes
 * to GoldResponseCallback. On no, it shows the cancellation toast.
 */
package com.pririnix.cgs.pay

import androidx.lifecycle.viewModelScope
import com.pririnix.cgs.base.ext.launchVmRequest
import com.pririnix.cgs.entity.PlaceOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import payment.DirectPayHelper
import app.ui.ActivityUtils
import app.util.SolarEngineHelper

internal class OnPayConfirmed(
    private val orderId: String,
    private val payType: PayType,
    private val placeOrder: PlaceOrderResponse,
    private val model: PayBehaviorViewModel,
) : (Boolean?) -> Unit {
    override fun invoke(isPay: Boolean?) {
        // A null argument throws here, so callers must pass true or false.
        if (isPay!!) {
            ActivityUtils.getTopActivity().runOnUiThread { payDirect(placeOrder) }
            // A missing pay type value is reported as an empty string, and a missing price as 0.
            SolarEngineHelper.reportPurchase(
                orderId,
                payType.value ?: "",
                placeOrder.price ?: 0L
            )
            // fetchGoldAfterPay supplies the call, and VipBalanceRequest handles its success
            // result.
            model.launchVmRequest(
                { fetchGoldAfterPay(model) },
                VipBalanceRequest(payType, placeOrder, model)
            )
        } else {
            // The cancellation message is shown on the main thread
            model.viewModelScope.launch(Dispatchers.Main) {
                showCancelledToastSuspend()
            }
        }
    }

    companion object {
        // Starts the direct payment only when the order carries a direct pay type
        fun payDirect(placeOrderBean: PlaceOrderResponse) {
            val directType = placeOrderBean.direct_type
            // With no direct type, nothing is paid and no error is raised.
            if (directType != null) {
                val payUtility = DirectPayHelper.getInstance()
                val activity = ActivityUtils.getTopActivity()
                payUtility.directPay(
                    activity,
                    placeOrderBean.price ?: 0,
                    directType,
                    placeOrderBean.rechargeType
                )
            }
        }
    }
}
