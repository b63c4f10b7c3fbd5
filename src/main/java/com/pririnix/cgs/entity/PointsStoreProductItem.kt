/*
 * Serializable points-store product record whose properties all default, id to 0 and the rest to
 * null.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class PointsStoreProductItem(
        var id: Int = 0,
        var title:String? = null,
        var kind:Int? = null,
        var image: String? = null,
        var description :String? = null,
        var duration :Int? = null,
        var free_shipping_quantity :Int? = null
): Serializable {
}
