/*
 * Describes one product whose Long id is always present, while title, image and source_type may
 * each be null.
 */
package com.pririnix.cgs.entity

data class SwapShopProduct(
    val title: String?,
    val id: Long,
    val image: String?,
    val source_type: Int?
)
