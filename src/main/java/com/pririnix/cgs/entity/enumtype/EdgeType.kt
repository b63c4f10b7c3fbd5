/*
 * Maps an edge name string to a side constant.
 */
package com.pririnix.cgs.entity.enumtype

enum class EdgeType(val edge: String) {
    Left("left"),
    Right("right"),
    Top("top"),
    Bottom("bottom");


    companion object {
        /**
         * Matching is exact and case-sensitive, and null or unknown names fall back to Left, so
         * the result is never null.
         */
        fun buildType(edge: String?): EdgeType {
            for (value in EdgeType.values()) {
                if (value.edge != null) {
                    if (value.edge == edge) return value;
                }
            }
            return Left;
        }
    }
}
