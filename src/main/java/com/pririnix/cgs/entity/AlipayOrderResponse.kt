/*
 * Switches on kind: "unionpay" yields profile as JSON and UnaliPay, while any other kind yields
 * body and Alibaba.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType
import com.google.gson.Gson

class AlipayOrderResponse : PlaceOrderResponse() {

    // 获取ordreinfo
    override val ordreInfo: String
        get() {

            if (kind == "unionpay")
                return Gson().toJson(profile)


            // A null body becomes an empty string.
            return body ?: ""
        }

    override val rechargeType: PayType get() {
        return if (kind == "unionpay") PayType.UnaliPay else PayType.Alibaba
    }
}
