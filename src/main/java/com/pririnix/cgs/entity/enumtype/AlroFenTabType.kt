/*
 * Maps a detail tab code of 1, 2, 8 or 9 to its section constant.
 */
package com.pririnix.cgs.entity.enumtype

// 盲盒详情版块类型
enum class AlroFenTabType(val type: Int) {
    REWARD(1),
    PROBABILITY(2),
    RECORD(8),
    RANKS(9),
    None(-1);

    companion object {
        /**
         * Null or unknown codes give None rather than null.
         */
        fun buildType(type: Int?): AlroFenTabType? {
            for (value in AlroFenTabType.values()) {
                if (null != type && type == value.type) return value
            }
            return None
        }
    }
}
