/*
 * Search tab positions, with None at -1; buildType scans for a matching pos and returns None for
 * null or unmatched input such as 4.
 */
package com.pririnix.cgs.entity.enumtype

enum class SearchTabType(val pos: Int) {
    TYPE_FASHION(0),
    TYPE_OQI(1),
    TYPE_POST_SELL(2),
    TYPE_POST_COMMUNITY(3),
    None(-1);

    companion object {
        fun buildType(pos: Int?): SearchTabType{
            for (type in values()){
                if (pos == type.pos){
                    return type
                }
            }
            return None
        }
    }
}
