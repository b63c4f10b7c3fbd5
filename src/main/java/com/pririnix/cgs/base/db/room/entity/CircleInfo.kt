/*
 * Room row for circle_info, keyed by circle_id, holding a liked flag plus like and comment counts.
 */
package com.pririnix.cgs.base.db.room.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "circle_info")
data class CircleInfo(
        @PrimaryKey
        val circle_id: String = "",
        val circle_like: Boolean = false,
        val circle_like_count: Int = 0,
        val circle_comment_count: Int = 0
)
