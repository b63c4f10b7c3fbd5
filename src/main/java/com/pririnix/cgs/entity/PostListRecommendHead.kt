/*
 * Titled header for a recommended post list, typed as no-data.
 */
package com.pririnix.cgs.entity

data class PostListRecommendHead(val title : String?)  {
    fun getItemType(): Int {
        return PostListType.type_NoData
    }
}
