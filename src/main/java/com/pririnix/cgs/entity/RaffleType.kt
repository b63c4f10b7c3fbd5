package com.pririnix.cgs.entity

/**
 * 抽奖类型
 */
object RaffleType {
    /** 达到指定人数开奖 */
    val TYPE_OPEN_WITH_PEOPLE = 1

    /** 指定时间开奖 */
    val TYPE_OPEN_WITH_TIME = 2
}
