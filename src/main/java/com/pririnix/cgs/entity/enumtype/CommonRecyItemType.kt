/*
 * Collects integer view-type values for list items, and each constant here has a distinct value.
 */
package com.pririnix.cgs.entity.enumtype

object CommonRecyItemType {
    /**
     * 空数据的item
     */
    val TYPE_ITEM_EMPTY = -3


    /**
     * 普通item
     */
    val TYPE_COMMON = 103


    /**
     * 第一个item，可设置离顶部间距
     */
    val TYPE_ITEM_FIRST_TOP = 401


    /**
     * A second first-item variant, numbered one above TYPE_ITEM_FIRST_TOP.
     */
    val TYPE_ITEM_FIRST_TOP2 = 402


    /**
     * 最后一个item，可设置离底部间距
     */
    val TYPE_ITEM_LAST_BOTTOM = 701


    /**
     * item设置垂直居中
     */
    val TYPE_ITEM_VER_GE = 702
}
