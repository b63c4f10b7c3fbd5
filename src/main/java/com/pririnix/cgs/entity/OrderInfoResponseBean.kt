/*
 * Order info: the address, coupons, gold and free_shipping_num may be null, while postage defaults
 * to 0.
 */
package com.pririnix.cgs.entity

import java.math.BigDecimal

class OrderInfoResponseBean {
    var address: AddressUpdateResult? = null
    var coupons: List<CouponResponseBean.CouponsBean>? = null
    var gold: BigDecimal? = null
    var postage: Int = 0
    var free_shipping_num: Int? = null
}
