package com.pririnix.cgs.entity

/**
 * APP版本升级实体
 *
 */
data class AppVersionEntity(
        // 是否升级
        val upgrade: Boolean = false,
        // 是否强制升级
        val force: Boolean = false,
        // app更新详情
        val tip: String = "",
        var isShowTips: Boolean = false

)
