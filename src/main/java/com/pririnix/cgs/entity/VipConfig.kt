/*
 * Serializable gold, coupon and price settings carried inside a Vip record.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class VipConfig(
    val gold: Int? = null,
    val coupon: String? = null,
    val price: Int? = null
) : Serializable
