/*
 * Binds welfare goods into grid cards and opens the points page when an open item is tapped. Each
 * bind picks a status label and shows either a coupon block or an image. It also builds the price
 * texts, joined with plus signs. getVisibleItemIds gives the activity the ids of the rows on
 * screen, so that it can request updated details for them.
 */
package com.pririnix.cgs.ui.welfare.activity

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp
import com.chad.library.adapter4.BaseQuickAdapter
import com.freddy.silhouette.widget.button.SleTextButton
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.WelfareListResponse
import com.pririnix.cgs.entity.enumtype.PointsStoreTabType
import com.pririnix.cgs.widget.ExPointMoneyView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.ui.isVisible
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.TimeFormatter
import app.util.VisibleRangeHelper
import com.therouter.TheRouter

class WelfareConvertAdapter : BaseQuickAdapter<WelfareListResponse.WelfareListBean, QuickViewHolder>() {

    companion object {
        /**
         * Used as the item click handler and expects WelfareListBean items; nothing happens unless
         * the item is open and not closed. goods_type 1 maps to the product tab, 2 to the coupon
         * tab, and any other value, such as 3, to the tool tab; the bean id is passed as prizeId.
         */
        fun openPointsPage(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
            val bean = adapter.items[i] as WelfareListResponse.WelfareListBean
            if (bean.isOpen && !bean.isClose) {
                val type = when (bean.goods_type) {
                    1 -> PointsStoreTabType.TYPE_PRODUCT
                    2 -> PointsStoreTabType.TYPE_COUPON
                    else -> PointsStoreTabType.TYPE_TOOL
                }
                TheRouter.build("oqcgs://activity/mine/points")
                    .withInt("prizeId", bean.id)
                    .withSerializable("type", type)
                    .navigation()
            }
        }
    }

    init {
        setOnItemClickListener { adapter, view, i -> openPointsPage(adapter, view, i) }
    }

    /**
     * Walks the inclusive visible range from VisibleRangeHelper; positions whose lookup throws or
     * returns no item are skipped, and each Int id is widened to Long.
     */
    fun getVisibleItemIds(rvData: RecyclerView): ArrayList<Long> {
        val visibleRange = VisibleRangeHelper().getVisibleRange(rvData)
        return arrayListOf<Long>().apply {
            for (i in visibleRange.first..visibleRange.second) {
                runCatching {
                    getItem(i)?.id
                }.getOrNull()?.let { add(it.toLong()) }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun onServiceItemConvert(helper: QuickViewHolder, i: Int, t: WelfareListResponse.WelfareListBean?) {
        t?.let {
            // The status label shows when the item is closed, not yet open, or sold out.
            helper.setVisible(R.id.goodStatus, it.isClose || !it.isOpen || it.isSaledFinished)
                .setVisible(R.id.couponLayout, it.isCoupon)
                .setVisible(R.id.goodImg, !it.isCoupon)
            // Later checks overwrite earlier text, so sold out beats not yet open, which beats
            // closed; a closed, sold-out item shows the sold-out text.
            if (it.isClose) {
                helper.setText(R.id.goodStatus, "已结束")
            }
            if (!it.isOpen) {
                // open_time is multiplied by 1000 before formatting, so it is treated as seconds.
                helper.setText(R.id.goodStatus, "兑换时间\n${TimeFormatter.format(it.open_time * 1000L)}")
            }
            if (it.isSaledFinished) {
                helper.setText(R.id.goodStatus, "已售罄")
            }
            if (!it.isCoupon) {
                // Both branches set the height because holders are reused across goods types:
                // goods_type 3 shows a local drawable at 74dp, and other types load their image at
                // 171dp. A width of 0 leaves the width to the ConstraintLayout constraints.
                if (t.goods_type == 3) {
                    helper.getView<ImageView>(R.id.goodImg).apply {
                        setImageResource(R.mipmap.icon_prop2)
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = 0
                            height = 74.dp
                        }
                    }
                } else {
                    helper.getView<ImageView>(R.id.goodImg).apply {
                        layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                            width = 0
                            height = 171.dp
                        }
                        ImageLoader.loadFadeImage(helper.getView<ImageView>(R.id.goodImg), it.image)
                    }
                }
            } else {
                // Coupon cards fill the coupon block from goods_detail instead of loading an
                // image.
                helper.getView<SleTextButton>(R.id.couponType).setColor(it.goods_detail.getCouponTypeColor())
                helper.setText(R.id.couponNum, it.goods_detail.conponName)
                    .setText(R.id.couponDesc, it.goods_detail.couponDesc)
                    .setText(R.id.couponType, it.goods_detail.couponTypeDesc)
                    .setVisible(R.id.couponflag, it.goods_detail.isFreeCoupon() || it.goods_detail.isZheKou)
                    .setVisible(R.id.couponlable, !it.goods_detail.isZheKou)
            }
            helper.setText(R.id.goodName, t.goods_name)

            val exPoint = t.points
            val exMoney = t.gold
            val exEnergy = t.luck
            // A null energy price is passed as 0.
            helper.getView<ExPointMoneyView>(R.id.goodMoneyView).postUpdate(exPoint, exMoney, exEnergy ?: 0, 0, false)

            val energyPriceView = helper.getView<TextView>(R.id.tv_ex_energyPrice)
            energyPriceView.text = (exEnergy ?: 0).toString()
            val cookiePriceView = helper.getView<TextView>(R.id.tv_ex_cookiePrice)
            cookiePriceView.text = (exPoint ?: 0).toString()
            val goldPriceView = helper.getView<TextView>(R.id.tv_ex_glodPrice)
            // Gold above 0 is formatted as yuan; 0 or null shows "0".
            goldPriceView.text = (if ((t.gold ?: 0) > 0) MoneyFormatter.formatYuan(t.gold ?: 0) else "0")
            // The plus signs depend on which price views are already visible; with energy and gold
            // visible, the energy text reads "5+" before the gold text.
            if (energyPriceView.isVisible() && (goldPriceView.isVisible() || cookiePriceView.isVisible())) {
                energyPriceView.text = energyPriceView.text.toString() + "+"
            }
            if (goldPriceView.isVisible() && cookiePriceView.isVisible()) {
                cookiePriceView.text = cookiePriceView.text.toString() + "+"
            }
        }
    }

    /**
     * Every view type uses the same exchange list layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): QuickViewHolder = QuickViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_welfare_exchangelist, parent, false)
    )

    override fun onBindViewHolder(holder: QuickViewHolder, position: Int, item: WelfareListResponse.WelfareListBean?) {
        onServiceItemConvert(holder, position, item)
    }

}
