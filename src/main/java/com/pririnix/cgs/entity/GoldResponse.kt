/*
 * Recharge result where rechargeType defaults to Balance. rechargeType, cent and trade_no stay
 * mutable after construction.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType
import java.math.BigDecimal

data class GoldResponse(
    val id: Long? = null,
    var rechargeType: PayType = PayType.Balance, //发起充值的类型
    val gold: BigDecimal? = null,
    val points: Long = 0,
    val luck: Long = 0,
    var cent: Long = 0,
    var trade_no: String = "",
)
