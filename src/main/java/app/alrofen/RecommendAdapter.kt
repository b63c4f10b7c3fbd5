/*
 * Shows a mixed recommendation list in a RecyclerView, where each item is either a BlockTitle
 * header or an OuQiClassifyBox card. The init block registers three view-type listeners and a
 * selector that chooses the type from the item's class and, for BlockTitle, from whether its type
 * field is set. Card binding fills progress, price, favourites, labels, a status mask and a cover
 * whose loading path depends on isCoinPlay. collectResumeIds reads the currently visible range and
 * returns the ids of the cards in it.
 */
package app.alrofen

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.ui.setVisibleOrGone
import app.ui.DensityUtils
import app.ui.show
import app.util.ImageLoader
import app.util.Logger2
import app.util.MoneyFormatter
import app.util.TimeFormatter
import app.util.VisibleRangeHelper
import app.util.ClickUtils

import com.bumptech.glide.Glide
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemAlroFenRecomdBinding
import com.pririnix.cgs.databinding.ItemRecomdBlockTitle2Binding
import com.pririnix.cgs.databinding.LayoutItemCommonGeBBinding
import com.pririnix.cgs.entity.BlockTitle
import com.pririnix.cgs.entity.OuQiClassifyBox

import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.BitmapImageViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Items are typed as Any, so the onItemViewType selector in init decides which registered listener
 * creates and binds each row.
 */
class RecommendAdapter : BaseMultiItemAdapter<Any>() {

    class CommonItemHolder(val binding: LayoutItemCommonGeBBinding) : RecyclerView.ViewHolder(binding.root)
    class BlockTitleHolder(val binding: ItemRecomdBlockTitle2Binding) : RecyclerView.ViewHolder(binding.root)

