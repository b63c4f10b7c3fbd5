/*
 * Describes a user record in which every field, including the ids and expire_time, is nullable.
 */
package com.pririnix.cgs.entity

data class SwapUser(
    val cabinet_id: Long?,
    val expire_time: Long?,
    val user_id: Long?,
    val nick: String?,
    val image:String?
)
