package app.order.adapter

import com.pririnix.cgs.entity.CouponResponseBean

/** A tap on a coupon row of [CouponAdapter]; the picked coupon (or null). */
fun interface CouponClickListener {
    fun onCouponClick(data: CouponResponseBean.CouponsBean?)
}

/** A section header row ("可用优惠券" / "不可用优惠券") between coupons in [CouponAdapter]. */
class CouponHeaderItem(private val text: String) {
    fun tipText(): String = text
}

/** The view types of [CouponAdapter]'s rows. */
object OaidHelper {
    fun headerItemType() = 1
    fun couponItemType() = 2
}

// CouponAdapter reads the coupon's fields through getter calls.
fun CouponResponseBean.CouponsBean.getExpires() = expires
fun CouponResponseBean.CouponsBean.getEnable() = enable
fun CouponResponseBean.CouponsBean.getTitle() = title
fun CouponResponseBean.CouponsBean.getType() = type
fun CouponResponseBean.CouponsBean.getCouponDesc() = couponDesc
fun CouponResponseBean.CouponsBean.getCouponUseTip() = couponUseTip
fun CouponResponseBean.CouponsBean.getTarget_uri() = target_uri
fun CouponResponseBean.CouponsBean.getCouponTypeStr() = couponTypeStr
fun CouponResponseBean.CouponsBean.getCouponTypeColor() = couponTypeColor
