/*
 * Its order info is this whole response serialized to JSON by a new Gson instance, and its pay
 * type is UnaliPay.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType
import com.google.gson.Gson

class UnaliPayOrderResponse : PlaceOrderResponse() {

    override val ordreInfo: String get() {
        return Gson().toJson(this)
    }

    override val rechargeType: PayType get() {
        return  PayType.UnaliPay
    }
}
