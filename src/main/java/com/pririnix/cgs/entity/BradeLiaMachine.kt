package com.pririnix.cgs.entity

/**
 * shop Tab
 */
data class BradeLiaMachine(
    val head: String? = null,
    val title: String? = null,
    val is_shop: Boolean? = false,
    val target_uri: String? = null
)
