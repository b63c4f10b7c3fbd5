/*
 * Bundles five FloatIcon slots with page and ad settings; every property defaults to null, so
 * absent parts stay null.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

data class NoobConfig(
    val float_icon: FloatIcon? = null,
    val entrance_icon: FloatIcon? = null,
    val close_icon: FloatIcon? = null,
    val machine_float_icon: FloatIcon? = null,
    val signin_icon: FloatIcon? = null,
    val pay_page: NoobConfigPageInfo? = null,
    val index_ad: NoobIndexAd? = null
) : Serializable
