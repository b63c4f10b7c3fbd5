/*
 * Holds one task's images, texts, nullable uri, current-versus-total counters and NoobTaskStatus.
 */
package com.pririnix.cgs.entity

data class DayTaskInfo(
    val id: Long,
    val images: List<String>,
    val name: String = "",
    val description: String = "",
    val uri: String? = "",
    val current_times: Int = 0,
    val total_times: Int = 0,
    val tform: List<Int>?,
    val status: NoobTaskStatus
)
