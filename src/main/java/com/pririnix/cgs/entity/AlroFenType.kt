/*
 * Integer codes for detail-page item types. Every value is distinct, so a code maps back to
 * exactly one name.
 */
package com.pririnix.cgs.entity

/**
 * 详情页类型
 */
object AlroFenType {
    /**
     * 底部
     */
    const val TYPE_FOOT = -1

    /**
     * 抽中记录
     */
    const val TYPE_ITEM_RECORD = 1

    /**
     * 产品
     */
    const val TYPE_ITEM_PRO = 2

    const val TYPE_ITEM_REWARD = 0

    const val TYPE_TITLE = 102

    /**
     * Codes -200 to -204 form one negative block, used for the header, recommend and rank entries.
     */
    const val TYPE_HEADER_RANK = -200

    /**
     * 推荐
     */
    const val TYPE_ITEM_RECOMMEND = -201

    const val TYPE_RELATED_RECOMD = -202

    /**
     * 排行榜
     */
    const val TYPE_ITEM_RANK = -203

    const val TYPE_TIP_TITLE = -204
}
