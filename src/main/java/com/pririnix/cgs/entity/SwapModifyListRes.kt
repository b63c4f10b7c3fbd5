/*
 * Nests data three levels deep: a response lists entries, and each entry has a box id, a source
 * type and its own product list.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

data class SwapModifyListRes(
    val products: ArrayList<SwapModifyListEntity>
) {
    data class SwapModifyListEntity(
        val title: String,
        val box_id: Long,
        val source_type: Int,
        val products: ArrayList<SwapModifyProduct>
    )

    data class SwapModifyProduct(
        val product_id: Long,
        val product_name: String,
        val image: String
    )
}
