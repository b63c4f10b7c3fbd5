/*
 * Order request body built from constructor arguments, with the payment provider set afterwards.
 */
package com.pririnix.cgs.entity

import com.pririnix.cgs.entity.enumtype.PayType

class CommitOrderRequestBean(address_id:Int,coupon_id:Int?,use_gold:Boolean,ids: List<Long>){
    var address_id:Int = address_id
    var coupon_id:Int? = coupon_id
    var isUse_gold:Boolean = use_gold
    var provider: String? = null
        set(value) {
            // Stores the Wechat pay value as "wx". Any other value, including null, is kept as
            // given.
            field = if (value == PayType.Wechat.value) {
                "wx"
            }else{
                value
            }

        }
        get() = field
    var ids: List<Long> = ids
}
