/*
 * Bundles a comment count, a post id and an optional CommentBean into one event value.
 */
package com.pririnix.cgs.ui.mine

import com.pririnix.cgs.entity.CommentBean

data class CommentEvent(val comment_count: Int, val post_id: String,val comment: CommentBean?)
