package com.pririnix.cgs.entity

/**
 * 支付配置页面banner
 */
data class PayBanner(
    val target_uri: String? = null,
    val image: String? = null,
    val title: String? = null
)
