package com.pririnix.cgs.entity

/**
 * 反馈属性，images 可选
 */
data class FeedBackRequest(var images: List<String>? = null,
                           val content: String,
                           val type_id: Int)
