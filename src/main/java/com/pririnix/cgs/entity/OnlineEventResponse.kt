/*
 * All three lists default to null, so callers must null-check each one.
 */
package com.pririnix.cgs.entity

data class OnlineEventResponse(
    val re_pick: RePickEntity? = null,
    val cabinets: ArrayList<RecordEntity>? = null,
    val logs: ArrayList<PrizeRecordEntity>? = null
)
