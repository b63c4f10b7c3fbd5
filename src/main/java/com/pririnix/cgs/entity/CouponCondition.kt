/*
 * Serializable coupon condition data; allow_source_type defaults to -1 and allowCommon to false.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class CouponCondition(
    val allowCommon: Boolean? = false,
    val price: Long? = null,
    val id: Long? = null,
    val allow_source_type : Int = -1,
) : Serializable
