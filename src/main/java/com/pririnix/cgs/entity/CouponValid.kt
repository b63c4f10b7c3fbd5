package com.pririnix.cgs.entity

import java.io.Serializable

/**
 * Pairs a count with an optional coupon; both are serializable.
 */
data class CouponValid(
    val count: Int,
    val coupon: CouponResponseBean.CouponsBean?,
) : Serializable
