package com.pririnix.cgs.entity

interface RaffleProgressInfo {

    fun getRaffleType(): Int

    fun getMaxPeople(): Int

    fun getJoinPeople(): Int

    /**
     * In seconds; the wrapper multiplies by 1000. Timed raffles treat it as the draw time.
     */
    fun getStartTime(): Long

    fun getCreateAt(): Long
}
