/*
 * Holds per-day tasks and looks one up by day or ID.
 */
package com.pririnix.cgs.entity

data class NoobTasks(
    val day_tasks: List<DayTask>,
    val current_day: Int
) {
    /**
     * 获取当前天数任务
     */
    fun getCurrentDayTask(): DayTask? {
        for (i in day_tasks.indices) {
            // current_day is one-based: day 1 returns index 0, out-of-range days return null.
            if (i + 1 == current_day) {
                return day_tasks[i]
            }
        }
        return null
    }

    /**
     * 根据任务ID获取任务，找不到时返回第一个任务
     */
    fun getTaskWithId(mTaskId: Long?) : DayTask? {
        for (day in day_tasks) {
            val id = day.id
            // A null ID matches nothing, so the first task is returned.
            if (mTaskId == null) continue
            if (id == mTaskId) {
                return day
            }
        }
        if (day_tasks.isNotEmpty()) return day_tasks[0]
        return null
    }
}
