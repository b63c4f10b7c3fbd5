/*
 * Carries a reply's comment id, content and user id.
 */
package com.pririnix.cgs.entity

data class RequestReply(
    val comment_id: String,
    val content: String,
    val user_id: Long
) {
    /**
     * It is declared in the body, so equals, hashCode, copy and toString leave it out.
     */
    var userNickName: String = ""
}
