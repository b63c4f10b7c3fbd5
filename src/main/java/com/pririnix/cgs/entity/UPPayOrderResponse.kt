package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType

class UPPayOrderResponse : PlaceOrderResponse() {
    /**
     * Order info is the tn field, or "" when tn is null.
     */
    override fun getOrdreInfo():String{
        return tn ?: ""
    }

    override fun getRechargeType(): PayType {
        return PayType.UnionPay
    }
}
