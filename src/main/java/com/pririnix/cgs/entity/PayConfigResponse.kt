package com.pririnix.cgs.entity

/**
 * 充值配置信息
 */
data class PayConfigResponse
    (
    val banner: PayBanner? = null,
    val deposits: List<Deposit>? = null,//充值配置列表
    val target_mini_pay: String? = null,//小程序支付是跳转
    val customize_rule: CustomRule? = null,//自定义规则
    val image: String = "",
    val card_size: Int = 0//卡密充值
)
