/*
 * Binds IPFilterBean entries into reused item views, with each holder built by
 * GoodsListAdapter2.GoodsViewHolder from the parent alone. Each bind walks the item through its
 * favorite count, price, margins by position parity, sale tag, sold-out or upcoming-sale overlay,
 * source-type badges, reserve-marked title and a cover image loaded with Glide. The visibility
 * checks show or hide each of their views on every branch, because a holder keeps whatever the
 * previous item left on it.
 */
package goods

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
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
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.entity.IPFilterBean

class FilterGoodsAdapter : BaseQuickAdapter<IPFilterBean, GoodsListAdapter2.GoodsViewHolder>() {
    override fun onBindViewHolder(holder: GoodsListAdapter2.GoodsViewHolder, position: Int, item: IPFilterBean?) {
        //收藏数量
        val layGoodsCount = holder.binding
        // A null item or a null favorite count shows 0 with the unselected state.
        layGoodsCount.tvCollectCount.isSelected = item?.is_favorite() ?: false
        layGoodsCount.tvCollectCount.text = (item?.favorite ?: 0).toString()
        //总参考价值
        item?.price?.let { price ->
            layGoodsCount.tvAmount.text = "￥${MoneyFormatter.formatYuan(price)} >"
        }
        // Every item gets 4dp above and below, and only the horizontal margins depend on the
        // position.
        holder.binding.cvItem.setTopMargin(4.dp)
        holder.binding.cvItem.setBottomMargin(4.dp)
        // Even positions get 6dp on the left and 4dp on the right, and odd positions get the
        // mirror; position 0 gets left 6dp and right 4dp, and position 1 gets left 4dp and right
        // 6dp.
        if (position%2==0){
            holder.binding.cvItem.setRightMargin(4.dp)
            holder.binding.cvItem.setLeftMargin(6.dp)
        }else{
            holder.binding.cvItem.setLeftMargin(4.dp)
            holder.binding.cvItem.setRightMargin(6.dp)
        }
        // The tag needs a non-Xiaomi channel, allow_sell equal to 1, and either sell_switch off or
        // a user level at least sell_switch_level; with sell_switch on, a level of 3 and a user at
        // level 2, the tag is hidden.
        if (!ChannelHelper.isXiaomiChannel() && (!SettingsStore.getBoolean("sell_switch") || UserSession.userLevel >= SettingsStore.getInt("sell_switch_level")) && item?.allow_sell ==1) {
            layGoodsCount.ivHxTag.show()
        } else {
            layGoodsCount.ivHxTag.hide()
        }
        // Sold out is checked first, so an item that is both sold out and not yet open shows only
        // the sold-out label with no time.
        if (item?.is_sell_out()==true){
            layGoodsCount.viewSellOut.show()
            layGoodsCount.tvSellOutTime.hide()
            layGoodsCount.tvSellOut.show()
            layGoodsCount.tvSellOut.text = "已售罄"
        }else if (item != null && item.isOpenMoreNow(item.open_time)){
            layGoodsCount.viewSellOut.show()
            layGoodsCount.tvSellOut.show()
            layGoodsCount.tvSellOutTime.show()
            layGoodsCount.tvSellOut.text = "即将开售"
            // open_time is multiplied by 1000 before it is formatted with the default pattern.
            layGoodsCount.tvSellOutTime.text = TimeFormatter.format(item.open_time * 1000,TimeFormatter.DEFAULT_PATTERN)
        }else{
            layGoodsCount.viewSellOut.hide()
            layGoodsCount.tvSellOut.hide()
            layGoodsCount.tvSellOutTime.hide()
        }
        // Type 1 shows only the second badge, type 2 only the first, type 3 both, and any other
        // value or a null item hides both.
        when(item?.source_type){
            1->{
                layGoodsCount.ivGoodsType.hide()
                layGoodsCount.ivGoodsType2.show()
            }
            2->{
                layGoodsCount.ivGoodsType.show()
                layGoodsCount.ivGoodsType2.hide()
            }
            3->{
                layGoodsCount.ivGoodsType.show()
                layGoodsCount.ivGoodsType2.show()
            }
            else->{
                layGoodsCount.ivGoodsType.hide()
                layGoodsCount.ivGoodsType2.hide()
            }
        }
        if (item?.reserve==true){
            // The reserve icon is sized to 14dp and gets 4dp of margin on its right side only,
            // which separates it from the title.
            val img = CenterImageSpan(context, R.drawable.icon_make).setDrawableSize(14.dp).setMarginHorizontal(0, 4.dp)
            // The placeholder text "img" carries the image span, so the icon takes that text's
            // place ahead of the title.
            val imgSpan = "".addSpan("img", listOf(img))
            // Only the title part gets the dark color and the 12dp size, which leaves the icon
            // span untouched.
            layGoodsCount.tvTitle.text = imgSpan.addSpan(item.title ?: "", arrayOf<Any>(
                    ColorSpan(ContextCompat.getColor(context, R.color.color333333)),
                    AbsoluteSizeSpan(12, true)
                ))
        }else{
            layGoodsCount.tvTitle.text = item?.title
        }
        Glide.with(context).load(item?.head).into(layGoodsCount.ivGoodsImg)
    }

    /**
     * Every view type gets the same holder, built from the parent alone.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GoodsListAdapter2.GoodsViewHolder {
        return GoodsListAdapter2.GoodsViewHolder(parent)
    }
}
