/*
 * Holds one machine or item record as mutable fields, mostly nullable or zero by default, plus
 * read-only values derived from them. The badge checks hand reserve, is_new, start_time or
 * open_time to the same-named IMachineTime methods. The time checks treat stored times as seconds
 * and multiply them by 1000 before comparing them with the millisecond system clock. desc builds
 * one text block from whichever description list applies. isGoingSell combines the reserve flag
 * with the time left until open_time.
 */
package com.pririnix.cgs.entity

import app.helper.StringHelper

open class Machine : IMachineTime {

    companion object {
        val SOURCE_TYPE_DEFAULT = 1
        // 扭蛋机来自商城
        val SOURCE_TYPE_SHOP = 2
        // 盲盒
        val SOURCE_TYPE_MANGHE = 3

        val SOURCE_FAVORITE_TYPE_DEFAULT = 1
        val SOURCE_FAVORITE_TYPE_SHOP = 1
        val SOURCE_FAVORITE_MANGHE = 6

        val FAVORITE_MACHINE = 1
        /**抽赏类型机台**/
        val FAVORITE_YIFAN = 5
        /**盲盒**/
        val FAVORITE_MANGHE = 6

        val FAVORITE_BRADELIA = 7
    }


    /**是否是盲盒**/
    var is_box = false

    //预测范围
    val probability = ""

    var is_bag:Boolean? = null

    /**是否可以出售**/
    var allow_sell = 0

    /**是否正在上新中**/
    var is_new = false

    /**是否正在补货中**/
    var re_pick = false

    //预测信息
    val predict_info:String ? = null

    //是否可以预约开售
    var reserve = false;

    var pop_up_tip:String? = null


    /**是否折扣**/
    var is_discount = false;

    var discounted_price:String? = null

    var limit_number: Int = 0

    var level_limit:Int = 0

    var discount_value: Int = 0

    var free_shipping_quantity: Int? = null

    var start_time: Long = 0

    var end_time: Long = 0


    var open_time: Long = 0
    var code: Int = 0
    var id: Long = 0
    var image: String? = null
    var other_images: ArrayList<String>? = null
    var images:List<String>? = null

    //是否收藏
    var is_collect:Boolean? = false

    var desc_v2: List<DescriptionBean>? = null
    var description: List<DescriptionBean>? = null
    var head: String? = null
    var is_sell_out = false

    //是否是收藏机台
    var favorite = 0

    //是否是收藏机台
    var is_favorite = false

    var name: String? = null

    var is_shop = false

    var price: Int = 0

    var residue_quantity:Int = 0

    var status: Int = 0

    var source_type: Int = 0

    /* 1 代表非会员可用普通优惠券，2表示会员可用优惠券。*/
    var allow_coupon_type = 0

    /**
     * Only value 1 counts as common-coupon use. Value 2 makes isAllowUseCoupon true but this
     * false.
     */
    val isAllowUseCommonCoupon: Boolean
        get() = allow_coupon_type == 1

    val isAllowUseCoupon: Boolean
        get() = allow_coupon_type != 0

    /**
     * 状态为 0 或 3 时视为关闭
     */
    val isClose: Boolean
        get() = status == 0 || status == 3

    var title: String? = null
    var type: Int = 0

    fun isBadgeNew(): Boolean{
        return isBadgeNew(reserve,is_new,start_time)
    }

    fun isBadgeReserve(): Boolean{
        return isBadgeReserve(reserve,start_time)
    }

    fun isUnBadgeReserve():Boolean {
        return isUnBadgeReserve(reserve,start_time)
    }


    fun isOpenMoreNow():Boolean {
        return isOpenMoreNow(open_time)
    }

    val isEndTimeLessThanNow: Boolean
        get() {
            // end_time is in seconds and is scaled to milliseconds. For example, 1700000000
            // becomes 1700000000000 before it is compared with the current time.
            return (end_time * 1000 < System.currentTimeMillis())
        }

    val desc: String
        get() {
            val sb = StringBuilder()
            // Shop items read desc_v2 and all others read description. A null list gives an empty
            // result.
            @Suppress("SENSELESS_COMPARISON") val descData = if (is_shop) desc_v2 else description
            if (descData != null) {
                for ((index, bean) in descData.withIndex()) {
                    // A titled entry becomes "title: content". An untitled or empty-titled entry
                    // adds only its content, with a null content added as "".
                    if (bean?.title != null && bean?.title?.isNullOrEmpty() == false) {
                        sb.append(bean.title)
                        sb.append(": ")
                    }
                    sb.append(bean.content ?: "")
                    // A newline separates entries, so none follows the last entry.
                    if (index != descData.size - 1) {
                        sb.append("\n")
                    }
                }
            }
            val result = sb.toString()
            // Entries with empty content can leave newlines at either end, and both ends are
            // stripped. Newlines in the middle stay.
            return StringHelper.trimSuffixAll(StringHelper.trimPrefixAll(result, "\n"), "\n")
        }

    /**
     * This is positive while open_time is still ahead and negative once it has passed.
     */
    private val get_open_time_distance_now: Long
        get() = open_time * 1000 - System.currentTimeMillis()

    val isGoingSell: Boolean
        get() {
            // The window comes from getDayForSecondTime, given 7 when reserve is set and 30
            // otherwise.
            val isGoingSoldTime = getDayForSecondTime(if (reserve) 7 else 30)
            val open_time = get_open_time_distance_now
            // A machine whose open time has already passed is never going to sell. Otherwise the
            // result is true when the time left is under the window.
            return if (open_time < 0) false else open_time < isGoingSoldTime
        }


    /**
     * Only id and title are included in the output.
     */
    override fun toString(): String {
        return "Machine(id=$id, title=$title)"
    }

    class DescriptionBean {
        var title: String? = null
        var content: String? = null
    }


    var collect: GachaCollect? = null

    var is_limit_buy: Boolean = false

    var position : Int? = null
    //分享
    var share_data : ShareData? = null

    var pager: Int = -1

    var show_record : Boolean = false

    var tips: String = ""

    var snap_sale: SnapSale? = null

    val resource: List<GoodsResource>? = null

    val support_pay_channels : List<String>? = null

    val target_mini_pay : String? = null
}
