/*
 * Holds one swap listing: a cabinet product, its provider and offered exchange items, plus a
 * derived stock label.
 */
package com.pririnix.cgs.entity

/**
 * Description   :换购列表item
 */
data class SwapListItem(
    val provider_id: Long,
    val provider_name: String,
    val provider_image: String,
    val cabinet_id: Long,
    val product_name: String,
    val product_id: Long,
    val expired_at: Long,
    val image: String,
    var echange_items: ArrayList<SwapListItemUser>,
    var isShowOwner: Boolean = false,
    var free_shipping_quantity: Int?,
    var predict_info: String?,
    var reserve: Int// 0现货
) {
    /**
     * Reserve 0 gives the in-stock label; otherwise predict_info, or a fixed fallback when it is
     * null.
     */
    val reserveDesc: String get() {
        return if (reserve == 0) "现货" else predict_info ?: "到货时间以显示为准"
    }
}
