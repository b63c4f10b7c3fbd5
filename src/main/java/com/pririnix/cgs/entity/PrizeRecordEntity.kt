/*
 * One prize record: id, quantity, kind and prize type codes, name and the receiving user.
 */
package com.pririnix.cgs.entity

data class PrizeRecordEntity(
    val id: Long,
    val quantity: Int,
    val kind:Int,
    val prize_type: Int,
    val name: String,
    val user: PrizeUserEntity
)
