/*
 * Holds count/coupon pairs and finds a coupon either from the first entry or from the first entry
 * whose count matches.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class CouponValidList(
    val coupons: List<CouponValid>?,
) : Serializable {
    fun getBestCoupon(): CouponResponseBean.CouponsBean? {
        val list = coupons
        if (list.isNullOrEmpty()) return null
        return list[0].coupon
    }

    /**
     * Returns null when no count matches or when the matching entry has no coupon.
     */
    fun getBestCoupon(count: Int): CouponResponseBean.CouponsBean? {
        val list = coupons
        if (list.isNullOrEmpty()) return null
        return list.firstOrNull { it.count == count }?.coupon
    }
}
