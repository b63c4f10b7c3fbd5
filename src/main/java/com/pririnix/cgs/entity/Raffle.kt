/*
 * Holds one raffle record as an immutable value, with equals, hashCode, copy and toString
 * generated over every constructor field.
 */
package com.pririnix.cgs.entity

/**
 * Only id, type, max_people, join_people and state must be given; every other field accepts null.
 */
data class Raffle(
    val id: Long,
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
    val desc: String?,
    val total_people: Int?,
    val status: Int?,
)
