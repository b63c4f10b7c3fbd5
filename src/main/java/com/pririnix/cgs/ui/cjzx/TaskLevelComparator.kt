/*
 * Orders tasks by ascending level using compareValues, and tasks with equal levels compare as 0.
 */
package com.pririnix.cgs.ui.cjzx

import com.pririnix.cgs.entity.AchieveListRes

import java.util.Comparator

class TaskLevelComparator : Comparator<AchieveListRes.TaskX>{

    override fun compare(o: AchieveListRes.TaskX, o1: AchieveListRes.TaskX): Int {
        return compareValues(o.level, o1.level)
    }

}
