/*
 * Holds a list of coupons and picks the one with the largest fixed deduction for a purchase
 * amount. Each nested CouponsBean works out its labels, color, target URI and discounted deduction
 * from its type, kind and money fields. getMaxCouponDiscount goes through getCommonCoupons, which
 * writes the amount onto each coupon before canUsed() compares it with condition. getDeductDesc
 * reads the isShowMaxtips flag that getDeductPrice sets as a side effect, and nothing in this
 * class sets that flag back to false. expires and create_at are in seconds and are multiplied by
 * 1000 before being compared with the clock.
 */
package com.pririnix.cgs.entity

import android.graphics.Color
import app.util.Logger2
import app.util.MoneyFormatter
import app.util.UiConstants
import com.pririnix.cgs.AppGlobals
import java.io.Serializable
import java.math.BigDecimal

class CouponResponseBean : Serializable {
    var coupons: ArrayList<CouponsBean>? = null

    /**
     * Writes amount onto every coupon, including ones filtered out, so later canUsed() checks see
     * it. Keeps only type UiConstants.CODE_ZERO; empty when coupons is null.
     */
    fun getCommonCoupons(amount: Int): List<CouponsBean> {
        val livelyCoupons: MutableList<CouponsBean> =
            ArrayList()
        // A null coupons list gives zero passes through the loop, so the result is an empty list
        // rather than null.
        val couponsSize = if (coupons != null) coupons!!.size else 0
        Logger2.debug(
            "coupon_type",
            coupons.toString()
        )
        for (i in 0 until couponsSize) {
            val coupon = if (coupons != null) coupons!![i] else null
            coupon?.amount = amount
            Logger2.debug(
                "coupon_type",
                "type=" + coupon?.type
            )
            if (coupon != null && coupon.type == UiConstants.CODE_ZERO) {
                livelyCoupons.add(coupon)
            }
        }
        return livelyCoupons
    }

    /**
     * Returns the usable type-CODE_ZERO coupon with the largest fixed deduct, or null if none
     * qualifies. The comparison is strict, so with deducts 300, 500, 500 the first 500 is kept.
     * Discount coupons compete by their raw deduct field, not by getDeductPrice.
     */
    fun getMaxCouponDiscount(amount: Int): CouponsBean? {
        val couponLive: List<CouponsBean> =
            getCommonCoupons(amount)
        if (couponLive.size == 0) return null
        var max: CouponsBean? = null
        for (couponsBean in couponLive) {
            if (couponsBean.canUsed()) {
                if (max == null || max.deduct < couponsBean.deduct) {
                    max = couponsBean
                }
            }
        }
        return max
    }

    class CouponsBean : Serializable {
        var id = 0
        var image: String? = null
        var name: String = ""
        var condition = 0
        var deduct: Long = 0
        var type = 0
        var expires: Long = 0
        var description: String? = null
        var create_at: Long? = null
        var amount = 0
        /**
         * A value of zero or less means no cap, because couponDesc and getDeductPrice apply the
         * cap only when it is positive.
         */
        var max_deduct: Long = -1
        /**
         * For types CODE_ZERO and CODE_THREE the getter ignores the stored value and returns fixed
         * text; other types return whatever was set.
         */
        var title: String? = null
            get() {
                if (type == UiConstants.CODE_ZERO) {
                    return "全场均可使用此优惠券(除特例商品外)"
                } else if (type == UiConstants.CODE_THREE) {
                    return "包邮券发货时使用可抵扣运费"
                }
                return field
            }
        val allow_resource: List<AllowResource>? = null
        var discount = ""
        var kind = 0 //11 折扣
        var isCouponDlg: Boolean? = false
        var isShowMaxtips = false
        var couponItemType: Int = MeCouponItmeType.TYPE_COUPON
        val machine_ids: List<Long>? = null
        fun isDiscount(): Boolean {
            return kind == 11
        }

        /**
         * A null create_at counts as 0. For a coupon created 23 hours ago, 82,800,000 ms is below
         * 86,400,000, so it is new.
         */
        val isNewCoupon: Boolean get() {
            val current = System.currentTimeMillis()
            return current - (create_at ?: 0L) * 1000 < 24 * 60 * 60 * 1000L
        }

        fun isPostage(): Boolean {
            return type == UiConstants.CODE_THREE
        }

        fun isExclusiveCoupon(): Boolean {
            return type == UiConstants.CODE_FOUR
        }

        val couponDesc: String
            get() =
                if (max_deduct > 0) {
                    "满" + conditionShow + "元可用\n" + "最多抵扣¥" + getMax_deduct_show()
                } else "满" + conditionShow + "元可用"

        val conditionShow: String
            get() =
                MoneyFormatter.formatYuan(condition)

        /**
         * amount is meaningful only after getCommonCoupons (or a caller) has set it. For example,
         * amount 1000 with condition 1500 gives false.
         */
        fun canUsed(): Boolean {
            return try {
                amount >= condition
            } catch (e: Exception) {
                amount == 0
            }
        }

