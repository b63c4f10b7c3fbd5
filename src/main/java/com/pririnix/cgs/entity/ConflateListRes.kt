/*
 * Holds a list of items whose start and end times are epoch seconds, and derives each item's sale
 * state by comparing those times and its quantity against the current clock.
 */
package com.pririnix.cgs.entity

import app.util.TimeFormatter

data class ConflateListRes(
    val result: List<ConflateListResult> = listOf()
) {
    data class ConflateListResult(
        val display_weight: Int,
        val end_time: Long,
        val free_shipping_quantity: Int,
        val fusion_id: Int,
        val image: String,
        val limit: Int,
        val product_id: Int,
        val product_name: String,
        val quantity: Int,
        val reserve: Int,
        val start_time: Long,
        val status: Int,
        val wish_cost: Int
    ) {
        val startTime: String
            get() {
                // start_time is in seconds, so it is multiplied by 1000 to give milliseconds to
                // the formatter.
                return TimeFormatter.format(start_time * 1000, TimeFormatter.DATE_PATTERN)
            }

        fun isEnd(): Boolean {
            // 是否结束
            return System.currentTimeMillis() / 1000 >= end_time
        }

        val isSellOut: Boolean get() {
            // 是否在售卖期内已售罄
            val currentTime = System.currentTimeMillis() / 1000
            // The sale window includes its start but not its end: with start 100, end 200, now 150
            // and quantity 0 this is true, while quantity 3 makes isSelling true instead.
            return currentTime < end_time && start_time <= currentTime && quantity == 0
        }

        fun isSelling(): Boolean {
            // 是否还在售卖
            val currentTime = System.currentTimeMillis() / 1000
            return currentTime < end_time && start_time <= currentTime && quantity > 0
        }

        val isStart: Boolean get() {
            return System.currentTimeMillis() / 1000 >= start_time
        }
    }
}
