package com.pririnix.cgs.entity

/**
 * 成交
 */
data class BradeLiaMachineDeal(
    val product: BradeLiaMachineProduct? = null,
    val users: List<BradeLiaDealUser>? = null,
    val is_allow_sell: Boolean = false,
    val target_uri: String? = null,
    val share_data: ShareData?
)
