/*
 * Describes one deposit task: id, nullable name and uri, required gold, status, scope and its
 * prize items.
 */
package com.pririnix.cgs.entity

data class NoobDepositTask(
    val task_id: Long,
    val task_name: String?,
    val task_uri: String?,
    val require_gold: Long,
    val status: Int,
    val scope: Int,
    val prize_items: List<NoobDepositTaskItem>
)
