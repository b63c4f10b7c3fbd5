/*
 * Holds one goods item and answers timing questions from open_time, which is treated as epoch
 * seconds and multiplied by 1000 to compare with the millisecond system clock.
 */
package com.pririnix.cgs.entity

class GoodsResource(
    var is_sell_out: Boolean?=null,
    var is_favorite: Boolean?=null,
    var allow_sell:Int?=null,
    var id:Long?=null,
    var type:Int?=null,
    var favorite:Int?=null,
    var expend:Int?=null,
    var discounted_price:String?=null,
    var open_time:Long=0,
    var position:Int?=null,
    var reserve:Int=0,
    var status:Int=0,
    var title:String?=null,
    var images:String?=null,
    var head:String?=null
) {
    fun isOpenMoreNow():Boolean{
        return isOpenMoreNow(open_time)
    }
    /**
     * True only while the given opening moment, in seconds, is strictly later than now.
     */
    fun isOpenMoreNow(open_time:Long):Boolean{
        return open_time * 1000 > System.currentTimeMillis()
    }

    private fun get_open_time_distance_now():Long{
        return open_time * 1000 - System.currentTimeMillis()
    }

    fun getDayForSecondTime(day:Int):Long{
        return day * 24*3600 * 1000L
    }

    fun isGoingSell():Boolean{
        // The window is 7 days when reserve is 0, otherwise 30; for example, with reserve 0 and
        // opening in 3 days, 259,200,000 ms is less than 604,800,000 ms, so the result is true.
        val condition = getDayForSecondTime(if (reserve == 0) 7 else 30);
        val open_time_distance = get_open_time_distance_now();
        // Already-open items are excluded, but a distance of exactly 0 still counts as going on
        // sale.
        if (open_time_distance < 0L) {
            return false;
        }
        return open_time_distance < condition;
    }
}
