/*
 * Holds a deposit option's gold, coupon and price, all required with no defaults.
 */
package com.pririnix.cgs.entity

data class NoobDepositConfig(
    val gold: Int,
    val coupon: String,
    val price: Int
)
