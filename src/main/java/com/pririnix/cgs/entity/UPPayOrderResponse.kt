/*
 * A UnionPay order response whose order info is the inherited tn value, or "" when tn is null.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType

class UPPayOrderResponse : PlaceOrderResponse() {
    override val ordreInfo: String get() {
        return tn ?: ""
    }

    override val rechargeType: PayType get() {
        return PayType.UnionPay
    }
}
