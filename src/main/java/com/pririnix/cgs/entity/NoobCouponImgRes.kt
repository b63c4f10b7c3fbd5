/*
 * Wraps one rewards bean that starts with goods_id zero and three empty strings.
 */
package com.pririnix.cgs.entity

class NoobCouponImgRes {
    val rewards: RewardsResBean = RewardsResBean()

    class RewardsResBean {
        var goods_id: Int = 0
            // goods_id can be reassigned only from inside RewardsResBean.
            private set
        val before_img: String =""
        val after_img: String =""
        val target_uri: String =""
    }
}
