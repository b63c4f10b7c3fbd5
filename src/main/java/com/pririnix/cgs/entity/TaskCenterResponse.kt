/*
 * Mutable response with a points total, defaulting to zero, and a task list, starting empty, whose
 * tasks have nullable counters, link and prize; TaskType maps raw integer codes to known kinds.
 */
package com.pririnix.cgs.entity

import java.util.ArrayList

class TaskCenterResponse {

    var points: Long = 0

    var tasks = ArrayList<Task>()


    class Task {
        var id: Int = 0
        var status: Int? = null
        var name = ""
        var scope: Int? = null
        var description = ""
        var total_times: Long? = null
        var current_times: Long? = null
        var uri: String? = null
        var prize: Prize? = null

        class Prize {
            var id: Int? = null
            var image: String? = null
            var title = ""
            var name: String? = null
        }
    }

    enum class TaskType(val type: Int) {
        TYPE_POINT(1),
        TYPE_NOOB(4),
        TYPE_ACHIEVE(7);

        companion object {
            /**
             * Checks values in declaration order and returns the first whose type equals t, or
             * null for unknown codes; for example 4 gives TYPE_NOOB and 2 gives null.
             */
            fun buildTask(t: Int): TaskType? {
                TaskType.values().forEach {
                    if (it.type == t) {
                        return it
                    }
                }
                return null
            }
        }
    }
}
