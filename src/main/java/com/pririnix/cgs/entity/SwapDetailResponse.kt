/*
 * Holds swap detail fields; only wished_product has a default (null), so every other argument must
 * be passed.
 */
package com.pririnix.cgs.entity

data class SwapDetailResponse(
    val image: String?,
    val machine_name: String?,
    val product_name: String?,
    val use_point: Int?,/*兑换需要的积分*/
    val my_point: Int?,/*我目前的积分*/
    val worth: Int?,
    val wished_product: List<BradeLiaProduct>? = null,
    val description: String?,
    val href: String?,
    val source_type: Int?,
    val product: List<BradeLiaProduct>?
)
