/*
 * Holds the unread count, check-in flag and per-type counts. The two message sums split the counts
 * by whether the type is 3 or 6, so together they equal getTotalCount.
 */
package com.pririnix.cgs.entity

class NotifyMsgResponseBean {
    var unread: Int = 0
        private set
    var checkin: Boolean = false
    var counts: List<CountsBean> = ArrayList()

    class CountsBean {
        var type: Int = 0
        var count: Int = 0
    }

    fun getTotalCount(): Int {
        return counts.sumBy { it.count }
    }

    /**
     * 除类型 3、6 以外的数量之和
     */
    fun getTotalMessageCount(): Int {
        return counts.filter { it.type != 3 && it.type != 6 }
            .sumBy { it.count }
    }

    /**
     * 类型 3、6 的数量之和
     */
    fun getTotalMessageCount2(): Int {
        return counts.filter { it.type == 3 || it.type == 6 }
            .sumBy { it.count }
    }

    fun getTypeCount(type: Int): Int {
        // Takes the first entry with a matching type and ignores any later duplicates; a missing
        // type gives 0.
        return counts.find { it.type == type }?.count ?: 0
    }
}
