/*
 * Immutable record of a user's id, nickname, image, two flags and level.
 */
package com.pririnix.cgs.entity

data class PrizeUserEntity(val id: Long,
                           val nickname: String,
                           val image: String, val is_vip: Boolean, val is_official: Boolean, val level:Int)
