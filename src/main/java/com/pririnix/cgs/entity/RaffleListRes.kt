/*
 * Holds a list of raffle items; in each item, only the id, type, both people counts and state are
 * non-nullable.
 */
package com.pririnix.cgs.entity

class RaffleListRes {
    /**
     * Starts empty, so the list is never null even when no raffles are added.
     */
    val raffles: ArrayList<RaffleItem> = ArrayList()

    data class RaffleItem(val id: Long,
                          val type: Int,
                          val max_people: Int,
                          val join_people: Int,
                          val state: Int,
                          val target_uri: String?,
                          val image: String?,
                          val start_time: Long?,
                          val end_time: Long?,
                          val created_at: Long?,
                          val joined: Boolean?,
                          val boolean: Boolean?,
                          val title: String?,
                          val desc: String?, val total_people: Int?,val status: Int?)
}
