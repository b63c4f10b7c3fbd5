/*
 * Holds one award entry of a raffle, with its winning users.
 */
package com.pririnix.cgs.entity

data class RaffleAward(val name: String?, val image: String?, val nickname: String?, val type: Int?, val quantity: Int?, val uri: String?, val winners: List<User>?)
