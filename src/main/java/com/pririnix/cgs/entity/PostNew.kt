/*
 * Holds one post with its author, content, counts and share data. List code reads getItemType, and
 * getCover and isOfficial derive display values from nested nullable fields.
 */
package com.pririnix.cgs.entity

data class PostNew(
    val id: String = "",
    val user: User? = null,
    var user_id: Long,
    val content: PostContent? = null,
    val reference: Reference? = null,
    val counts: Counts,
    var images: ArrayList<String>,
    val user_relation: PostUserRelation? = null,
    val share_data: ShareData,
    val share_link: String,
    var caption: String,
    val create_at: Long,
    val is_top: Boolean,
    val is_cert: Boolean,
    var is_like: Boolean
) {

    fun getItemType(): Int {
        return PostListType.type_Post
    }


    // First card image, else the card text, else the first swap image, else empty
    fun getCover(): String {
        // runCatching turns get(0) on an empty list into null, so an empty images list falls
        // through to the card text.
        return runCatching { content?.card?.images?.get(0) }.getOrNull()
            ?: content?.card?.content
            ?: runCatching { content?.card?.swap?.get(0) }.getOrNull()
            ?: ""
    }

    fun isOfficial(): Boolean {
        // A null user or a null flag yields false.
        return user?.is_official  == true
    }

}
