/*
 * Store tab ids; buildType returns the constant with a matching type, or null for a null or
 * unknown id.
 */
package com.pririnix.cgs.entity.enumtype

enum class PointsStoreTabType(val type: Int) {
    TYPE_TOOL(3),
    TYPE_COUPON(2),
    TYPE_PRODUCT(1);

    companion object {
        fun buildType(t: Int?): PointsStoreTabType?{
            for (type in values()){
                if (t == type.type){
                    return type
                }
            }
            return null;
        }
    }

}
