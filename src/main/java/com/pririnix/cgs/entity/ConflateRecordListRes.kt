/*
 * Holds records, each giving a fused result's name, image, quantities and creation time plus a
 * list of image-and-quantity items.
 */
package com.pririnix.cgs.entity

data class ConflateRecordListRes(
    val result: List<ConflateRecordListResult>
) {
    data class ConflateRecordListResult(
        val consumes_quantity: Int,
        val create_at: Long,
        val fusion_image: String,
        val fusion_name: String,
        val quantity: Int,
        val items: List<Item>
    )

    data class Item(
        val image: String,
        val quantity: Int
    )
}
