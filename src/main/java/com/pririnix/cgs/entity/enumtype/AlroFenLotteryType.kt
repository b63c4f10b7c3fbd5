/*
 * Maps a purchase count of 0, 1, 3, 5, 10, 20 or 50 to its constant.
 */
package com.pririnix.cgs.entity.enumtype

// 盲盒根据购买发数类型
enum class AlroFenLotteryType(val num: Int) {
    TYPE_ALL(0),
    TYPE_50(50),
    TYPE_20(20),
    TYPE_10(10),
    TYPE_5(5),
    TYPE_3(3),
    TYPE_1(1),
    None(-1);


    companion object {
        /**
         * Null or unmatched input gives None and never null, the same result as passing -1.
         */
        fun buildType(type: Int?): AlroFenLotteryType {
            for (value in AlroFenLotteryType.values()){
                if (null != type && type == value.num) return value
            }
            return None
        }
    }
}
