/*
 * Holds a returned reply's comment id and content, with a user that may be null.
 */
package com.pririnix.cgs.entity

data class ResponseReply(
    val comment_id: String,
    val content: String,
    val user: User?
)
