/*
 * Pairs a post's card kind with its card; either may be null.
 */
package com.pririnix.cgs.entity

data class PostContent(
    val kind: PostCardKind?,
    val card: PostCard?
)
