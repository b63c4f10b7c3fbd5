/*
 * Holds an id, now and max counters, optional ShareData and a DiscountRankUser history.
 */
package com.pririnix.cgs.entity

data class Discount(val id: Long = 0,
                    val now: Int = 0,
                    val max: Int = 0,
                    val share_data: ShareData? = null,
                    val history: List<DiscountRankUser>? = null)
