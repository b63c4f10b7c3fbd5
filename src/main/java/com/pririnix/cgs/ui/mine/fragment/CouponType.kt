/*
 * Selects which coupon subset a CouponFragment lists, each with an Int code.
 */
package com.pririnix.cgs.ui.mine.fragment

enum class CouponType(val type: Int) {
    TYPE_ALL(0),
    TYPE_COMMON(1),
    TYPE_EXCLUSIVE(2),
}
