/*
 * Numeric codes for the two kinds of points item, goods and coupons.
 */
package com.pririnix.cgs.entity.enumtype

enum class PointsType(val type: Int) {
    Goods(1),
    Coupon(2);
}
