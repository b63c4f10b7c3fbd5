/*
 * Integer item-type codes for post list entries, comments and posts.
 */
package com.pririnix.cgs.entity

object PostListType {

    //评论类型
    val type_Comment = 100

    //帖子类型
    val type_Post = 101

    /**
     * PostListRecommendHead.getItemType returns this value.
     */
    val type_NoData = -100
}
