/*
 * Binds Allocation items into grid cards: the holder inflates ItemGoodsListBinding once, and each
 * bind rewrites margins, price, tag icons, title and cover image. Holders are recycled, so the
 * sell tag and the two type icons are set to shown or hidden on every path, and no earlier item's
 * state stays on them. A null item still gets margins, hidden icons, a plain title and an image
 * load with a null model.
 */
package goods

import android.content.Context
import android.text.style.AbsoluteSizeSpan
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.ui.dp
import app.ui.hide
import app.ui.setBottomMargin
import app.ui.setLeftMargin
import app.ui.setRightMargin
import app.ui.setTopMargin
import app.ui.show
import app.util.ChannelHelper
import app.util.MoneyFormatter
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.drake.spannable.addSpan
import com.drake.spannable.span.CenterImageSpan
import com.drake.spannable.span.ColorSpan
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemGoodsListBinding
import com.pririnix.cgs.entity.Allocation
import android.view.LayoutInflater

class AllocationAdapter : BaseQuickAdapter<Allocation, AllocationAdapter.AllocationViewHolder>() {

    class AllocationViewHolder(
        parent: ViewGroup,
        val binding: ItemGoodsListBinding = ItemGoodsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): AllocationViewHolder = AllocationViewHolder(parent)

    override fun onBindViewHolder(holder: AllocationViewHolder, position: Int, item: Allocation?) {
        val binding = holder.binding
        binding.cvItem.setTopMargin(4.dp)
        binding.cvItem.setBottomMargin(4.dp)
        // 按奇偶位置设置左右间距
        if (position % 2 == 0) {
            // Margins depend only on position parity. Position 4 gets 4dp on the right and 1dp on
            // the left, and position 5 gets the mirror, so two neighbouring cards have 8dp between
            // them and 1dp on their outer edges.
            binding.cvItem.setRightMargin(4.dp)
            binding.cvItem.setLeftMargin(1.dp)
        } else {
            binding.cvItem.setLeftMargin(4.dp)
            binding.cvItem.setRightMargin(1.dp)
        }
        /**
         * The collect count is hidden on every bind.
         */
        binding.tvCollectCount.hide()
        if (item != null) {
            val price = item.pre_price
            // Only a non-null item shows the amount badge and hides the left-amount label.
            binding.ivAmountBg.show()
            binding.tvAmount.show()
            binding.tvLeftAmount.hide()
            // For resource_type 3 the suffix adds the "起" marker, so the text reads as the yuan
            // sign, the formatted pre_price, then " 起 >".
            val suffix = if (item.resource_type == 3) " 起 >" else " >"
            binding.tvAmount.text = "￥" + MoneyFormatter.formatYuan(price) + suffix
        }
        val firstRes = item?.resource?.firstOrNull()
        /**
         * The sell tag needs both a non-Xiaomi channel and allow_sell == 1 on the first resource,
         * so an empty resource list or a null item hides it.
         */
        if (!ChannelHelper.isXiaomiChannel() && firstRes?.allow_sell == 1) {
            binding.ivHxTag.show()
        } else {
            binding.ivHxTag.hide()
        }
        /**
         * A tag_type of 1 shows the first icon, 2 shows the second and 3 shows both. Any other
         * value, or a null item, hides both.
         */
        when (item?.tag_type) {
            1 -> {
                binding.ivGoodsType.show(); binding.ivGoodsType2.hide()
            }
            2 -> {
                binding.ivGoodsType.hide(); binding.ivGoodsType2.show()
            }
            3 -> {
                binding.ivGoodsType.show(); binding.ivGoodsType2.show()
            }
            else -> {
                binding.ivGoodsType.hide(); binding.ivGoodsType2.hide()
            }
        }
        if (item?.reserve == 1) {
            // For reserved items the title starts with a 14dp icon that has a 4dp right margin,
            // followed by the name in a colour span at 12dp, because AbsoluteSizeSpan's true flag
            // means dip units.
            binding.tvTitle.text = "".addSpan("img", listOf(CenterImageSpan(context, R.drawable.icon_make).setDrawableSize(14.dp).setMarginHorizontal(0, 4.dp)))
                .addSpan(item?.name ?: "", arrayOf<Any>(ColorSpan(ContextCompat.getColor(context, R.color.color333333)), AbsoluteSizeSpan(12, true)))
        } else {
            binding.tvTitle.text = item?.name
        }
        Glide.with(context).load(item?.image).into(binding.ivGoodsImg)
    }
}
