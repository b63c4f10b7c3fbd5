/*
 * Post request fields, all mutable and defaulted; group starts at
 * CircleGroupType.POST_DEFAULT.value.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.ui.mine.CircleGroupType

data class PostRequest(
    var images: List<String>? = null,
    var caption: String? = null,
    var machine_id: Long? = null,
    var is_buy_gacha: Boolean = false,
    var source_type: Int? = null,
    var group: Int = CircleGroupType.POST_DEFAULT.value
)