    class ClassifyBoxHolder(val binding: ItemAlroFenRecomdBinding) : RecyclerView.ViewHolder(binding.root)
    init {
        /**
         * A BlockTitle reaches this listener only when its type is null or empty, so the cast in
         * onBind matches what the selector chose.
         */
        addItemType(TYPE_BLOCK_TITLE, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, BlockTitleHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BlockTitleHolder {
                val binding = ItemRecomdBlockTitle2Binding.inflate(LayoutInflater.from(context), parent, false)
                return BlockTitleHolder(binding)
            }

            override fun onBind(
                holder: BlockTitleHolder,
                position: Int,
                item: Any?
            ) {
                bindBlockTitle(holder, item as BlockTitle)
            }
        }).addItemType(
            TYPE_CLASS_IFY, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ClassifyBoxHolder> {
            // Inflates the card layout without attaching it to parent; RecyclerView attaches the
            // view itself.
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int) = ClassifyBoxHolder(
                ItemAlroFenRecomdBinding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            )

            override fun onBind(helper: ClassifyBoxHolder, position: Int, item: Any?) {
                bindClassifyBox(helper, item as OuQiClassifyBox)
            }
        }).addItemType(TYPE_COMMON, CommonItemDelegate()).onItemViewType { position, t ->
            when (t[position]) {
                is OuQiClassifyBox -> {
                    TYPE_CLASS_IFY
                }
                is BlockTitle -> {
                    // A BlockTitle with a non-empty type goes to TYPE_COMMON instead, so the same
                    // class can use two different layouts.
                    if ((t[position] as BlockTitle).type.isNullOrEmpty()) {
                        TYPE_BLOCK_TITLE
                    } else {
                        TYPE_COMMON
                    }
                }
                else -> {
                    // Any item that is neither class maps to 0.
                    0
                }
            }
        }
    }

    /**
     * Builds one ImageView per label, in label order; an empty labels list gives no views, so the
     * tag row is left empty.
     */
    private fun createLabelViews(context: Context, box: OuQiClassifyBox): List<ImageView> {
        return box.labels.map { l ->
            createLabelView(context, l.color, l.text)
        }
    }

    /**
     * Only color is applied, and it is used as a drawable resource id for the image.
     */
    private fun createLabelView(context: Context, color: Int, text: String?): ImageView {
        return ImageView(context).apply {
            setImageResource(color)
        }
    }

    /**
     * Ids are collected in visible order from first to second inclusive, skipping rows that are
     * not cards and cards whose id is null.
     */
    fun collectResumeIds(rvData: RecyclerView): java.util.ArrayList<Long> {
        val (first, second) = VisibleRangeHelper().getVisibleRange(rvData)
        val ids = java.util.ArrayList<Long>()
        Logger2.log("jdoe_resume_ids", "first - $first , second - $second")
        for (i in first..second) {
            // runCatching swallows any failure for one position, such as an index outside the
            // data, so a bad range still returns the ids found so far.
            runCatching {
                (getItem(i) as? OuQiClassifyBox)?.let {
                    Logger2.log("jdoe_resume_ids", "data.name - ${it.name}")
                    it.id?.let { id ->
                        ids.add(id)
                    }
                }
            }
        }
        Logger2.log("jdoe_resume_ids", ids.toString())
        return ids
    }

    /**
     * Serves BlockTitle items that have a type; it inflates the common layout, and its onBind
     * leaves those views as inflated.
     */
    class CommonItemDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, CommonItemHolder> {
        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): CommonItemHolder {
            val binding = LayoutItemCommonGeBBinding.inflate(LayoutInflater.from(context), parent, false)
            return CommonItemHolder(binding)
        }

        override fun onBind(holder: CommonItemHolder, position: Int, item: Any?) {
        }
    }
    /**
     * Called for each card bind, so every view whose state depends on the item is set on every
     * branch to avoid showing values left over from a recycled row.
     */
    fun bindClassifyBox(
        helper: ClassifyBoxHolder,
        item: OuQiClassifyBox
    ) {
        val progressView = helper.itemView.findViewById<ProgressBar>(R.id.oqi_list_item_progrss_view)
        progressView.max = item.amount
        progressView.progress = item.quantity
        // Keep a small but visible progress when the quantity is non-zero
        if ((item.quantity.toFloat() / item.amount * 100) <= 3 && item.quantity != 0) {
            progressView.max = 100
            progressView.progress = 3
        }
        // Text is quantity/amount padded with spaces, for example " 2/100 ".
        helper.binding.tvProgress.text = " ${item.quantity}/${item.amount} "
        helper.binding.tvContent.text = item.name
        helper.binding.tvPrice.text = MoneyFormatter.formatYuan(item.price)
        helper.itemView.findViewById<TextView>(R.id.tv_like_count).text = (item.favorite ?: 0).toString()
        helper.itemView.findViewById<TextView>(R.id.tv_like_count).isSelected = item.isFavorite
        helper.itemView.findViewById<ImageView>(R.id.iv_like).isSelected = item.isFavorite
        helper.binding.ivXiangou.setVisibleOrGone(item.is_vip_special)
        helper.binding.playCate.setVisibleOrGone(!item.outline.isNullOrBlank())
        // The row is cleared before new labels are added, so a recycled row does not keep the
        // previous card's labels.
        helper.itemView.findViewById<LinearLayout>(R.id.ll_tags).apply {
            removeAllViews()
            createLabelViews(context, item).forEach { addView(it) }
        }.runCatching {
            (0 until childCount).forEach {
                val view = getChildAt(it)
                val lp = view.layoutParams as LinearLayout.LayoutParams
                lp.leftMargin = context.resources.getDimension(R.dimen.dp4).toInt()
                view.layoutParams = lp
            }
        }

        // A 0.1 thumbnail is requested first, and the custom target sets each ready bitmap
        // straight on the playCate view.
        helper.itemView.findViewById<ImageView>(R.id.playCate).let {
            Glide.with(it)
                .asBitmap()
                .load(item.outline)
                .thumbnail(0.1f).into(object : BitmapImageViewTarget(it) {
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        helper.itemView.findViewById<ImageView>(R.id.playCate).setImageBitmap(resource)
                    }
                })
        }
        // Mask precedence: an ended card shows the fixed end text; otherwise it is hidden unless
        // isDoNotStart is set, in which case it shows the open time.
        if (item.isEnd) {
            helper.binding.tvMaskMsg.setVisibleOrGone(true)
            helper.binding.tvMaskMsg.text = "已结束"
        } else if (!item.isDoNotStart) {
            helper.binding.tvMaskMsg.setVisibleOrGone(false)
        } else {
            helper.binding.tvMaskMsg.setVisibleOrGone(true)
            helper.binding.tvMaskMsg.text = "开始时间: ${
                TimeFormatter.format(
                    (item.open_time ?: 0L) * 1000
                )
            }"
        }
        // isCoinPlay is compared with false, so a null value takes the else branch together with
        // true.
        if (item.isCoinPlay == false) {
            val ivContent = helper.itemView.findViewById<ImageView>(R.id.iv_content)
            // The cover URL is kept as a view tag, and a reload happens only when it differs from
            // the tag, so rebinding the same card does not restart the rounded load.
            if (ivContent.getTag(R.id.tag_energy_list_img)?.toString() != item.cover) {
                ImageLoader.loadRoundedImage(ivContent, item.cover, R.dimen.dp6)
                ivContent.setTag(R.id.tag_energy_list_img, item.cover)
            }
            helper.binding.tvPriceLeftLabel.setVisibleOrGone(false)
            // With both luck and point positive, tv_price shows luck followed by "+" with the
            // energy icon, and tv_up shows point with the cookie icon.
            if (item.luck > 0 && item.point > 0) {
                helper.itemView.findViewById<TextView>(R.id.tv_price).apply {
                    show()
                    // Each value view has its touch area widened by 16 through ClickUtils.
                    ClickUtils.expandClickArea(this,16)
                    text = "${item.luck}+"
                    val drawable = context.getDrawable(R.mipmap.oqs_icon_energy)
                    // Icons are sized to 16dp in pixels; setCompoundDrawables needs bounds set
                    // first, which is why setBounds comes before it.
                    val size = DensityUtils.dp2px(context, 16f)
                    drawable?.setBounds(0, 0, size, size)
                    setCompoundDrawables(drawable, null, null, null)
                }
                helper.itemView.findViewById<TextView>(R.id.tv_up).apply {
                    show()
                    text = "${item.point}"
                    ClickUtils.expandClickArea(this,16)
                    val drawable = context.getDrawable(R.mipmap.oqs_icon_cookie)
                    val size = DensityUtils.dp2px(context, 16f)
                    drawable?.setBounds(0, 0, size, size)
                    setCompoundDrawables(drawable, null, null, null)
                }
            } else {
                // With only luck positive, tv_up is hidden; otherwise tv_up shows point, even when
                // point is 0, and the price view is hidden.
                if (item.luck > 0) {
                    helper.itemView.findViewById<TextView>(R.id.tv_price).apply {
                        show()
                        text = "${item.luck}"
                        ClickUtils.expandClickArea(this,16)
                        val drawable = context.getDrawable(R.mipmap.oqs_icon_energy)
                        val size = DensityUtils.dp2px(context, 16f)
                        drawable?.setBounds(0, 0, size, size)
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    helper.binding.tvUp.setVisibleOrGone(false)
                } else {
                    helper.itemView.findViewById<TextView>(R.id.tv_up).apply {
                        show()
                        text = "${item.point}"
                        ClickUtils.expandClickArea(this,16)
                        val drawable = context.getDrawable(R.mipmap.oqs_icon_cookie)
                        val size = DensityUtils.dp2px(context, 16f)
                        drawable?.setBounds(0, 0, size, size)
                        setCompoundDrawables(drawable, null, null, null)
                    }
                    helper.binding.tvPrice.setVisibleOrGone(false)
                }
            }
        } else {
            // The cover is loaded without rounding here, and the tag is cleared so that a later
            // non-coin bind of this view always reloads the rounded image.
            Glide.with(helper.itemView.findViewById<ImageView>(R.id.iv_content)).load(item.cover)
                .into(helper.itemView.findViewById<ImageView>(R.id.iv_content))
            helper.itemView.findViewById<ImageView>(R.id.iv_content).setTag(R.id.tag_energy_list_img, null)
            helper.binding.tvPriceLeftLabel.setVisibleOrGone(true)
            helper.binding.tvUp.setVisibleOrGone(false)
            // The price keeps the yuan text set earlier in this method and has its icon removed,
            // since a recycled row may still hold an energy icon.
            helper.binding.tvPrice.setVisibleOrGone(true)
            helper.itemView.findViewById<TextView>(R.id.tv_price)
                .setCompoundDrawables(null, null, null, null)
        }
    }

    fun bindBlockTitle(helper: BlockTitleHolder, item: BlockTitle) {
        // The see-more area shows only when showMoreText is non-empty, but its text is assigned
        // either way.
        helper.binding.conSeeMore.setVisibleOrGone(!item.showMoreText.isNullOrEmpty())
        helper.binding.tvSeeAll.text = item.showMoreText
        helper.binding.tvCardName.text = item.title
        // Only a title equal to this exact string gets 12sp see-all text.
        if (item.title == "能量值专场") {
            helper.itemView.findViewById<TextView>(R.id.tv_see_all).textSize = 12f
        }
    }

    /**
     * These ids connect the init selector to the registered listeners, so each value must stay
     * distinct from the others.
     */
    companion object {
        private const val TYPE_BLOCK_TITLE = 102
        private const val TYPE_CLASS_IFY = 3
        private const val TYPE_COMMON = 4
    }
}
