/*
 * Converts a cabinet view code of 0, 1 or 2 to its constant.
 */
package com.pririnix.cgs.entity.enumtype

enum class CabinetType(val type: Int) {
    TYPE_CABINET(0),
    TYPE_DONT_WANT_BUY(1),
    TYPE_PLACE_ORDER(2);

    companion object{
        /**
         * Any other code returns null, and the argument itself cannot be null.
         */
        fun buildType(type: Int): CabinetType? {
            for (value in CabinetType.values()) {
                if (type == value.type) return value;
            }
            return null;
        }
    }
}
