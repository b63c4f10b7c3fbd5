package com.pririnix.cgs.entity

/**
 * 跳转内容
 */
data class NotifyMsgBean(
    val uri: String?
)
