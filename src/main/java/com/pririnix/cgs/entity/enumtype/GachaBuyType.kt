/*
 * Converts a purchase switch code to its constant, with -1 reserved for the default no-data state.
 */
package com.pririnix.cgs.entity.enumtype

/**
 * 是否开启可购买，-1，表示默认没数据
 * 0，表示开启购买
 * 1，表示不开启购买
 */
enum class GachaBuyType(val type: Int) {
    TYPE_DEFALUT_NO_DATA(-1),
    TYPE_OPEN_BUY(0),
    TYPE_NOT_OPEN_BUY(1);


    companion object {
        /**
         * Only -1, 0 and 1 match, and any other code returns null rather than
         * TYPE_DEFALUT_NO_DATA.
         */
        fun build(type: Int): GachaBuyType? {
            for (gachaBuyType in GachaBuyType.values()) {
                if (gachaBuyType.type == type) {
                    return gachaBuyType
                }
            }
            return null
        }
    }
}
