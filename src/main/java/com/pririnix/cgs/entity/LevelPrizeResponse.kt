/*
 * Wraps a mutable list of levels, each with exp, level, title and prizes.
 */
package com.pririnix.cgs.entity

class LevelPrizeResponse {

    var levels:ArrayList<LevelsBean> = arrayListOf()


    class LevelsBean{
        var exp:Int = 0
        var level:Int = 0
        var title:String = ""
        // Stays null until assigned, rather than starting as an empty list.
        var prizes:ArrayList<TaskCenterResponse.Task.Prize>? = null
    }
}
