/*
 * Holds a sale's start and end values plus normal and snap prices.
 */
package com.pririnix.cgs.entity

data class SnapSale(
    var start_at : Long? = null,
    var end_at : Long? = null,
    val normal_price : Int? = null,
    val snap_price : Int? = null
)
