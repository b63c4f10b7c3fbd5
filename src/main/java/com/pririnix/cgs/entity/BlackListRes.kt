/*
 * Blacklist response listing blocked users with profile details and official/VIP flags.
 */
package com.pririnix.cgs.entity

data class BlackListRes(val blacks: ArrayList<BlackListItem>) {
    data class BlackListItem(val id: Long, val image: String, val is_official: Boolean, val is_vip: Boolean, val level: Int, val nickname: String)
}
