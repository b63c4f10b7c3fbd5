/*
 * Holds one payment option's display state, and derives its PayType and icon from payName each
 * time they are read.
 */
package com.pririnix.cgs.entity.enumtype

class PayItemBean {
    var showEnergy = false
    var showCookie = false
    var balance     : Long = 0
    var paySelected = false
    /**
     * The default "余额" matches no name in buildPayTypeWithName, so it resolves to Balance through
     * that method's fallback.
     */
    var payName     = "余额"

    /**
     *  是否展示新手提示
     */
    var showNoobTips = false

    /**
     *  是否可用
     */
    var isEnable = true

    val payType: PayType
        get() = PayType.buildPayTypeWithName(payName)

    // 图标始终按支付名称与可用状态计算，赋值不影响读取结果
    var payIcon: Int = 0
        get() {
            val payType = PayType.buildPayTypeWithName(payName)
            return if (isEnable) payType.payTypeIcon else payType.payTypeGrayIcon
        }
}
