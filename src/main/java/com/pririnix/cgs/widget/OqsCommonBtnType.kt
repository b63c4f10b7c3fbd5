/*
 * Maps the integer codes 0 to 8 to button colour styles; fromType scans all values and returns
 * null for any code that does not match.
 */
package com.pririnix.cgs.widget

enum class OqsCommonBtnType(val type: Int) {
    TYPE_GRAY(0),
    TYPE_WHITE(1),
    TYPE_YELLOW(2),
    TYPE_ORANGE(3),
    TYPE_PINK(4),
    TYPE_BLUE(5),
    TYPE_RED(6),
    TYPE_GREEN(7),
    TYPE_BROWN(8);

    companion object {
        fun fromType(i: Int): OqsCommonBtnType? {
            for (type in OqsCommonBtnType.values()) {
                if (type.type == i) {
                    return type
                }
            }
            return null
        }
    }
}
