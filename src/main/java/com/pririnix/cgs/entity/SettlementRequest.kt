package com.pririnix.cgs.entity

/**
 * 请求参数
 */
data class SettlementRequest(
    val type: Int,
    val quantity: Int,
    val coupon_id: Int? = null,
    val product_id: Long? = null,
    val discount_id: Int? = null
)
