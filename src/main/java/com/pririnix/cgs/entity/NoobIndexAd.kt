/*
 * Pairs nullable HomeBlock data with an expire_time defaulting to zero.
 */
package com.pririnix.cgs.entity

data class NoobIndexAd(
    val expire_time: Long ?= 0,
    val data: List<HomeBlock> ?= null
)
