/*
 * Describes a product row whose display name and swap flag are computed from other fields rather
 * than simply stored. The bitmap is marked @Transient, so serializers that skip transient fields
 * leave it out.
 */
package com.pririnix.cgs.entity

import android.graphics.Bitmap

data class BradeLiaProduct(
        val id: Long = 0,
        val cabinet_id: Long = 0,
        val origin_state: Int = 0,
        var state: Int = 0,
        val viewType: Int = com.pririnix.cgs.entity.BradeLiaProductType.typeBradeLiaProduct,
        val product_id: Long = 0,
        val source_id: Long = 0,
        val source_name: String? = "",
        val cost: Long = 0,
        val price: Long = 0,
        val source_type: Int? = null,
        val title: String? = null,
        var image: String? = null,
        val wish_list: List<Int>? = null,
        val expires: Long = 0,
        val product: Product? = null,
        var protect: Boolean = false,
        var is_swap: Boolean = false,
        var is_flea: Boolean = false,
        @Transient var bitmap: Bitmap? = null
) {
    var name: String? = null
    var free_shipping_quantity: Long? = null

    // Falls back to name when no product name was set
    var product_name: String? = null
        get() {
            // A null product_name reads as name, so assigning null brings back the fallback; if
            // both are null, null is returned.
            if (field == null) {
                return name
            }
            return field
        }

    var isSwap: Boolean = false
        set(value) {
            field = value
        }
        get() {
            // isSwap ignores any assigned value: a wish_list of listOf(3) gives true, while an
            // empty or null wish_list gives false.
            if (wish_list != null && wish_list.isNotEmpty()) {
                return true
            }
            return false
        }
}
