/*
 * Holds yifan_ranks. Each entry has a draw count, an id and an optional user, all with private
 * setters.
 */
package com.pririnix.cgs.entity

class YiFanRankListRes {

    val yifan_ranks = arrayListOf<YiFanRankListBean>()

    class YiFanRankListBean {
        var drawNum: Int = 0
            private set
        var id: Long = 0
            private set
        var user: User? = null
            private set

    }
}
