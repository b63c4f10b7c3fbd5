/*
 * Describes one raffle prize; every field is nullable and defaults to null.
 */
package com.pririnix.cgs.entity

/**
 * 抽奖奖品信息
 */
data class RafflePrize(
        /* 奖品ID */
        val prize_id: Long? = null,
        /* 奖品名称 */
        val prize_name: String? = null,
        /* 奖品类型 */
        val prize_type: Int? = null,
        /* 奖品图片 */
        val prize_image: String? = null,
        /* 奖品数量 */
        val prize_quantity: Int? = null
) {
    /**
     * Returns the prize image value as it is.
     */
    fun getImageUrl() = prize_image
}
