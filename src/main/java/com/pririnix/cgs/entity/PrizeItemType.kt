package com.pririnix.cgs.entity

/**
 * Codes are not contiguous: 7 and 9 to 12 have no entry.
 */
enum class PrizeItemType(val type: Int) {

    TYPE_COUPON(1), //优惠券

    TYPE_GACHA(2), //抽卡券

    TYPE_POINT(3), //积分

    TYPE_GOLE(4), //金币

    TYPE_FRAGMENT(5), //碎片

    TYPE_LUCK(6), //幸运值

    TYPE_TOOL(8), //禁言卡

    TYPE_POWER(13); //体力券
}
