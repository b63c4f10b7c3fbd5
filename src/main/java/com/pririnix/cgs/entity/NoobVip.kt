/*
 * Pairs a VIP flag, false by default, with its NoobDepositConfig.
 */
package com.pririnix.cgs.entity

data class NoobVip(
    val is_vip: Boolean = false,
    val config: NoobDepositConfig
)
