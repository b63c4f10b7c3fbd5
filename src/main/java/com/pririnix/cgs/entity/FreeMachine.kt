/*
 * Describes a free draw machine, with defaults of zero for its counts and expiry.
 */
package com.pririnix.cgs.entity

import app.util.ChineseNumberFormatter

/**
 * 免费抽卡活动机器
 */
data class FreeMachine(
    val id: Long, // 活动机器编号
    val expire_time: Long = 0, // 过期时间
    val images: List<String>? = null, // 预览轮播图
    val draw_times: Int = 0, // 活动期间累计抽卡次数
    val free_draw_times: Int = 0, // 最多免费抽卡次数
    val consume_amount: Int // 全部免费抽完，需付款金额，单位：分
) {
    /**
     * The text is rebuilt on every read from free_draw_times, shown once as digits and once
     * through ChineseNumberFormatter. For example, 5 gives "一共可以扭5次" followed by the formatter's
     * rendering of 5.
     */
    val description: String
        get() = "一共可以扭${free_draw_times}次，第${
            ChineseNumberFormatter().toChineseNumber(
                free_draw_times
            )
        }次必出实物"
}
