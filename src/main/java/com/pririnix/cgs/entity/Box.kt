/*
 * Mutable box entity filled in field by field, whose derived flags are recomputed on every read.
 * The play mode comes from point and luck, and the loosely typed hidden value is turned into a
 * Boolean.
 */
package com.pririnix.cgs.entity

open class Box {
    // 来源类型:1来自周边商城
    var source_type: Int? = null

    // 标签
    var tag: List<String>? = null

    //allow_coupon_type 支持优惠券类型：
    //* @enum 1=>无，2=>立减券，3=>折扣券，
    //* 4=>立减券和折扣券，5=>定额券，6=>定额券和折扣券
    var allow_coupon_type: Int = 0


    /**
     * vip盒子
     */
    var is_vip_special: Boolean = false

    //支付渠道
    var support_pay_channels: List<String>? = null

    //绑定小程序
    var target_mini_pay: String? = null

    //0:毛乎乎,1:微光,2:闪光
    var lottery_type: Int? = null // 抽奖特效

    //用户收藏状态 0 未收藏 1收藏
    var favorite: Int? = 0


    //可选抽奖特效
    var lottery_type_new: Array<Int?>? = null
    var lottery_type_show: Array<Int?>? = null

    //是否是赏玩盒子
    var is_routine: Boolean = false

    //是否点点魔盒
    var is_chongchong: Boolean = false

    //1对战盒子
    var mType: Int = 3
    var id: Long = 0

    var next_box_id:Long = -1

    //跳转盒子的标志 doply代表对局
    var mPushTag: String = "ouqi"

    var first_amount = 0


    //收藏状态
    var isFavorite: Boolean = false
    var name: String = ""
    var cover: String = ""
    var price: Int = 0
    var type: Int = 0

    var is_lucky: Boolean = false

    // 多连福袋
    var is_overlap = false

    //special 福特盒子
    var is_lucky_special: Boolean = false

    //是否无限盒子
    var is_infinite: Boolean = false

    //最后一个盘子数量
    var last_amount: Int = 0

    var amount: Int = 0

    //随机抽奖是否结束
    var is_end: Boolean? = null

    //开箱时间
    var open_time: Long? = null

    //盒子是否隐藏
    var hidden: Any? = null

    /**
     * An Int, Long or Double counts as hidden only when it equals 1 (1.0 gives true, 2 gives
     * false); a Boolean passes through as is; null, Float or String give false.
     */
    fun isHidden(): Boolean {
        return when (hidden) {
            is Int, is Long, is Double -> (hidden as Number).toDouble() == 1.0;
            is Boolean -> hidden as Boolean;
            else -> false
        }
    }

    /**
     * The getter is renamed because the generated isHidden() would clash with the function above.
     */
    val isHidden: Boolean
        @JvmName("hiddenFlag") get() = isHidden()

    /**
     * Each of these duplicates a generated property accessor, so JvmName keeps the JVM signatures
     * from clashing.
     */
    @JvmName("putFavorite") fun setFavorite(value: Boolean) { isFavorite = value }
    @JvmName("putFavoriteCount") fun setFavorite(value: Int?) { favorite = value }
    @JvmName("putMType") fun setMType(value: Int) { mType = value }
    @JvmName("favoriteCount") fun getFavorite(): Int? = favorite

    /**
     * The point and luck checks are independent, so both flags can be true; coin play holds only
     * when neither is positive.
     */
    val isPointPlay: Boolean
        get() = point > 0

    val isLuckPlay: Boolean
        get() = luck > 0

    val isCoinPlay: Boolean
        get() = !isPointPlay && !isLuckPlay

    /**
     * 礼盒价格
     */
    var point: Int = 0

    var luck: Int = 0

    var quantity: Int = 0
    var share_data: ShareData? = null
    var products: List<Product>? = null
    var images: List<String>? = null
}
