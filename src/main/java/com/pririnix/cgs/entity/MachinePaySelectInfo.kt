package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType

/**
 * What the user picked in the machine pay sheet (MachinePayView2): how many draws, the coupon, the
 * discount and the pay type.
 */
data class MachinePaySelectInfo(
    val playCount: Int,
    val couponId: Int?,
    val discountId: Long?,
    val payType: PayType
)
