/*
 * Binds Allocation entries into product cards through BaseQuickAdapter, with bindGoods doing all
 * the per-item work. bindGoods writes the price, card margins, sale-state overlay, type badges,
 * the ivHxTag badge, title and image in that order. Each show/hide decision sets its views on
 * every branch, so a recycled holder keeps no visibility from its previous item. The checks read
 * the first one or two allocation.resource entries, the channel check, the SettingsStore switches
 * and UserSession.userLevel.
 */
package goods

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.SettingsStore
import app.ui.dp
import app.ui.hide
import app.ui.setBottomMargin
import app.ui.setLeftMargin
import app.ui.setRightMargin
import app.ui.setTopMargin
import app.ui.show
import app.user.UserSession
import app.util.ChannelHelper
import app.util.GlideUtils
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemGoodsListBinding
import com.pririnix.cgs.entity.Allocation

class GoodsListAdapter2 : BaseQuickAdapter<Allocation, GoodsListAdapter2.GoodsViewHolder>() {
    /**
     * The holder inflates its own binding from the parent and keeps it for later binds.
     */
    class GoodsViewHolder(parent: ViewGroup, val binding: ItemGoodsListBinding = ItemGoodsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): GoodsViewHolder = GoodsViewHolder(parent)

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int, item: Allocation?) {
        bindGoods(holder, position, item)
    }

    fun bindGoods(holder: GoodsViewHolder, position: Int, allocation: Allocation?) {
        with(holder.binding) {
            // 收藏信息不展示
            tvCollectCount.hide()
            if (allocation != null) {
                // Only resource_type 3 gets the extra suffix after the price. The same type is
                // also kept out of the sale-state overlay below.
                if (allocation.resource_type == 3) {
                    tvAmount.text =
                        "￥${MoneyFormatter.formatYuan(allocation.pre_price)} 起 >"
                } else {
                    tvAmount.text =
                        "￥${MoneyFormatter.formatYuan(allocation.pre_price)} >"
                }
            }

            //商品卡片外边距
            holder.binding.cvItem.setTopMargin(4.dp)
            holder.binding.cvItem.setBottomMargin(4.dp)
            // Both side margins are set on every bind because a holder can move between even and
            // odd positions. For example, position 5 is odd, so it gets 4dp left and 1dp right.
            if (position % 2 == 0){
                holder.binding.cvItem.setRightMargin(4.dp)
                holder.binding.cvItem.setLeftMargin(1.dp)
            }else{
                holder.binding.cvItem.setLeftMargin(4.dp)
                holder.binding.cvItem.setRightMargin(1.dp)
            }

            // 售罄及即将开售状态
            if (allocation != null && allocation.resource_type != 3 && !allocation.resource.isNullOrEmpty() && allocation.resource[0].status != 0) {
                // 商品是否已售罄
                if (allocation.resource[0].is_sell_out == true) {
                    // The overlay shows only when the first resource exists and has a nonzero
                    // status. Sold-out is checked before the opening time, and it hides the time
                    // text.
                    viewSellOut.show()
                    tvSellOutTime.hide()
                    tvSellOut.show()
                    tvSellOut.text = "已售罄"
                } else {
                    // 是否即将开售
                    if (allocation.isOpenMoreNow(allocation.resource!![0].open_time)) {
                        viewSellOut.show()
                        tvSellOut.show()
                        tvSellOutTime.show()
                        tvSellOut.text = "即将开售"
                        // open_time is scaled by 1000 before formatting, so a value of 60 is
                        // passed as 60000.
                        tvSellOutTime.text = TimeFormatter.format(allocation.resource!![0].open_time*1000, TimeFormatter.DATE_PATTERN)
                    }else{
                        // When the item is neither sold out nor opening soon, all three overlay
                        // views are cleared.
                        viewSellOut.hide()
                        tvSellOutTime.hide()
                        tvSellOut.hide()
                    }
                }
            } else {
                // This branch covers a null allocation, a null or empty resource list,
                // resource_type 3, and a first-resource status of 0.
                viewSellOut.hide()
                tvSellOutTime.hide()
                tvSellOut.hide()
            }

            // A tag_type of 1 shows only the first badge, 2 only the second, and 3 both. Any other
            // value, including null, hides both.
            when (allocation?.tag_type) {
                1 -> {
                    ivGoodsType.show()
                    ivGoodsType2.hide()
                }

                2 -> {
                    ivGoodsType.hide()
                    ivGoodsType2.show()
                }

                3 -> {
                    ivGoodsType.show()
                    ivGoodsType2.show()
                }

                else -> {
                    ivGoodsType.hide()
                    ivGoodsType2.hide()
                }
            }
            // 渠道判断为 true 时不展示 ivHxTag
            if (ChannelHelper.isXiaomiChannel()) {
                // The channel check wins over the settings switch.
                ivHxTag.hide()
            } else {
                // 开关打开且用户等级低于 sell_switch_level 时不展示
                if (SettingsStore.getBoolean("sell_switch") && UserSession.userLevel < SettingsStore.getInt("sell_switch_level")) {
                    // For example, with the switch on, a user at level 2 and sell_switch_level 3,
                    // the badge is hidden.
                    ivHxTag.hide()
                } else {
                    // The badge shows if any resource has allow_sell 1. A null allocation or null
                    // resource list yields null, so the badge is hidden.
                    if (allocation?.resource?.firstOrNull { it.allow_sell == 1 } != null) ivHxTag.show()
                    else ivHxTag.hide()
                }
            }

            // 判断预约商品
            if (allocation != null && (allocation.resource != null && allocation.resource.isNotEmpty() && allocation.resource[0].reserve == 1 || allocation.resource != null && allocation.resource.size > 1 && allocation.resource[1].reserve == 1)) {
                // Because && binds tighter than ||, the reserve check passes when either the first
                // or the second resource has reserve 1. A one-element list is checked only at
                // index 0. The title then becomes an icon span followed by the name at 12dp in
                // color333333, with an empty name when it is null.
                tvTitle.apply {
                    text = "".addSpan(
                        "img",
                        listOf(CenterImageSpan(this@GoodsListAdapter2.context, R.drawable.icon_make).setDrawableSize(14.dp).setMarginHorizontal(0, 4.dp))
                    ).addSpan(allocation.name ?: "", arrayOf<Any>(ColorSpan(
                        androidx.core.content.ContextCompat.getColor(
                            this@GoodsListAdapter2.context, R.color.color333333
                        )
                    ), AbsoluteSizeSpan(12, true)))
                }
                // Glide caches everything on disk and first shows a thumbnail at a 0.1 size
                // multiplier.
                GlideUtils.glideWithContext(context).load(allocation.image).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).thumbnail(0.1F).into(ivGoodsImg)
            } else {
                tvTitle.text = allocation?.name
                // A null allocation passes a null title and a null image source.
                GlideUtils.glideWithContext(context).load(allocation?.image).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).thumbnail(0.1F).into(ivGoodsImg)
            }
        }
    }

}
