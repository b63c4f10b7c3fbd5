/*
 * Holds an optional list of coupon entries. Each entry wraps an optional coupon and a lottery_type
 * defaulting to -1.
 */
package com.pririnix.cgs.entity

class YifanCouponResBean {

    class YiFanCouponListBean {
        var coupon: CouponResponseBean.CouponsBean? = null
            private set
        val lottery_type = -1
    }

    var coupons: List<YiFanCouponListBean>? = null
        private set
}