        /**
         * Also true for coupons that have already expired, since t is then negative.
         */
        val isGoingPast: Boolean get() {
            val t = expires * 1000 - System.currentTimeMillis()
            return if (t < 3 * 24 * 60 * 60 * 1000L) true else false
        }

        var enable: Boolean? = null

        override fun toString(): String {
            return "\n [id]=" + id +
                    ",[title]=" + title +
                    ",[image]=" + image +
                    ",[condition]=" + condition +
                    ",[deduct]=" + deduct +
                    ",[type]=" + type +
                    ",[expires]=" + expires +
                    ",[description]=" + description +
                    ",[amount]=" + amount
        }

        /**
         * Any type not listed keeps the default color. The string is parsed again on every access.
         */
        val couponTypeColor: Int
            get() {
                var color = "#FF264F"
                when (type) {
                    UiConstants.CODE_ONE_OH_TWO, UiConstants.CODE_FOUR -> color = "#9F4AFF"
                    UiConstants.CODE_THREE -> color = "#00C67C"
                }
                return Color.parseColor(color)
            }
        val couponTypeStr: String
            get() {
                return when (type) {
                    UiConstants.CODE_ONE_OH_TWO -> "限定"
                    UiConstants.CODE_THREE -> "包邮券"
                    UiConstants.CODE_FOUR -> "专属券"
                    else -> "通用券"
                }
            }
        /**
         * A non-blank description always wins; the fixed text is only a fallback chosen by type.
         */
        val couponUseTip: String
            get() {
                if (description.isNullOrBlank().not()) return description!!
                return when (type) {
                    UiConstants.CODE_ZERO -> "全场均可使用此优惠券（除特例商品外）\n" +
                            "小提示：通过扭三次，扭十次可快速达到大额满减券使用门槛"
                    UiConstants.CODE_FOUR -> "仅限指定蛋机可以使用哦"
                    UiConstants.CODE_THREE -> "包邮券发货时使用可抵扣运费"
                    else -> "空"
                }
            }
        /**
         * A stored non-empty value takes priority. Otherwise a URI is chosen by type, and unlisted
         * types return the stored null or empty value.
         */
        var target_uri: String? = null
            get() {
                if (field.isNullOrEmpty().not()) return field
                return when (type) {
                    UiConstants.CODE_THREE -> AppGlobals.postageCouponUri()
                    UiConstants.CODE_ZERO,
                    UiConstants.CODE_TEN,
                    UiConstants.CODE_TWELVE -> AppGlobals.commonCouponUri()
                    UiConstants.CODE_ELEVEN -> AppGlobals.couponTypeElevenUri()
                    else -> field
                }
            }

        /**
         * For kind 11 with a price, dots are removed from discount and "0." is put in front, so
         * "8.5" becomes 0.85. With a price of 999 this gives 849.15, which toLong truncates to
         * 849, for a deduction of 150. If max_deduct is 100, the result is capped at 100 and
         * isShowMaxtips becomes true. A non-numeric discount makes BigDecimal throw inside
         * runCatching, and the plain deduct is returned. Every other kind returns deduct
         * unchanged.
         */
        fun getDeductPrice(unitPrice: Long?): Long {
            var real_deduct = deduct
            if (kind == 11 && unitPrice != null) {
                kotlin.runCatching {
                    //计算折扣价格
                    val discountRate: String = if (discount.contains(".")) {
                        "0." + discount.replace(".", "")
                    } else {
                        "0.$discount"
                    }
                    val zhekouPrice = BigDecimal(unitPrice).multiply(BigDecimal(discountRate)).toLong()
                    //真实减价
                    real_deduct = unitPrice - zhekouPrice
                    if (max_deduct > 0 && real_deduct > max_deduct) {
                        isShowMaxtips = true
                        real_deduct = max_deduct
                    }
                }
            }
            return real_deduct
        }


        /**
         * The result of getDeductPrice is thrown away; it is called only so that the cap check
         * against totalPrice can set isShowMaxtips. Note that the non-discount label shows
         * unitPrice, not deduct. The first element of the pair is the label; the second is the cap
         * note or an empty string.
         */
        fun getDeductDesc(unitPrice: Long, totalPrice: Long): Pair<String, String> {
            //抵扣金额
            getDeductPrice(totalPrice)
            if (isShowMaxtips) {
                return Pair("${discount}折", "注：本次购买最多减¥${getMax_deduct_show()}")
            }
            if (kind == 11) {
                return Pair("${discount}折", "")
            }
            return Pair("¥ ${MoneyFormatter.formatYuan(unitPrice)}", "")
        }

        fun getDeductShow(): String {
            return MoneyFormatter.formatYuan(deduct)
        }

        fun getMax_deduct_show(): String {
            return MoneyFormatter.formatYuan(max_deduct)
        }

        fun discountShow(): String {
            return discount
        }
    }
}
