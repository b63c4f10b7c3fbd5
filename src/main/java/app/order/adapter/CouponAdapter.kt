/*
 * Shows a list that mixes coupon-tip header rows with coupon rows, picking the row type from each
 * item's class. Coupon rows are bound through a chain of bind methods: bindCoupon calls title,
 * expiry, type, price area, actions and use tip in that order. Each step reads the coupon's enable
 * state, where false means disabled and null is the only state that shows the use button. Clicks
 * end in the companion handlers, which forward the coupon to the listener set through
 * setOnCouponClickListener. The listener is read at bind time, so it must be set before rows bind.
 */
package app.order.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.hide
import app.ui.setInvisible
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.TimeFormatter
import app.util.UiConstants
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemCouponDefaultBinding
import com.pririnix.cgs.databinding.ItemCouponTipBinding
import com.pririnix.cgs.entity.CouponResponseBean

class CouponAdapter : BaseMultiItemAdapter<Any>() {

    /**
     * Passed to each coupon row when it binds; rows already on screen keep the listener they were
     * bound with.
     */
    private var onCouponClickListener: CouponClickListener? = null
    private var tipExpanded = false
    private var selectable = false

    init {
        // Header items go to CouponTipDelegate and coupons go to the inline listener below.
        // onItemViewType maps each position through resolveItemType, so the list order decides
        // which row type appears where.
        addItemType(OaidHelper.headerItemType(), CouponTipDelegate()).addItemType(OaidHelper.couponItemType(),
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {
                override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
                    bindItem(holder as CouponViewHolder, position, item)
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CouponViewHolder {
                    val binding = ItemCouponDefaultBinding.inflate(
                        LayoutInflater.from(context),
                        parent,
                        false
                    )
                    return CouponViewHolder(binding)
                }

                fun bindItem(holder: CouponViewHolder, position: Int, item: Any?) {
                    // Items that are not coupons are skipped without binding anything. Rows in the
                    // list always bind with readOnly false, so the badges, use button and tip
                    // toggle are active.
                    val data = item as? CouponResponseBean.CouponsBean ?: return
                    tipExpanded = selectable
                    bindCoupon(holder, data, false, onCouponClickListener)
                }
            })
            .onItemViewType { i, list -> resolveItemType(i, list) }
    }

    fun getOnCouponClickListener(): CouponClickListener? = onCouponClickListener

    fun getSelectable(): Boolean = selectable

    fun setOnCouponClickListener(listener: CouponClickListener?) {
        onCouponClickListener = listener
    }

    fun setTipExpanded(expanded: Boolean) {
        tipExpanded = expanded
    }

