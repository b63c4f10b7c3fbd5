/*
 * Wechat place-order response whose order info is recomputed from this object on every read.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType

class WXPlaceOrderResponseBean: PlaceOrderResponse() {
    override val ordreInfo: String get() {
        return OrderInfoBean(this).toGson()
    }

    override val rechargeType: PayType get() {
        return PayType.Wechat
    }
}
