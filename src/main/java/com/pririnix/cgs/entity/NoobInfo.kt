/*
 * Groups a user's fragment total, signup time, deposit state, share data and tab status.
 */
package com.pririnix.cgs.entity

data class NoobInfo(
    val user_id: Long,
    val fragment_quantity: Int = 0, // 转碎片总数量
    val signup_time: Long?,
    val is_deposit: Boolean,
    val first_deposit_status: FirstDepositStatus,
    val share_data: ShareData ?= null,
    val tab_status: TabStatus
) {}
