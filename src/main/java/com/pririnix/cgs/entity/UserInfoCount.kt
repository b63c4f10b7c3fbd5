package com.pririnix.cgs.entity

/**
 * Every count defaults to 0; only flea_size can change after construction.
 */
data class UserInfoCount(
    //帖子
    val post :Int = 0,
    //我的收藏数量
    val collection:Int = 0,
    //我的闲置数量
    var flea_size:Int = 0,
    //物物交换数量
    val swap_size:Int=0
)
