/*
 * Carries home banner blocks and cards; both lists default to empty.
 */
package com.pririnix.cgs.entity

data class HomeRecommendResponse(
    val banner: List<HomeBlock> = arrayListOf(),
    val cards: List<HomeCard<Any>> = arrayListOf()
)
