/*
 * Maps integer codes to kinds of payment configuration.
 */
package com.pririnix.cgs.pay

enum class PayConfigType(val type: Int) {
    TYPE_DEPOSIT(0), // 充值
    TYPE_GACHA(1), // 扭蛋
    TYPE_SHOP(2), // 潮玩
    TYPE_YIFAN(3),
    FLEA_MARKET(4), // 跳蚤
    TYPE_POSTAGE(5), // 运费
    TYPE_NOOB_DEPOSIT(6); // 新人充值

    companion object {
        /**
         * Scans every constant in turn; an unknown code such as 9 falls back to TYPE_DEPOSIT
         * rather than failing.
         */
        fun findByType(type: Int): PayConfigType {
            for (config in values()) {
                if (type == config.type) {
                    return config
                }
            }
            return TYPE_DEPOSIT
        }
    }
}
