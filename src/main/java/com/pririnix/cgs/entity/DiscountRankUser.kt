/*
 * One history entry with customer id, nick, image and discount, each nullable and defaulting to
 * null.
 */
package com.pririnix.cgs.entity

data class DiscountRankUser(val customer_id: String? = null,
                            val nick: String? = null,
                            val image: String? = null,
                            val discount: Int? = null)
