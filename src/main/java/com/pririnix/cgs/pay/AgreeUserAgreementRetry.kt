/*
 * Follows the same flow as the agreement request: it sets the user's agreement flag first, then
 * resumes the stored order through toThreeBuy.
 */
package com.pririnix.cgs.pay

import com.pririnix.cgs.entity.PlaceOrderResponse
import com.pririnix.cgs.entity.enumtype.PayType
import com.pririnix.cgs.base.ext.VmRequestScope
import app.user.UserSession

internal class AgreeUserAgreementRetry(
    private val model: PayBehaviorViewModel,
    private val placeOrder: PlaceOrderResponse,
    private val type: PayType,
) : (VmRequestScope<Any?>) -> Unit {
    override fun invoke(p1: VmRequestScope<Any?>) {
        UserSession.liveUserInfo().apply {
            value = value.apply {
                this?.user_is_agree = true
            }
        }

        // Runs after the flag update, even when no user is held.
        model.toThreeBuy(placeOrder, type)
    }
}
