package com.pririnix.cgs.entity

interface RaffleProgressInfo {

    val raffleType: Int

    val maxPeople: Int

    val joinPeople: Int

    /**
     * In milliseconds. Timed raffles treat it as the draw time.
     */
    val startTime: Long

    val createAt: Long
}
