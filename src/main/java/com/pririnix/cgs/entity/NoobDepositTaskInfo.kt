/*
 * Combines received and deposit flags, an optional vip and a required task list.
 */
package com.pririnix.cgs.entity

data class NoobDepositTaskInfo(
    val is_received: Boolean = false,
    val is_deposit: Boolean = false,
    val vip: NoobVip? = null,
    val tasks: List<NoobDepositTask>,
)
