package com.pririnix.cgs.entity

/**
 * 抽奖状态
 */
object RaffleState {
    /* 开奖中 */
    val STATE_GOING_ON = 0
    /* 已开奖 */
    val STATE_FINISH = 1
}
