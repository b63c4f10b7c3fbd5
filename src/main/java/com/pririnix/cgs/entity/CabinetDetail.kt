/*
 * Immutable record where only product has a default; support_pay_channels is nullable yet must
 * still be passed explicitly.
 */
package com.pririnix.cgs.entity

data class CabinetDetail(
    val id: Long,
    val product_id: Long,
    val title: String,
    val image: String,
    val state: Int,
    val allow_coupon: Boolean,
    val price: Int,
    val cost:Int,
    val allow_coupon_type:Int,
    val payment_due: Int,
    val predict_at: Long,
    val create_at: Long,
    val product: Product? = null,
    val support_pay_channels: List<String>?
)
