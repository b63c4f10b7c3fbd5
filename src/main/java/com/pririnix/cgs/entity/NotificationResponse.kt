/*
 * Models a nullable list of notifications, each carrying sender, target and display fields.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

data class NotificationResponse(
    val notifications: ArrayList<Notification>?
) {

    /**
     * One notification; title is a var, so it alone can change after construction.
     */
    data class Notification(
        val comment_id: String?,
        val comment_type: Int,
        val content: String,
        val cover: String?,
        val create_at: Long,
        val from: User?,
        val id: String,
        val target_type: Int,
        val target_uri: String?,
        val thumbnail: String?,
        var title: String,
        val type: Int,
    )
}
