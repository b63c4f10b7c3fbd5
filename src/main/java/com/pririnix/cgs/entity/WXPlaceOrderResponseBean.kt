package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType

class WXPlaceOrderResponseBean: PlaceOrderResponse() {
    /**
     * The order info is this response wrapped in OrderInfoBean, then passed through toGson.
     */
    override fun getOrdreInfo(): String {
        return OrderInfoBean(this).toGson()
    }

    override fun getRechargeType(): PayType {
        return PayType.Wechat
    }
}
