/*
 * Holds the result of a settlement quote: the applied coupon if any, points deducted, due and real
 * costs, a hint message and whether a coupon was used.
 */
package com.pririnix.cgs.entity

data class SettlementResponse(
    /**
     * 优惠券详情
     */
    val couponDetail: CouponResponseBean.CouponsBean?,
    /**
     * 抵扣积分
     */
    val deduct: Long,
    /**
     * 应该花费的金额
     */
    val due_cost: Long,
    /**
     * 是否使用优惠券购买
     */
    val is_use_coupon: Boolean,
    /**
     * 需要消耗的积分
     */
    val max_deduct: Long?,
    /**
     * 优惠提示语
     */
    val msg: String?,
    /**
     * 真实需要花费的金额
     */
    val real_cost: Long
)