    class CouponViewHolder(val binding: ItemCouponDefaultBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CouponTipViewHolder(val binding: com.pririnix.cgs.databinding.ItemCouponTipBinding) :
        RecyclerView.ViewHolder(binding.root)

    class CouponTipDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecyclerView.ViewHolder> {
        override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: Any?) {
            bindTipItem(holder as CouponTipViewHolder, position, item)
        }

        fun bindTipItem(helper: CouponTipViewHolder, position: Int, item: Any?) {
            // A non-header item leaves the tip text as it was.
            val headerItem = item as? CouponHeaderItem ?: return
            helper.binding.tvCouponTip.setText(headerItem.tipText())
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CouponTipViewHolder {
            val binding = ItemCouponTipBinding.inflate(LayoutInflater.from(context), parent, false)
            return CouponTipViewHolder(binding)
        }
    }

    fun bindCouponType(holder: CouponViewHolder, bean: CouponResponseBean.CouponsBean) {
        holder.binding.tvCouponTypeDesc.text = bean.getCouponTypeStr()
        holder.binding.tvCouponTypeDesc.setColor(bean.getCouponTypeColor())
    }

    fun bindExpireTime(holder: CouponViewHolder, bean: CouponResponseBean.CouponsBean, readOnly: Boolean) {
        // The expiry is in seconds and is scaled to milliseconds for the formatter; for example,
        // 86400 becomes 86400000.
        val timeMillis = bean.getExpires() * 1000
        holder.binding.tvCouponTime.text =
            "有效期至 " + TimeFormatter.format(timeMillis, TimeFormatter.DATE_PATTERN) + " "
        holder.binding.tvCouponTime.setTextColor(
            when {
                bean.getEnable() == false -> context.resources.getColor(R.color.colorAAAAAA)
                bean.isGoingPast -> context.resources.getColor(R.color.cgs_textcolor_red)
                else -> context.resources.getColor(R.color.color333333)
            }
        )
    }

    fun bindCouponTitle(holder: CouponViewHolder, bean: CouponResponseBean.CouponsBean) {
        holder.binding.tvCouponName.text = bean.getTitle()
        // Only an explicit false counts as disabled; null and true keep the normal color.
        val disable = bean.getEnable() == false
        holder.binding.tvCouponName.setTextColor(
            if (disable) context.resources.getColor(R.color.colorAAAAAA)
            else context.resources.getColor(R.color.color333333)
        )
    }

    fun bindCoupon(
        holder: CouponViewHolder,
        coupon: CouponResponseBean.CouponsBean,
        readOnly: Boolean,
        listener: CouponClickListener?
    ) {
        bindCouponTitle(holder, coupon)
        bindExpireTime(holder, coupon, readOnly)
        bindCouponType(holder, coupon)
        bindPriceArea(holder, coupon)
        bindCouponActions(holder, coupon, readOnly, listener)
        bindUseTip(holder, coupon, listener, readOnly)
        // The disabled overlay appears only when getEnable() is false and is removed otherwise,
        // which also clears it on recycled rows.
        holder.binding.disCouponBgImg.setVisibleOrGone(coupon.getEnable() == false)
    }

    fun bindPriceArea(holder: CouponViewHolder, bean: CouponResponseBean.CouponsBean) {
        val priceView = holder.binding.tvDeductPrice
        val priceFlag = holder.binding.tvPriceFlag
        val descView = holder.binding.tvCouponDesc
        val discountDesc = holder.binding.tvDiscountDesc
        val priceText: String
        val descText: String
        // Postage is checked first, so a coupon reporting both postage and discount shows the
        // postage text. Postage rows show a fixed text with no amount. Discount rows show the
        // discount figure with its description label. All other coupons show the deduction amount
        // with the price flag.
        if (bean.isPostage()) {
            priceFlag.hide()
            discountDesc.hide()
            priceText = "免"
            descText = "订单邮费"
        } else if (bean.isDiscount()) {
            priceFlag.hide()
            discountDesc.show()
            priceText = bean.discountShow()
            descText = bean.getCouponDesc()
        } else {
            priceFlag.show()
            discountDesc.hide()
            priceText = bean.getDeductShow()
            descText = bean.getCouponDesc()
        }
        priceView.text = priceText
        descView.text = descText
    }

    fun bindCouponActions(
        holder: CouponViewHolder,
        bean: CouponResponseBean.CouponsBean,
        readOnly: Boolean,
        listener: CouponClickListener?
    ) {
        val timeTip = holder.binding.ivCouponPastTimeTip
        if (!readOnly) {
            // The expiring badge wins over the new badge when both flags are set; read-only rows
            // show neither.
            when {
                bean.isGoingPast -> {
                    timeTip.visibility = View.VISIBLE
                    timeTip.setBackgroundResource(R.mipmap.cgs_lable_coupon_guoqi)
                }

                bean.isNewCoupon -> {
                    timeTip.visibility = View.VISIBLE
                    timeTip.setBackgroundResource(R.mipmap.gacha_icon_coupon_new)
                }

                else -> timeTip.visibility = View.GONE
            }
        } else {
            timeTip.visibility = View.GONE
        }
        // One listener covers the button, background, name and time, so tapping any of them
        // behaves the same.
        val useClickListener = View.OnClickListener { v -> onUseCouponClick(bean, listener, v) }
        val useButton = holder.binding.tvToGoUse
        useButton.setOnClickListener(useClickListener)
        holder.binding.ivCouponBg.setOnClickListener(useClickListener)
        holder.binding.tvCouponName.setOnClickListener(useClickListener)
        holder.binding.tvCouponTime.setOnClickListener(useClickListener)
        useButton.background = UiConstants.INSTANCE.createGradientBackground(bean.getType())
        // Only a null enable state shows the button; false or true leave it invisible, so it keeps
        // its space in the layout.
        if (bean.getEnable() == null && !readOnly) {
            holder.binding.tvToGoUse.show()
        } else {
            holder.binding.tvToGoUse.setInvisible()
        }
    }

    fun bindUseTip(
        holder: CouponViewHolder,
        bean: CouponResponseBean.CouponsBean,
        listener: CouponClickListener?,
        readOnly: Boolean
    ) {
        holder.binding.tvUseCouponTip.text = bean.getCouponUseTip()
        val tipLabel = holder.binding.tvUseCouponTipLabel
        val tipIcon = holder.binding.ivUseCouponTipLabel
        val tipBody = holder.binding.tvUseCouponTip
        // The listener toggles only the body and icon passed here, and it is attached only when
        // the row is not read-only.
        val tipClickListener = View.OnClickListener { v -> toggleCouponTip(tipBody, tipIcon, v) }
        if (!readOnly) {
            tipLabel.setOnClickListener(tipClickListener)
            tipIcon.setOnClickListener(tipClickListener)
        }
        // In read-only mode the label, icon and divider are gone, and the body is hidden by the
        // last line, so the tip cannot be opened.
        if (readOnly) {
            tipLabel.visibility = View.GONE
            tipIcon.visibility = View.GONE
            holder.binding.vLineTip.visibility = View.GONE
        } else {
            tipLabel.visibility = View.VISIBLE
            tipIcon.visibility = View.VISIBLE
            holder.binding.vLineTip.visibility = View.VISIBLE
            if (bean.getEnable() == false) {
                // Disabled coupons always show their usage tip expanded.
                holder.binding.ivUseCouponTipLabel.setImageResource(R.mipmap.cgs_icon_coupon_tip_open)
                holder.binding.tvUseCouponTip.setTextColor(context.resources.getColor(R.color.cgs_textcolor_red))
                holder.binding.tvUseCouponTip.show()
                holder.binding.couponBgImg.setOnClickListener { v -> onDisabledBgClick(v) }
                // Returning here skips the final hide, which would otherwise collapse the tip that
                // was just expanded.
                return
            }
            // Enabled coupons start collapsed and gray on each bind, so a tip the user opened
            // closes again when the row is rebound.
            holder.binding.couponBgImg.setOnClickListener { v -> onCouponBgClick(listener, bean, v) }
            holder.binding.ivUseCouponTipLabel.setImageResource(R.mipmap.cgs_icon_coupon_tip_close)
            holder.binding.tvUseCouponTip.setTextColor(context.resources.getColor(R.color.colorAAAAAA))
        }
        holder.binding.tvUseCouponTip.hide()
    }

    companion object {
        fun toggleCouponTip(tipText: TextView, tipIcon: ImageView, view: View) {
            // The body's own visibility is the toggle state: GONE opens it, any other value closes
            // it, and the icon follows.
            if (tipText.visibility == View.GONE) {
                tipText.visibility = View.VISIBLE
                tipIcon.setImageResource(R.mipmap.cgs_icon_coupon_tip_open)
            } else {
                tipText.visibility = View.GONE
                tipIcon.setImageResource(R.mipmap.cgs_icon_coupon_tip_close)
            }
        }

        fun onCouponBgClick(listener: CouponClickListener?, model: CouponResponseBean.CouponsBean, view: View) {
            // The view argument is unused, and a missing listener makes the click do nothing.
            if (listener != null) {
                listener.onCouponClick(model)
            }
        }

        fun onDisabledBgClick(view: View) {
            // Clicks on a disabled coupon are ignored.
        }

        /**
         * Only a coupon with a target URI and getEnable() not false reaches the listener. A
         * null getEnable(), the state that shows the use button, fires as well.
         */
        fun onUseCouponClick(bean: CouponResponseBean.CouponsBean, listener: CouponClickListener?, view: View) {
            // A coupon without a target URI never reaches the listener, whatever its enable state.
            if (bean.getTarget_uri() == null) {
                return
            }
            if (bean.getEnable() != false && listener != null) {
                listener.onCouponClick(bean)
            }
        }

        private fun resolveItemType(i: Int, list: List<*>): Int {
            // Items that are neither a header nor a coupon get type 0.
            return when (list[i]) {
                is CouponHeaderItem -> OaidHelper.headerItemType()
                is CouponResponseBean.CouponsBean -> OaidHelper.couponItemType()
                else -> 0
            }
        }
    }
}
