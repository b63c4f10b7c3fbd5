/*
 * Holds the details of a fusion offer and answers time and stock questions by comparing the
 * current epoch second with start_time and end_time. The window includes its start and excludes
 * its end. Each entry in items keeps its own count of selections.
 */
package com.pririnix.cgs.entity

import app.util.TimeFormatter

data class ConflateDetailRes(
    val end_time: Long,
    val free_shipping_quantity: Int,
    val fusion_id: Int,
    var items: List<ConflateDetailItem>,
    val limit: Int = 0,
    val product_id: Int,
    val product_image: String,
    val product_name: String,
    val quantity: Int,
    val reserve: Boolean,
    val predict_info: String,
    val share_data: ShareData,
    val start_time: Long,
    val is_can_fusion:Boolean,
    val single_synthesis_cost:Int,
    val fusion_num: Int,
    val max_fusion:Int,
    val wish_cost: Int
){
    /**
     * Blank text, including whitespace only, falls back to a fixed default.
     */
    val predictInfo: String
        get() = if (predict_info.isBlank()) "到货时间以显示为准" else predict_info

    // start_time is in seconds, the formatter takes milliseconds
    val startTime: String
        get() = TimeFormatter.format(start_time * 1000, TimeFormatter.DEFAULT_PATTERN)

    fun isEnd() = System.currentTimeMillis() / 1000 >= end_time

    val isStart get() = System.currentTimeMillis() / 1000 >= start_time

    /**
     * With start 100 and end 200, a now of 200 gives false.
     */
    fun isSelling(): Boolean {
        val now = System.currentTimeMillis() / 1000
        return now < end_time && start_time <= now && quantity > 0
    }

    /**
     * Needs quantity to be exactly zero, so a negative quantity is neither selling nor sold out.
     */
    val isSellOut: Boolean get() {
        val now = System.currentTimeMillis() / 1000
        return now < end_time && start_time <= now && quantity == 0
    }

    fun isConflate():Boolean{
        return is_can_fusion;
    }
    data class ConflateDetailItem(
            val need_quantity: Int,
            val owner_quantity: Int,
            val product_image: String,
            val product_name: String,
            val product_id:Long,
            val free_shipping_quantity: Int,
            val reserve: Boolean,
            val predict_info: String,
            val wishes: Int
    ) {
        val predictInfo: String get() = if (predict_info.isBlank()) "到货时间以显示为准" else predict_info
        /**
         * This is declared in the body, so equals, hashCode and copy ignore it.
         */
        var selected_count = 0
    }
}
