package com.pririnix.cgs.entity

import java.io.Serializable

/**
 * 商品 筛选条件
 */
data class FilterKey(val key: String, val params: HashMap<String, Any> = hashMapOf()) : Serializable
