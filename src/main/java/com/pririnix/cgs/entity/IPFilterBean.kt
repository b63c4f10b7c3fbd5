/*
 * Holds one machine entry's data as mutable fields, with helpers judging open and end times, given
 * in seconds, against the clock in milliseconds. The favourite and sold-out flags are private and
 * are read or set only through their methods.
 */
package com.pririnix.cgs.entity

open class IPFilterBean {
    var pager: Int = -1
    var id: Long = 0
    var code: Int = 0
    var name: String? = null
    private var is_favorite:Boolean = false
    var title: String? = null
    var image: String? = null
    var tips: String = ""
    var images: List<String>? = null
    var head: String? = null
    var price: Int = 0
    var description: List<Machine.DescriptionBean>? = null
    var type: Int = 0
    var open_time: Long = 0
    var free_shipping_quantity: Int? = null
    var position: Int? = null
    var status: Int = 0
    var start_time: Long = 0
    var end_time: Long = 0
    var allow_sell: Int = 0
    private var is_sell_out:Boolean = false
    var source_type: Int = 0
    var favorite: Int = 0
    var collect: GachaCollect? = null
    var share_data: ShareData? = null
    val resource: List<GoodsResource>? = null
    val support_pay_channels: List<String>? = null
    val predict_info: String? = null
    var reserve: Boolean = false


    /**
     * Checks this entry's own open_time via the overload below.
     */
    fun isOpenMoreNow() =  isOpenMoreNow(open_time)

    fun isOpenMoreNow(open_time: Long): Boolean {
        return  open_time*1000L > System.currentTimeMillis()
    }

    /**
     * Positive while the open time is ahead, negative once it has passed.
     */
    private fun get_open_time_distance_now():Long{
        return (open_time*1000L - System.currentTimeMillis())
    }

    fun getDayForSecondTime(day:Int):Long = day * 24*60*60 * 1000L


    fun isEndTimeLessThanNow():Boolean{
        return end_time*1000L < System.currentTimeMillis()
    }

    /**
     * Reserved items count within 7 days of opening, others within 30. With open_time 10 days
     * ahead, this is false when reserved and true otherwise. An entry that is already open gives
     * false, and one opening exactly now gives true.
     */
    fun isGoingSell(): Boolean {
        val dayForSecondTime = if(reserve) getDayForSecondTime(7) else getDayForSecondTime(30)
        val distanceNow = get_open_time_distance_now()
        if(distanceNow < 0)return false

        return  distanceNow < dayForSecondTime
    }

    fun is_favorite(): Boolean {
        return is_favorite
    }

    fun is_sell_out(): Boolean {
        return is_sell_out
    }

    fun set_favorite(is_favorite: Boolean) {
        this.is_favorite = is_favorite
    }

    fun set_sell_out(is_sell_out: Boolean) {
        this.is_sell_out = is_sell_out
    }
}
