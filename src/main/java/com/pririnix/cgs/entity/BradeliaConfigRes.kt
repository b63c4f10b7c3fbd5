/*
 * Holds a config response made of whitelist and blacklist flags, a total_cost and a list of price
 * limits.
 */
package com.pririnix.cgs.entity

data class BradeliaConfigRes(
    val is_whitelist: Boolean, // 成为交易员
    val is_blacklist: Boolean,
    val price_limit: List<PriceLimit>,
    val total_cost: Long
) {
    /**
     * Each entry pairs a start_level to end_level range with a per_limit and a total_limit value.
     */
    data class PriceLimit(
        val _id: String,
        val end_level: Int,
        val per_limit: Long,
        val start_level: Int,
        val total_limit: Long
    )
}
