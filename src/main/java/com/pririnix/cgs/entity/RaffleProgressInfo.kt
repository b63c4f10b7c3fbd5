package com.pririnix.cgs.entity

interface RaffleProgressInfo {

    val raffleType: Int

    val maxPeople: Int

    val joinPeople: Int

    /**
     * In seconds; the wrapper multiplies by 1000. Timed raffles treat it as the draw time.
     */
    val startTime: Long

    val createAt: Long
}
