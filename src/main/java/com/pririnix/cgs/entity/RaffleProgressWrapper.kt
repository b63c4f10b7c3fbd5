/*
 * Builds progress-bar data by raffle type: people-based raffles use joined people over maximum
 * people, time-based ones use the percent of time elapsed toward the draw time, and other types
 * give null.
 */
package com.pririnix.cgs.entity

import app.util.TimeFormatter

data class RaffleProgressWrapper(
        val mRaffleProgressInfo: RaffleProgressInfo
) {
    fun getProgressSetInfo(): RaffleProgressSetInfo? {
        return when (mRaffleProgressInfo.raffleType) {
            RaffleType.TYPE_OPEN_WITH_PEOPLE -> {
                val maxPeople: Int = mRaffleProgressInfo.maxPeople
                val joinPeople: Int = mRaffleProgressInfo.joinPeople
                // Remaining slots are floored at zero only in the text; e.g. with max 50 and 53
                // joined, the text shows 0 while progress stays 53.
                val untilJoin: Int = maxPeople - joinPeople
                val description = "还剩" + (if (untilJoin <= 0) 0 else untilJoin) + "名额"
                RaffleProgressSetInfo(progress = joinPeople, max = maxPeople, description = description)
            }

            RaffleType.TYPE_OPEN_WITH_TIME -> {
                val now = System.currentTimeMillis()
                // Seconds to milliseconds, to match currentTimeMillis; startTime is already in ms.
                val fromTimestamp: Long = mRaffleProgressInfo.createAt * 1000
                val endTimestamp: Long = mRaffleProgressInfo.startTime
                // Elapsed percent from creation to draw; e.g. created at 1000 s, draw at 1,200,000
                // ms and now 1,100,000 ms gives 50.
                val progress = ((now - fromTimestamp) * 100 / (endTimestamp - fromTimestamp)).toInt()
                val description = "还剩" + TimeFormatter.formatRemainingTime(now, endTimestamp) + "开奖"
                RaffleProgressSetInfo(progress = progress, max = 100, description = description)
            }

            else -> null
        }
    }
}
