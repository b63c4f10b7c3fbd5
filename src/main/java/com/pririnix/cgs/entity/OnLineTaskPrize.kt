/*
 * Holds two prize pools, invite and pay, each a list of prize entries.
 */
package com.pririnix.cgs.entity

data class OnLineTaskPrize(
    val invite_prize_pool: ArrayList<OnLineTaskPrizeEntity>,
    val pay_prize_pool: ArrayList<OnLineTaskPrizeEntity>
)
