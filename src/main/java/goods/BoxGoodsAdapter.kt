/*
 * Binds OuQiClassifyBox items into cards with a stock progress bar, a price or energy/cookie cost,
 * a favourite count, label images, an outline image and a mask text for ended or not-yet-open
 * boxes. Each holder remembers its last Glide outline target, and each bind clears that target
 * before it starts a new load, so a slow bitmap for an earlier item cannot land on a recycled
 * card. The rounded cover's URL is stored as a view tag, so binding the same cover again skips the
 * reload, and the coin-play branch clears that tag.
 */
package goods

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.DensityUtils
import app.util.Logger2
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseQuickAdapter
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemGoodsList3Binding
import com.pririnix.cgs.entity.OuQiClassifyBox

class BoxGoodsAdapter : BaseQuickAdapter<OuQiClassifyBox, BoxGoodsAdapter.BoxViewHolder>() {

    class BoxViewHolder(
        parent: ViewGroup,
        val binding: ItemGoodsList3Binding = ItemGoodsList3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the outline request from this holder's last bind, so the next bind can clear it.
         */
        var outlineTarget: Target<Bitmap>? = null
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): BoxViewHolder = BoxViewHolder(parent)

    override fun onBindViewHolder(holder: BoxViewHolder, position: Int, item: OuQiClassifyBox?) {
        val binding = holder.binding
        // A null item leaves the holder exactly as it was.
        item ?: return
        Logger2.log("绑定数据：${item.name}")
        binding.oqiListItemProgrssView.max = item.amount
        binding.oqiListItemProgrssView.progress = item.quantity
        // A nonzero stock of at most 3 percent is redrawn as 3 out of 100 so the bar stays
        // visible. For quantity 2 of amount 100, 2.0 ≤ 3, so the bar shows 3/100. Quantity 0 keeps
        // the empty bar.
        if (item.quantity / item.amount.toFloat() * 100 <= 3 && item.quantity != 0) {
            binding.oqiListItemProgrssView.max = 100
            binding.oqiListItemProgrssView.progress = 3
        }
        binding.tvProgress.text = " ${item.quantity}/${item.amount} "
        binding.tvContent.text = item.name
        binding.tvPrice.text = MoneyFormatter.formatYuan(item.price)
        // A null favourite count shows as 0.
        binding.likeLayout.tvLikeCount.text = (item.favorite ?: 0).toString()
        binding.likeLayout.tvLikeCount.isSelected = item.is_favorite
        binding.likeLayout.ivLike.isSelected = item.is_favorite
        binding.ivXiangou.setVisibleOrGone(item.is_vip_special)
        binding.playCate.setVisibleOrGone(item.outline.isNullOrBlank().not())
        // 标签区
        binding.llTags.removeAllViews()
        // llTags was emptied just above, so tag views do not pile up across rebinds of a recycled
        // holder.
        val tags = buildTagViews(binding.llTags.context, item)
        tags.forEach { binding.llTags.addView(it) }
        // If a child's layout params are not LinearLayout params, the cast throws and runCatching
        // swallows the error. The loop then stops, and the children after that one keep no left
        // margin.
        runCatching {
            for (i in 0 until binding.llTags.childCount) {
                val tagLayout = binding.llTags.getChildAt(i)
                val layoutParams = tagLayout.layoutParams as LinearLayout.LayoutParams
                // The dp4 dimension is truncated to whole pixels.
                layoutParams.leftMargin = binding.llTags.context.resources.getDimension(R.dimen.dp4).toInt()
                tagLayout.layoutParams = layoutParams
            }
        }
        // 异步加载 outline 图到 playCate ImageView
        Glide.with(context).clear(holder.outlineTarget)
        // Clearing the old target just above calls onLoadCleared, which resets playCate. The new
        // target is stored so the next bind can cancel it.
        holder.outlineTarget = Glide.with(context).asBitmap().load(item.outline).into(BoxImageTarget(binding))
        // 已结束或未开始时显示遮罩文案
        if (item.isEnd) {
            binding.tvMaskMsg.show()
            binding.tvMaskMsg.text = "已结束"
        } else if (item.isDoNotStart) {
            binding.tvMaskMsg.show()
            // open_time is multiplied by 1000 before formatting, so 60 becomes 60000. A null value
            // formats as 0.
            binding.tvMaskMsg.text = "开始时间: " + TimeFormatter.format((item.open_time ?: 0L) * 1000)
        } else {
            binding.tvMaskMsg.hide()
        }
        // 内容 & 图片
        if (item.isCoinPlay) {
            // Coin-play covers load without the cached-URL check. Removing the tag makes a later
            // non-coin bind reload its rounded cover.
            Glide.with(context).load(item.cover).into(binding.ivContent)
            binding.ivContent.setTag(R.id.tag_energy_list_img, null)
            binding.tvPriceLeftLabel.show()
            binding.tvUp.hide()
            binding.tvPrice.show()
            // Removes any energy icon left by the other branch on this recycled view.
            binding.tvPrice.setCompoundDrawables(null, null, null, null)
        } else {
            val old = binding.ivContent.getTag(R.id.tag_energy_list_img)
            // Reloads only when the cover differs from the URL stored on the view, which avoids a
            // reload when the same item is bound again.
            if (old?.toString() != item.cover) {
                ImageLoader.loadRoundedImage(binding.ivContent, item.cover, R.dimen.dp6)
                binding.ivContent.setTag(R.id.tag_energy_list_img, item.cover)
            }
            binding.tvPriceLeftLabel.hide()
            // With luck 5 and point 10, the card shows "5+" with the energy icon and "10" with the
            // cookie icon. With luck 5 and point 0, it shows only "5". With luck 0 or less, it
            // shows the point value with the cookie icon, even when that value is 0.
            when {
                item.luck > 0 && item.point > 0 -> {
                    binding.tvPrice.show()
                    binding.tvPrice.text = "${item.luck}+"
                    val d1 = binding.tvPrice.context.getDrawable(R.mipmap.oqs_icon_energy)
                    // setCompoundDrawables draws with the drawable's bounds, so each icon is given
                    // a 22dp square first.
                    val s = DensityUtils.dp2px(binding.tvPrice.context, 22f)
                    d1?.setBounds(0, 0, s, s)
                    binding.tvPrice.setCompoundDrawables(d1, null, null, null)
                    binding.tvUp.show()
                    binding.tvUp.text = item.point.toString()
                    val d2 = binding.tvUp.context.getDrawable(R.mipmap.oqs_icon_cookie)
                    val s2 = DensityUtils.dp2px(binding.tvUp.context, 22f)
                    d2?.setBounds(0, 0, s2, s2)
                    binding.tvUp.setCompoundDrawables(d2, null, null, null)
                }
                item.luck > 0 -> {
                    binding.tvPrice.show()
                    binding.tvPrice.text = "${item.luck}"
                    val d1 = binding.tvPrice.context.getDrawable(R.mipmap.oqs_icon_energy)
                    val s = DensityUtils.dp2px(binding.tvPrice.context, 22f)
                    d1?.setBounds(0, 0, s, s)
                    binding.tvPrice.setCompoundDrawables(d1, null, null, null)
                    binding.tvUp.hide()
                }
                else -> {
                    binding.tvPrice.hide()
                    binding.tvUp.show()
                    binding.tvUp.text = "${item.point}"
                    val d1 = binding.tvUp.context.getDrawable(R.mipmap.oqs_icon_cookie)
                    val s = DensityUtils.dp2px(binding.tvUp.context, 22f)
                    d1?.setBounds(0, 0, s, s)
                    binding.tvUp.setCompoundDrawables(d1, null, null, null)
                }
            }
        }
    }

    /**
     * Builds one ImageView per label, in the order returned by getLabels.
     */
    private fun buildTagViews(context: Context, item: OuQiClassifyBox): List<ImageView> {
        val views = mutableListOf<ImageView>()
        item.getLabels().forEach { views.add(createTagView(context, it.color, it.text)) }
        return views
    }

    private fun createTagView(context: Context, color: Int, text: String): ImageView {
        val iv = ImageView(context)
        // The label's color value is passed as a drawable resource id.
        iv.setImageResource(color)
        return iv
    }

    /**
     * Sends the outline bitmap into playCate. When the load is cleared, it puts the placeholder
     * back so the recycled view drops the old bitmap.
     */
    private class BoxImageTarget(private val binding: ItemGoodsList3Binding) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            binding.playCate.setImageBitmap(resource)
        }

        override fun onLoadCleared(placeholder: Drawable?) {
            binding.playCate.setImageDrawable(placeholder)
        }
    }
}
