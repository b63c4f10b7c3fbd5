/*
 * Wraps a non-null list of CommentBean values.
 */
package com.pririnix.cgs.entity

data class CommentContainer(
    val comments: ArrayList<CommentBean>
)
