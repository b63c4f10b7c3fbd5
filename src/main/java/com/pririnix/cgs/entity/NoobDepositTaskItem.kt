/*
 * Holds one deposit task reward item; getImageUrl returns item_image unchanged.
 */
package com.pririnix.cgs.entity

data class NoobDepositTaskItem(
    val item_title: String = "",
    val item_image: String = "",
    val item_type: Int,
    val quantity: Int
) {
    fun getImageUrl(): String {
        return item_image
    }
}
