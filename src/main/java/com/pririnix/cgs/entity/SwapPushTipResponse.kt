/*
 * Pairs my_point and use_point with a description and a nullable fee title.
 */
package com.pririnix.cgs.entity

data class SwapPushTipResponse(
    val handling_fee_title: String?,
    val my_point: Long,
    val use_point: Long,
    val description: String
)
