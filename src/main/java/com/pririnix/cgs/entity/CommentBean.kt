/*
 * Carries one comment with its author, reply, rarity and changeable like state.
 */
package com.pririnix.cgs.entity

data class CommentBean(
    val user: User,
    val id: String,
    val content: String?,
    val reply: ResponseReply?,
    val likes_count: Int?,
    var is_like: Boolean,
    val rarity: RarityType?,
    var likes: Int,
    var comments: Int,
    val create_at: Long
) {
    /**
     * Always returns PostListType.type_Comment.
     */
    fun getItemType() = PostListType.type_Comment
}
