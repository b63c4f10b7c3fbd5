/*
 * Names the source and target cabinet ids for one swap request.
 */
package com.pririnix.cgs.entity

data class SwapTradingRequest(
    val source_cabinet_id: Long,
    val target_cabinet_id: Long
)
