package com.pririnix.cgs.entity

import java.io.Serializable

data class ExchangeCondition(
    //兑换的需求
    //是否有到达等级 根据 vip_unlock 判断 true 可以兑换
    var vip_limit: Int = 0,
    var vip_unlock: Boolean = false,
    var purchase_limit: Int = 0,
    var must_vip: Boolean = false,
    var redeem_count: Int = 0
) : Serializable {
    /**
     * Only vip_unlock decides; vip_limit, purchase_limit and must_vip are not checked here.
     */
    fun isCanBuy() = vip_unlock
}
