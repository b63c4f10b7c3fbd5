/*
 * Binds coupon rows: the title, the type badge and the expiry line, then the price block, the
 * status label, a usage description that folds open and shut, and a use button. safeBindViewHolder
 * passes each item to bindCouponInfo, which sets the text fields and then calls bindCouponPrice
 * for the rest. Both methods take an isPast flag, and this adapter's own binding always leaves it
 * false. The constructor flag isSelectMode greys disabled coupons, removes the use button and sets
 * the description's starting open or closed state.
 */
package app.adapter2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.ui.hide
import androidx.core.view.isVisible
import app.ui.show
import app.util.TimeFormatter
import app.util.clickNoRepeat
import com.freddy.silhouette.widget.button.SleTextButton
import com.pririnix.cgs.AppGlobals
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.CouponResponseBean
import com.chad.library.adapter4.viewholder.QuickViewHolder
class CouponAdapter(val isSelectMode: Boolean = false) : CgsQuickAdapter<CouponResponseBean.CouponsBean>(
    arrayListOf(), R.layout.item_mine_coupon
) {
    override fun safeBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: CouponResponseBean.CouponsBean
    ) {
        bindCouponInfo(holder, item)
    }

    fun bindCouponInfo(
        holder: QuickViewHolder,
        item: CouponResponseBean.CouponsBean,
        isPast: Boolean = false,
    ) {
        holder.setText(R.id.couponTitle, item.title)
            .setText(R.id.couponType, item.couponTypeStr)
            .getView<SleTextButton>(R.id.couponType).setColor(item.couponTypeColor)
        // expires is scaled by 1000 before TimeFormatter sees it, so a stored 1700000000 is passed
        // on as 1700000000000.
        val date = item.expires * 1000
        holder.getView<TextView>(R.id.couponTime).apply {
            text = buildString {
                append("有效期至 ")
                append(TimeFormatter.format(date, TimeFormatter.DEFAULT_PATTERN))
                append(" ")
            }
            // The text is red only for a coupon about to lapse while isPast is false; past rows
            // and all other coupons use the regular dark colour.
            setTextColor(
                if (item.isGoingPast && !isPast) resources.getColor(R.color.cgs_textcolor_red)
                else resources.getColor(R.color.color333333)
            )

        }

        bindCouponPrice(holder, item, isPast)


    }

    fun bindCouponPrice(
        holder: QuickViewHolder,
        bean: CouponResponseBean.CouponsBean,
        isPast: Boolean
    ) {
        val couponPrice = holder.getView<TextView>(R.id.couponPrice)
        val couponPriceFlag = holder.getView<TextView>(R.id.couponPriceFlag)
        val couponPriceZhe = holder.getView<TextView>(R.id.couponPriceZhe)
        val couponTip = holder.getView<TextView>(R.id.couponTip)
        // This when picks the tip text and also shows or hides the currency flag and the discount
        // suffix. Postage coupons show the free mark and the freight tip. Discount coupons show
        // the discount value with its suffix. Any other coupon shows the deduct amount with a
        // minimum-spend tip.
        couponTip.text = when {
            bean.isPostage() -> {
                couponPriceFlag.hide()
                couponPriceZhe.hide()
                couponPrice.text = "免"
                "订单运费"
            }
            bean.isDiscount() -> {
                couponPriceFlag.hide()
                couponPriceZhe.show()
                couponPrice.text = bean.discount
                // A discount coupon shows its own description, except when drawn as past, where it
                // gets the minimum-spend text instead.
                if (isPast.not()) bean.couponDesc else "满${bean.conditionShow}元可用"
            }
            else -> {
                couponPriceFlag.show()
                couponPriceZhe.hide()
                couponPriceFlag.show()
                couponPrice.text = bean.getDeductShow()
                "满${bean.conditionShow}元可用"
            }
        }
        holder.getView<ImageView>(R.id.couponLable).apply {
            // The about-to-lapse label takes precedence, so a coupon that is both lapsing and new
            // shows only the lapsing label.
            if (bean.isGoingPast) {
                visibility = View.VISIBLE
                setImageResource(R.mipmap.cgs_lable_coupon_guoqi)
            } else if (bean.isNewCoupon.not()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                setImageResource(R.mipmap.cgs_lable_coupon_new)
            }
        }

        val couponDesc = holder.getView<TextView>(R.id.couponDesc)
        couponDesc.text = bean.couponUseTip
        val couponUseTip = holder.getView<TextView>(R.id.couponUseTip)
        // Each tap flips couponDesc between shown and hidden and swaps the arrow icon to match.
        couponUseTip.setOnClickListener { view ->
            toggleUseTip(
                couponDesc,
                couponUseTip,
                view
            )
        }

        holder.getView<View>(R.id.couponUseBtn).clickNoRepeat {
            AppGlobals.openUri(bean.target_uri ?: "")
        }

        // enable is compared with false, so a null enable counts as usable: it neither greys the
        // row nor hides the button by itself. The button is also gone in select mode or when
        // target_uri is null or blank.
        holder.setVisible(R.id.disCouponBgImg, bean.enable == false && isSelectMode)
            .setGone(
                R.id.couponUseBtn,
                isSelectMode || bean.enable == false || bean.target_uri.isNullOrBlank()
            )

        when (isSelectMode) {
            true -> {
                // In select mode, usable coupons start collapsed and unusable ones start expanded.
                // A null enable falls into the expanded branch.
                if (bean.enable == true) {
                    couponUseTip.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.cgs_icon_coupon_tip_close,
                        0
                    )
                    couponDesc.hide()
                } else {
                    couponUseTip.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.mipmap.cgs_icon_coupon_tip_open,
                        0
                    )
                    couponDesc.show()
                }
            }
            false -> {}
        }
    }

    /**
     * The current state is read from couponDesc's visibility rather than a stored flag. This keeps
     * it in step with whatever bindCouponPrice set for a recycled row.
     */
    private fun toggleUseTip(couponDesc: TextView, couponUseTip: TextView, view: View) {
        if (couponDesc.isVisible) {
            couponUseTip.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.cgs_icon_coupon_tip_close,
                0
            )
            couponDesc.hide()
        } else {
            couponUseTip.setCompoundDrawablesWithIntrinsicBounds(
                0,
                0,
                R.mipmap.cgs_icon_coupon_tip_open,
                0
            )
            couponDesc.show()
        }
    }
}
