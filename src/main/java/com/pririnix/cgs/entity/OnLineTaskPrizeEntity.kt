/*
 * One prize entry with a name, type code, amount and thumbnail string.
 */
package com.pririnix.cgs.entity

data class OnLineTaskPrizeEntity(
    val name: String,
    val prize_type: Int,
    val amount: Int,
    val thumb: String
)
