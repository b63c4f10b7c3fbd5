package com.pririnix.cgs.entity

import java.io.Serializable

/**
 * 月卡信息
 */
data class Vip(
    val is_valid: Boolean? = false,
    val valid_days: Int? = null,
    val receive_gold: Int? = null,
    val config: VipConfig? = null
) : Serializable
