/*
 * Maps an integer coupon setting of 0, 1 or 2 to a constant and answers whether any coupon, a
 * common coupon or an exclusive coupon applies.
 */
package com.pririnix.cgs.entity.enumtype

/**
 * 是否允许用优惠券
 *  0 默认不允许
 *  1 普通优惠券
 *  2 专属优惠券
 */
enum class AllowCouponType(val type : Int){
    TYPE_COUPON_DISALLOW(0),
    TYPE_COUPON_ALLOW(1),
    TYPE_COUPON_EXCLUSIVE(2)
    ;

    fun isAllowUseCommonCoupon() = TYPE_COUPON_ALLOW == this

    /**
     * True for both 1 and 2, so an exclusive setting also counts as allowing a coupon.
     */
    fun isAllowUseCoupon() = TYPE_COUPON_DISALLOW != this

    fun isExclusiveCoupon() = this == TYPE_COUPON_EXCLUSIVE

    companion object{
        fun buildType(type: Int) : AllowCouponType?{
            for (value in AllowCouponType.values()){
                if (type == value.type) return value
            }
            return null
        }
    }
}
