/*
 * Serializable points-store coupon record; every field has a default, so it builds with no
 * arguments, and discount and kind are read-only.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class PointsStoreCouponItem(
    var image: String? = null,
    var id: Int = 0,
    var title: String? = null,
    var free_shipping_quantity: Int? = null,
    var condition: Int? = null,
    var deduct: Int? = null,
    var type: Int? = null,
    var description: String? = null,
    val discount:String = "",
    val kind:Int = 0
) : Serializable
