/*
 * One exchange item in a swap listing, with the listing's stock-label rule.
 */
package com.pririnix.cgs.entity

data class SwapListItemUser(
    val exchange_item_name: String,
    val image: String,
    val exchange_item_id: Long,
    val cabinet_id: Long,
    val is_owner: Boolean,
    val free_shipping_quantity: Int?,
    val predict_info: String?,
    val reserve: Int// 0现货
) {
    val reserveDesc: String get() {
        return if (reserve == 0) "现货" else predict_info ?: "到货时间以显示为准"
    }

    /**
     * Mutable selection flag declared outside the constructor, so equals, hashCode and copy ignore
     * it.
     */
    var isCheck = false
}
