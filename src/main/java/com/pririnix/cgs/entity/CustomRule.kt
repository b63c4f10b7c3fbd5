/*
 * Holds two Long bounds named gte and lte, without checking their order.
 */
package com.pririnix.cgs.entity

data class CustomRule(
    val gte: Long,
    val lte: Long,
)
