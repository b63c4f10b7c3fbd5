/*
 * Holds one comment on a machine, with its author, rarity, like count and creation time, and
 * implements Serializable.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class MachineComment(
    val id: Int = 0,
    val user_id: Int = 0,
    val machine_id: Int = 0,
    var content: String = "",
    val likes_count: Int? = 0,
    val rarity: RarityType? = null,
    val user: User? = null,
    val create_at: Long = 0L
): Serializable
