package com.pririnix.cgs.ui.mine.fragment

//钱包类型
enum class ConsumeDetailsType(val type: Int) {
    /**
     * The codes follow declaration order: coin 0, cookie 1, energy 2.
     */
    COIN_TYPE(0),//金币
    COOKIE_TYPE(1),//饼干
    ENGRGY_TYPE(2)//体力
}
