/*
 * Product detail holding its swap listings, deriving a stock label from reserve the same way as
 * the listing types.
 */
package com.pririnix.cgs.entity

/**
 * Description   :产品详情
 */
data class SwapMachineProduct(
    val product_id: Long,
    val product_name: String,
    val free_shipping_quantity: Int?,
    val predict_info: String?,
    val reserve: Int,// 0现货
    val swaps: ArrayList<SwapListItem>
) {
    val reserveDesc: String get() {
        return if (reserve == 0) "现货" else predict_info ?: "到货时间以显示为准"
    }
}
