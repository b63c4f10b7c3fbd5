/*
 * Holds one exchangeable product and derives its availability flags from status, quantity and
 * condition. The payload in item can be any serializable type. The description getter merges in a
 * coupon's text only when item is an exclusive CouponResponseBean.CouponsBean. The other derived
 * properties read only stored fields, so set condition and quantity before reading them.
 */
package com.pririnix.cgs.entity

import java.io.Serializable

class ExchangeProductData<T : Serializable> : Serializable {
    var localPoints: Int = 0
    var localCent: Int = 0
    var status: Int = 0
    var id: Int = 0
    var title: String? = null
    var item_type
            : Int = 0
    var points: Int = 0
    var price: Float = 0.toFloat()
    var quantity: Int = 0
    var description: String? = null
        get() = if (item is CouponResponseBean.CouponsBean) {
            val coupon = runCatching { item as CouponResponseBean.CouponsBean }.getOrNull()
            if (coupon != null && coupon.isExclusiveCoupon()) {
                // Exclusive coupons append their own description, or use it alone when ours is blank
                if (field != null && "" != field) {
                    field + "\n" + coupon.description
                } else coupon.description.toString()
            } else field
        } else field
    var item_id: Int = 0
    var luck: Int = 0
    var is_new: Boolean = false
    var time_limit: Boolean = false
    var gold: Int = 0
    var isEmpty: Boolean = false

    var condition: ExchangeCondition? = null
    var item: T? = null

    /**
     * Only status 0 means removed; any other value counts as present.
     */
    val isRemoved: Boolean
        get() = status == 0

    /**
     * False when condition is null; otherwise it reads vip_unlock, exactly as isUnLock does.
     */
    val isCanBuy: Boolean
        get() = (condition != null && condition?.vip_unlock!!)

    val isMustVip: Boolean
        get() = condition != null && condition?.must_vip!!

    val isSaledFinished: Boolean
        get() {
            // A zero or negative quantity counts as sold out.
            return quantity <= 0
        }


    val isCanFinalExchange: Boolean
        get() {
            // For example, quantity 3 with vip_unlock true gives true, while quantity 0 gives
            // false.
            return !isSaledFinished && isCanBuy
        }

    val isUnLock: Boolean
        get() {
            return this.condition != null && condition!!.vip_unlock
        }
}
