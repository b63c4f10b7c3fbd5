/*
 * Holds one allocation's fields and derives time flags from them. open_time and end_time are
 * treated as seconds since the epoch: they are multiplied by 1000 and compared with
 * System.currentTimeMillis(). isOpenMoreNow and isGoingSell are recomputed on every read, so their
 * values change as time passes.
 */
package com.pririnix.cgs.entity

class Allocation {

    var allow_sell: Int = 0;

    var source_type: Int = 0

    var favorite: Int = 0;

    var free_shipping_quantity: Int? = null

    var position: Int? = null

    var allocation_id: Long = 0

    val isOpenMoreNow: Boolean
        get() = isOpenMoreNow(open_time)

    var collect: GachaCollect? = null

    var start_time: Long = 0
    var end_time: Long = 0
    var open_time: Long = 0
    var status: Int = 0
    var id: Long = 0
    var name: String? = null
    var head: String? = null
    var title: String? = null
    val predict_info: String? = null
    var type: Int = 0
    var price: Int = 0
    var description: List<Machine.DescriptionBean>? = null
    var images: List<String>? = null
    val resource: List<GoodsResource>? = null
    var image: String? = null
    var resource_type: Int = 0
    var pre_price: Int = 0
    var reserve: Int = 0
    var is_favorite: Boolean = false
    val support_pay_channels: List<String>? = null
    var share_data: ShareData? = null

    var tag_type: Int = 0

    var code: Int = 0

    var pager: Int = -1

    var tips: String = ""

    private val open_time_distance_now: Long
        get() = open_time * 1000 - System.currentTimeMillis()

    /**
     * Returns milliseconds, not seconds. For 30 days, 30*24*60*60 = 2,592,000 is computed as Int,
     * and multiplying by 1000L gives 2,592,000,000.
     */
    fun getDayForSecondTime(day: Int): Long {
        return day * 24 * 60 * 60 * 1000L
    }

    fun isOpenMoreNow(open_time: Long): Boolean {
        return open_time * 1000L > System.currentTimeMillis()
    }

    fun isEndTimeLessThanNow(): Boolean {
        return end_time * 1000L < System.currentTimeMillis()
    }

    /**
     * 即将开售
     */
    val isGoingSell: Boolean
        get() {
            //30天
            var  millis:Long=getDayForSecondTime(30)
            //7天
            if(reserve==1) {
                // The reserve window is 7*24*60*60*1000 = 604,800,000 ms, which still fits in Int.
                millis = (7 * 24 * 60 * 60 * 1000).toLong()
            }
            val distanceNow = open_time_distance_now
            // True only while opening is still ahead and less than the window away; once open_time
            // has passed, the distance is negative and this gives false.
            return distanceNow in 0 until millis
        }


}
