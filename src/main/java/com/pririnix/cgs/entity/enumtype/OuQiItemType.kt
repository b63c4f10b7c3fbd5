/*
 * Holds compile-time integer item kinds for a list: 1 to 4 for entries and the end marker, and 102
 * for a title.
 */
package com.pririnix.cgs.entity.enumtype

object OuQiItemType {

    /**
     * 推荐
     */
    const val TYPE_RECOMMEND = 1


    /**
     * 竞争
     */
    const val TYPE_CONTEND = 2


    /**
     * 普通
     */
    const val TYPE_COMMON = 3

    /**
     * 基本为x（100
     */
    const val TYPE_TITLE = 102


    /**
     * 没有更多标题
     */
    const val TYPE_ITEM_LAST_BOTTOM = 4


}
