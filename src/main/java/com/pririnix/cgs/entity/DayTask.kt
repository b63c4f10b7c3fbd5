/*
 * Groups DayTaskInfo entries under an id; name defaults to empty.
 */
package com.pririnix.cgs.entity

data class DayTask(
    val tasks: List<DayTaskInfo>,
    val id: Long,
    val name: String = ""
)
