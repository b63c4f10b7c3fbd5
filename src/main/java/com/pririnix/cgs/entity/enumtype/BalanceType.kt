package com.pririnix.cgs.entity.enumtype

enum class BalanceType(val type: Int) {
    /**
     * All (1) covers only K-coin plus cookie, not the energy kinds.
     */
    All(1),           // 全部(K币+饼干)
    Coin(2),          // K币
    EnergyCookie(3),  // 能量饼干
    Energy(4),        // 能量
    Cookie(5),        // 饼干
}
