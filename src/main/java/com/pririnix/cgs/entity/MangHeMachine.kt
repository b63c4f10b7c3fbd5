/*
 * Holds the data for one machine: most values are read-only and nullable, set once at
 * construction. The card permissions, box size, collection and favorite fields are vars that
 * callers can change afterwards. Only id, sell_rate, discount and cell can never be null.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.AllowCouponType
import com.pririnix.cgs.entity.enumtype.MangHeStatus

/**
 * As a data class, its equals, hashCode and copy use every constructor property, the vars
 * included. So changing favorite or box_size after storing the object in a hash-based set or map
 * changes its hash, and lookups can then miss it.
 */
data class MangHeMachine(
    val id: Long,
    val box_id: Long?,
    val name: String?,
    val cover_image: String?,
    val box_thumbnail: String?,
    val sell_rate: Int,
    val cell_image: String?,
    val box_poster: String?,
    val images: List<String>?,
    val tags: List<String>?,
    val start_time: Long?,
    val end_time: Long?,
    val open_time: Long?,
    val predict_info: String?,
    val price: Long?,
    val status: MangHeStatus?,
    val description: String?,
    val is_new: Boolean?,
    val is_box: Boolean?,
    var allow_tips_card: Boolean = false,     //允许放入提示卡
    var allow_display_card: Boolean = false,    // 是否允许放入展示卡
    var box_size: Int = 0,
    var collect: GachaCollect? = null,
    val is_bag: Boolean?,
    val is_share: Boolean?,
    val allow_coupon: Boolean?,
    val allow_coupon_type: AllowCouponType?,
    val is_reserve: Boolean?,
    val is_discount: Boolean?,  // 是否打折
    val tips_total_count: Int?,
    val discount_plan_id: Int?, // 套装盲盒绑定的折扣计划 id
    var favorite: Int?,     //是否被收藏
    var is_favorite: Boolean?,     //true: 是
    val support_pay_channels: List<String>?,    // 商品支持的支付方式
    val free_shipping_quantity: List<Int>?,
    val discount: Discount,
    val target_machine: TargetMachine?,
    val cell: List<MangHeCell>,
    val target_mini_pay: String? = null,
    val share_data: ShareData?

) : IMachineTime {
}
