/*
 * Binds GoodsResource entries into GoodsViewHolder rows that inflate ItemGoodsList2Binding. Each
 * bind sets a divider on the last row, the favorite state, the price and an optional discounted
 * price, a sold-out or upcoming-sale overlay, a sale tag, a type-specific button, background and
 * label, a reserve-marked title and a cover image loaded through Glide with an error image. Show
 * and hide calls are paired on each branch, so a reused holder drops the previous item's
 * visibility state.
 */
package goods

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.SettingsStore
import app.ui.dp
import app.ui.hide
import app.ui.show
import app.util.ChannelHelper
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemGoodsList2Binding
import com.pririnix.cgs.entity.GoodsResource

/**
 * 物品列表适配器。
 */
class GoodsListAdapter : BaseQuickAdapter<GoodsResource, GoodsListAdapter.GoodsViewHolder>() {

    override fun onBindViewHolder(holder: GoodsViewHolder, position: Int, item: GoodsResource?) {
        // Only the row whose layoutPosition equals the last index shows mLine; with 3 items that
        // is position 2, and an empty list never matches because the last index is -1.
        holder.binding.mLine.visibility = if (holder.layoutPosition == items.size - 1) View.VISIBLE else View.GONE
        //收藏数量
        val layGoodsCount = holder.binding
        // The one favorite flag drives the selected state of both the count text and the like
        // icon.
        layGoodsCount.tvCollectCount.isSelected = item?.is_favorite ?: false
        layGoodsCount.tvCollectCount.text = (item?.favorite ?: 0).toString()
        layGoodsCount.ivLike.isSelected = item?.is_favorite ?: false
        //总参考价值
        layGoodsCount.tvAmount.text = item?.expend?.let { price ->
            "￥${MoneyFormatter.formatYuan(price)}"
        }
        // The discounted price appears only when it is present, and a null value hides the view.
        val discounted_price = item?.discounted_price
        if (discounted_price != null) {
            layGoodsCount.tvPrice.show()
            layGoodsCount.tvPrice.applyStyle(textContent = discounted_price, textSize = 12, textColor = R.color.colorFF264F)
        } else {
            layGoodsCount.tvPrice.hide()
        }
        // Sold out takes precedence, so a sold-out item that has not yet opened shows only the
        // sold-out label and no time.
        if (item?.is_sell_out==true){
            layGoodsCount.viewSellOut.show()
            layGoodsCount.tvSellOutTime.hide()
            layGoodsCount.tvSellOut.show()
            layGoodsCount.tvSellOut.text = "已售罄"
        }else if (item?.isOpenMoreNow() == true){
            layGoodsCount.viewSellOut.show()
            layGoodsCount.tvSellOut.show()
            layGoodsCount.tvSellOutTime.show()
            layGoodsCount.tvSellOut.text = "即将开售"
            // open_time is multiplied by 1000 before formatting, the same as in the filter
            // adapter.
            layGoodsCount.tvSellOutTime.text = TimeFormatter.format(item.open_time * 1000,TimeFormatter.DEFAULT_PATTERN)
        }else{
            layGoodsCount.viewSellOut.hide()
            layGoodsCount.tvSellOut.hide()
            layGoodsCount.tvSellOutTime.hide()
        }

        // No user level is checked here, unlike in the filter adapter: with sell_switch on, the
        // tag is hidden for everyone, while a non-Xiaomi channel, sell_switch off and allow_sell 1
        // show it.
        if (ChannelHelper.isXiaomiChannel() || SettingsStore.getBoolean("sell_switch") || item?.allow_sell !=1) {
            layGoodsCount.ivHxTag.hide()
        } else {
            layGoodsCount.ivHxTag.show()
        }
        if(item?.type!=null){
            layGoodsCount.ivGoodsType.show()
            // Type 1 sets the buy icon, the 9453fc background and label2, and type 2 sets the
            // chigu icon, the fca043 background and label1.
            when(item.type){
                1->{
                    layGoodsCount.ivSubmit.setImageResource(R.mipmap.icon_goods_buy)
                    layGoodsCount.clItem.setBackgroundResource(R.drawable.shape_bg_12_color9453fc)
                    layGoodsCount.ivGoodsType.setImageResource(R.mipmap.icon_goods_label2)
                }
                2->{
                    layGoodsCount.ivSubmit.setImageResource(R.mipmap.icon_goods_chigu)
                    layGoodsCount.clItem.setBackgroundResource(R.drawable.shape_bg_12_colorfca043)
                    layGoodsCount.ivGoodsType.setImageResource(R.mipmap.icon_goods_label1)
                }
            }
        }else{
            layGoodsCount.ivGoodsType.hide()
        }
        // In this entity reserve is compared to 1, whereas IPFilterBean compares it to true.
        if (item?.reserve==1){
            val img = CenterImageSpan(ContextCompat.getDrawable(context, R.drawable.icon_make)!!).setDrawableSize(14.dp).setMarginHorizontal(0, 4.dp)
            // The text "img" is the placeholder that the image span replaces ahead of the title.
            val imgSpan = "".addSpan("img", img)
            layGoodsCount.tvTitle.text = imgSpan.addSpan(
                item.title ?: "",
                arrayOf<Any>(
                    ColorSpan(ContextCompat.getColor(context, R.color.color333333)),
                    AbsoluteSizeSpan(12, true)
                )
            )
        }else{
            layGoodsCount.tvTitle.text = item?.title
        }
        // If the image load fails, icon_error is shown in its place.
        Glide.with(context).load(item?.head).error(R.mipmap.icon_error).into(layGoodsCount.ivGoodsImg)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): GoodsViewHolder {
        return GoodsViewHolder(parent)
    }

    /**
     * The binding defaults to an inflation from the parent's context without attaching to the
     * parent, so callers only need to pass the parent.
     */
    class GoodsViewHolder(
        val parent: ViewGroup,
        val binding: ItemGoodsList2Binding = ItemGoodsList2Binding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}
