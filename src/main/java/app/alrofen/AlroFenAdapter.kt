/*
 * Binds a mixed list of box, prize, draw-record and ranking data to RecyclerView rows, and each
 * row type has its own layout binding. onItemViewType picks a view type from the item's class, or
 * from a Product's own itemType. The listener registered for that type inflates a holder, and on
 * bind it casts the item and passes it to a matching private fill method. The fill methods read
 * the shared showTotal and totalDraws fields at bind time, so both should be set before rows are
 * bound. Holders are recycled, so the fill methods set visibility, text colours and view tags
 * explicitly on each bind rather than trusting the inflated defaults.
 */
package app.alrofen

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.graphics.toColorInt
import androidx.recyclerview.widget.RecyclerView

import app.helper.ViewHelper
import app.ui.setVisibleOrInvisible
import app.ui.DensityUtils
import app.ui.setLeftPadding
import app.ui.setRightPadding
import app.ui.show
import app.ui.setVisibleOrGone
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.StyledTextBuilder
import app.util.TimeFormatter

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.freddy.silhouette.widget.button.SleTextButton
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemAlroFenBlockTitleBinding
import com.pririnix.cgs.databinding.ItemAlroFenRankListBinding
import com.pririnix.cgs.databinding.ItemAlroFenRankListTitleBinding
import com.pririnix.cgs.databinding.ItemAlroFenRecomdBinding
import com.pririnix.cgs.databinding.ItemAlroFenRelatedTitleBinding
import com.pririnix.cgs.databinding.ItemOqiFootBinding
import com.pririnix.cgs.databinding.ItemOqiProbabilityBinding
import com.pririnix.cgs.databinding.ItemOqiRecordBinding
import com.pririnix.cgs.databinding.ItemOqiReward2Binding
import com.pririnix.cgs.entity.BlockTitle
import com.pririnix.cgs.entity.FootData
import com.pririnix.cgs.entity.OuQiClassifyBox
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.YiFanRankListRes
import com.pririnix.cgs.entity.YiFanRecord
import com.pririnix.cgs.widget.GachaUserAvatarView
import com.pririnix.cgs.widget.RewardTextView

import java.math.BigDecimal

/**
 * Registers one listener per view type in init. The holders are plain binding wrappers, and all
 * row logic lives in the private fill methods, which must overwrite anything a recycled row may
 * carry over.
 */
class AlroFenAdapter : BaseMultiItemAdapter<Any>() {

    /** 为 true 时非等级奖品只显示总量，并影响抽奖记录的图标与颜色 */
    var showTotal: Boolean = false

    /** 总抽数（最后一抽必得 start==end==totalDraws） */
    var totalDraws: Int = 0

    /**
     * The property already owns the JVM name setShowTotal, so these explicit setters are renamed
     * to applyShowTotal and applyTotalDraws for Java callers. Neither notifies the adapter, so
     * rows already on screen keep the old value until they are bound again.
     */
    @JvmName("applyShowTotal") fun setShowTotal(value: Boolean) { showTotal = value }
    @JvmName("applyTotalDraws") fun setTotalDraws(value: Int) { totalDraws = value }

    /**
     * Each addItemType call returns the adapter, so the registrations chain. The numbers
     * registered here must match the ones produced by onItemViewType at the end of the chain.
     */
    init {
        addItemType(0, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RewardHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RewardHolder {
                val binding = ItemOqiReward2Binding.inflate(LayoutInflater.from(context), parent, false)
                return RewardHolder(binding)
            }

            override fun onBind(holder: RewardHolder, position: Int, item: Any?) {
                // Type 0 is also the fallback for any item class onItemViewType does not
                // recognise. This check lets such items bind nothing instead of failing a cast.
                if (item == null || item !is Product) return
                fillReward(holder, item)
            }
        }).addItemType(2, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, ProbabilityHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ProbabilityHolder {
                val binding = ItemOqiProbabilityBinding.inflate(LayoutInflater.from(context), parent, false)
                return ProbabilityHolder(binding)
            }

            override fun onBind(holder: ProbabilityHolder, position: Int, item: Any?) {
                if (item == null) return
                // Only Products whose own itemType is 2 are given this type by onItemViewType, so
                // the unchecked cast holds for them.
                fillProbability(holder, item as Product)
            }
        }).addItemType(1, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecordHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecordHolder {
                val binding = ItemOqiRecordBinding.inflate(LayoutInflater.from(context), parent, false)
                return RecordHolder(binding)
            }

            override fun onBind(holder: RecordHolder, position: Int, item: Any?) {
                if (item == null) return
                fillRecord(holder, item as YiFanRecord)
            }
        }).addItemType(-1, FootDelegate()).addItemType(-201, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RecommendHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RecommendHolder {
                val binding = ItemAlroFenRecomdBinding.inflate(LayoutInflater.from(context), parent, false)
                return RecommendHolder(binding)
            }

            override fun onBind(holder: RecommendHolder, position: Int, item: Any?) {
                if (item == null) return
                fillRecommend(holder, item as OuQiClassifyBox)
            }
        }).addItemType(102, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, BlockTitleHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): BlockTitleHolder {
                val binding = ItemAlroFenBlockTitleBinding.inflate(LayoutInflater.from(context), parent, false)
                return BlockTitleHolder(binding)
            }

            override fun onBind(holder: BlockTitleHolder, position: Int, item: Any?) {
                if (item == null) return
                fillBlockTitle(holder, item as BlockTitle)
            }
        }).addItemType(-202, RelatedTitleDelegate()).addItemType(-203, object : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RankHolder> {
            override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RankHolder {
                val binding = ItemAlroFenRankListBinding.inflate(LayoutInflater.from(context), parent, false)
                return RankHolder(binding)
            }

            override fun onBind(holder: RankHolder, position: Int, item: Any?) {
                if (item == null) return
                fillRankItem(holder, item as YiFanRankListRes.YiFanRankListBean)
            }
        }).addItemType(-204, RankTitleDelegate()).onItemViewType { position, list ->
            when {
                list[position] is Product -> (list[position] as Product).itemType
                list[position] is YiFanRecord -> 1
                list[position] is OuQiClassifyBox -> -201
                list[position] is BlockTitle -> 102
                list[position] is YiFanRankListRes.YiFanRankListBean -> -203
                list[position] is YiFanRecordTitleTip -> -204
                list[position] is FootData -> -1
                else -> 0
            }
        }

    }

    /**
     * Each holder keeps only the generated binding. The fill methods reach some views through the
     * binding and others through findViewById on itemView.
     */
    class RewardHolder(val binding: ItemOqiReward2Binding) : RecyclerView.ViewHolder(binding.root)

    class ProbabilityHolder(val binding: ItemOqiProbabilityBinding) : RecyclerView.ViewHolder(binding.root)

    class RecordHolder(val binding: ItemOqiRecordBinding) : RecyclerView.ViewHolder(binding.root)

    class RecommendHolder(val binding: ItemAlroFenRecomdBinding) : RecyclerView.ViewHolder(binding.root)

    class BlockTitleHolder(val binding: ItemAlroFenBlockTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class RelatedTitleHolder(val binding: ItemAlroFenRelatedTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class RankHolder(val binding: ItemAlroFenRankListBinding) : RecyclerView.ViewHolder(binding.root)

    class RankTitleHolder(val binding: ItemAlroFenRankListTitleBinding) : RecyclerView.ViewHolder(binding.root)

    class FootHolder(val binding: ItemOqiFootBinding) : RecyclerView.ViewHolder(binding.root)

    private fun fillBlockTitle(holder: BlockTitleHolder, item: BlockTitle) {
        /**
         * The 12dp horizontal padding is converted to pixels for the current display on every
         * bind. The see-more mask appears only when showMoreText has text, so both null and empty
         * hide it.
         */
        holder.itemView.setLeftPadding(DensityUtils.dp2px(holder.itemView.context, 12f))
        holder.itemView.setRightPadding(DensityUtils.dp2px(holder.itemView.context, 12f))
        holder.binding.viewSeeMoreMask.setVisibleOrGone(!item.showMoreText.isNullOrEmpty())
        holder.binding.tvTitle.text = item.title
    }

    private fun fillRecommend(holder: RecommendHolder, box: OuQiClassifyBox) {
        val binding = holder.binding
        val progressBar: ProgressBar = holder.itemView.findViewById(R.id.oqi_list_item_progrss_view)
        progressBar.max = box.amount
        progressBar.progress = box.quantity

        // 进度不足 3% 但不为 0 时，按 3% 显示
        if (box.quantity.toFloat() / box.amount * 100 <= 3f && box.quantity != 0) {
            // Example: 2 of 200 is 1%, so the bar switches to a 0..100 scale with progress 3,
            // while quantity 0 keeps an empty bar. With amount 0 and quantity above 0 the ratio is
            // infinite, the test fails and the raw values stay.
            progressBar.max = 100
            progressBar.progress = 3
        }

        binding.tvProgress.text = (" " + box.quantity + "/" + box.amount + " ")
        binding.tvContent.text = box.name
        // tvPrice gets the formatted money text first. The non-coin branch below overwrites or
        // hides it, and only the coin-play branch keeps it.
        binding.tvPrice.text = MoneyFormatter.formatYuan(box.price)

        val tvFavorite: TextView = holder.itemView.findViewById(R.id.tv_like_count)
        tvFavorite.text = (box.favorite ?: 0).toString()
        tvFavorite.isSelected = box.isFavorite
        holder.itemView.findViewById<ImageView>(R.id.iv_like).isSelected = box.isFavorite

        binding.ivXiangou.setVisibleOrGone(box.is_vip_special)
        binding.playCate.setVisibleOrGone(!box.outline.isNullOrBlank())

        val llTags: LinearLayout = holder.itemView.findViewById(R.id.ll_tags)
        // Old labels are removed before new ones are added because the holder is reused across
        // boxes.
        llTags.removeAllViews()
        createLabelViews(llTags.context, box).forEach { 
            llTags.addView(it)
        }
        // Each label gets a left margin from the dp4 dimension. runCatching swallows any exception
        // from the layout params cast, leaving margins as they were.
        runCatching {
            (0 until llTags.childCount)
                .onEach {
                    val child = llTags.getChildAt(it)
                    val params = child.layoutParams as LinearLayout.LayoutParams
                    params.leftMargin = llTags.context.resources.getDimension(R.dimen.dp4).toInt()
                    child.layoutParams = params
                }
        }

        // The outline's Glide target is stored in a view tag so the next bind can clear it first.
        // Without that, a load still running for the previous box could deliver its bitmap into
        // this reused row.
        val outlineView = holder.itemView.findViewById<View>(R.id.playCate)
        (outlineView.getTag(R.id.tag_energy_list_img) as? CoverTarget)?.let { Glide.with(outlineView).clear(it) }
        val outlineTarget = Glide.with(outlineView)
            .asBitmap()
            .load(box.outline)
            .into(CoverTarget(holder))
        outlineView.setTag(R.id.tag_energy_list_img, outlineTarget)

        // Ended boxes show a fixed message, started ones hide the mask, and boxes not yet started
        // show the open time. open_time is multiplied by 1000 before formatting, and null is
        // treated as 0.
        if (box.isEnd) {
            binding.tvMaskMsg.setVisibleOrGone(true)
            binding.tvMaskMsg.text = "已结束"
        } else if (!box.isDoNotStart) {
            binding.tvMaskMsg.setVisibleOrGone(false)
        } else {
            binding.tvMaskMsg.setVisibleOrGone(true)
            binding.tvMaskMsg.text = "开始时间: ${TimeFormatter.format((box.open_time ?: 0L) * 1000)}"
        }

        // The cover string is also kept in a tag on iv_content so an unchanged cover is not
        // reloaded. The coin-play branch sets that tag to null, so a later non-coin bind always
        // loads.
        val coverExpectTag = box.cover
        if (!box.isCoinPlay) {
            val imageView = holder.itemView.findViewById<ImageView>(R.id.iv_content)
            // 封面未变化时不重复加载
            if (imageView.getTag(R.id.tag_energy_list_img)?.toString() != coverExpectTag) {
                ImageLoader.loadRoundedImage(imageView, box.cover, R.dimen.dp6)
                imageView.setTag(R.id.tag_energy_list_img, coverExpectTag)
            }
            binding.tvPriceLeftLabel.setVisibleOrGone(false)
            // Example: luck 30 and point 5 show "30+" with the energy icon and "5" with the cookie
            // icon. Luck 30 and point 0 show only "30" and hide tv_up. Luck 0 shows the point
            // value, even 0, and hides tv_price.
            if (box.luck > 0 && box.point > 0) {
                val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
                tvPrice.show()
                tvPrice.text = box.luck.toString() + "+"
                val iconEnergy = tvPrice.context.getDrawable(R.mipmap.oqs_icon_energy)
                val widthHeight = DensityUtils.dp2px(tvPrice.context, 22f)
                iconEnergy?.setBounds(0, 0, widthHeight, widthHeight) //必须设置图片大小，否则不显示
                tvPrice.setCompoundDrawables(iconEnergy, null, null, null)
                val tvLuck = holder.itemView.findViewById<TextView>(R.id.tv_up)
                tvLuck.show()
                tvLuck.text = box.point.toString()
                val iconCookie = tvLuck.context.getDrawable(R.mipmap.oqs_icon_cookie)
                val cookieSize = DensityUtils.dp2px(tvLuck.context, 22f)
                iconCookie?.setBounds(0, 0, cookieSize, cookieSize) //必须设置图片大小，否则不显示
                tvLuck.setCompoundDrawables(iconCookie, null, null, null)
            } else {
                if (box.luck > 0) {
                    val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
                    tvPrice.show()
                    tvPrice.text = box.luck.toString()
                    val iconEnergy = tvPrice.context.getDrawable(R.mipmap.oqs_icon_energy)
                    val widthHeight = DensityUtils.dp2px(tvPrice.context, 22f)
                    iconEnergy?.setBounds(0, 0, widthHeight, widthHeight) //必须设置图片大小，否则不显示
                    tvPrice.setCompoundDrawables(iconEnergy, null, null, null)
                    binding.tvUp.setVisibleOrGone(false)
                } else {
                    val tvLuck = holder.itemView.findViewById<TextView>(R.id.tv_up)
                    tvLuck.show()
                    tvLuck.text = box.point.toString()
                    val iconCookie = tvLuck.context.getDrawable(R.mipmap.oqs_icon_cookie)
                    val widthHeight = DensityUtils.dp2px(tvLuck.context, 22f)
                    iconCookie?.setBounds(0, 0, widthHeight, widthHeight) //必须设置图片大小，否则不显示
                    tvLuck.setCompoundDrawables(iconCookie, null, null, null)
                    binding.tvPrice.setVisibleOrGone(false)
                }
            }
        } else {
            // Coin-play boxes load the cover through plain Glide instead of ImageLoader. This
            // branch shows the left price label next to the money text set earlier, hides tv_up
            // and strips any icon a previous non-coin bind left on tv_price.
            Glide.with(holder.itemView.findViewById<View>(R.id.iv_content))
                .load(box.cover)
                .into(holder.itemView.findViewById<ImageView>(R.id.iv_content))
            holder.itemView.findViewById<ImageView>(R.id.iv_content).setTag(R.id.tag_energy_list_img, null)
            binding.tvPriceLeftLabel.setVisibleOrGone(true)
            binding.tvUp.setVisibleOrGone(false)
            binding.tvPrice.setVisibleOrGone(true)
            val tvPrice = holder.itemView.findViewById<TextView>(R.id.tv_price)
            tvPrice.setCompoundDrawables(null, null, null, null)
        }
    }

    /**
     * Builds one ImageView per entry in box.labels, in list order. Each view shows the resource
     * held in the label's color field.
     */
    fun createLabelViews(context: Context, box: OuQiClassifyBox): List<ImageView> {
        val imageViews: MutableList<ImageView> = mutableListOf()
        box.labels.forEach {
            imageViews.add(
                createLabelView(context, it.color, it.text)
            )
        }
        return imageViews
    }

    private fun createLabelView(context: Context, colorRes: Int, text: String): ImageView {
        val textView = ImageView(context)
        textView.setImageResource(colorRes)
        return textView
    }

    /**
     * Glide target that writes the outline bitmap into the holder's playCate view when it arrives.
     * It looks the view up at delivery time, and fillRecommend clears it when the holder is
     * rebound.
     */
    class CoverTarget(private val holder: RecommendHolder) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            holder.itemView.findViewById<ImageView>(R.id.playCate).setImageBitmap(resource)
        }
    }

    private fun fillProbability(holder: ProbabilityHolder, product: Product) {
        ImageLoader.loadCenterCropImage(holder.itemView.findViewById(R.id.proImg), product.image)
        // showTotal 且非等级奖品时只显示总量，否则显示剩余/总量
        val isRemainOrTotal = if (showTotal && product.level_kind <= 0) "总量 ${product.amount}" else "${product.quantity}/${product.amount}"
        val rewardNum = holder.itemView.findViewById<TextView>(R.id.proRewardNum)
        rewardNum.text = isRemainOrTotal
        // Example: "120/1000" is 8 characters, so it drops to 8sp, while "5/10" stays at 12sp. The
        // 总量 form is measured the same way.
        rewardNum.textSize = if (isRemainOrTotal.length > 7) 8f else 12f

        val rewardView: RewardTextView = holder.itemView.findViewById(R.id.tv_pro_reward)
        rewardView.setLevel(product.level_name, product.level_color, product.level_transparency_rate)
        // The probability goes through its string form into BigDecimal, so multiplying by 100 adds
        // no binary rounding; for example, 0.125 gives 12.5. Double.toString uses scientific
        // notation for small values, so 0.000001 yields 1.0E-4, which is then rewritten as 0.0001.
        val probabilityValue = BigDecimal(product.probability.toString())
            .multiply(BigDecimal("100"))
        var probabilityStr = probabilityValue.toDouble().toString()
        if (probabilityStr.contains('E')) {
            probabilityStr = BigDecimal(probabilityStr).stripTrailingZeros().toPlainString()
        }
        // A single fractional digit is padded to two, so 12.5 shows as 12.50% and 5.0 as 5.00%.
        // Longer fractions are left as they are.
        if (probabilityStr.split(".")[1].length == 1) {
            probabilityStr += "0"
        }
        holder.binding.proRewardName.text = product.name
        holder.binding.proRewardPro.text = probabilityStr + "%"
        // The top line shows only on the first row of the whole adapter, and the bottom line only
        // on its last row. Both are counted over all items, not just probability rows.
        holder.binding.topline.setVisibleOrGone(holder.adapterPosition == 0)
        holder.binding.bottomLine.setVisibleOrGone(holder.adapterPosition == items.size - 1)
    }

    private fun fillRankItem(holder: RankHolder, record: YiFanRankListRes.YiFanRankListBean) {
        // The rank label is the raw adapter position, and the background colour is keyed to the
        // same position. Positions 1, 2 and 3 get the base colour at falling opacity, and every
        // other position gets white.
        holder.binding.rankNum.text = holder.adapterPosition.toString()
        holder.binding.rankName.text = record.user?.nickname
        holder.binding.rankDraw.text = "当前${record.drawNum}抽"
        holder.binding.rankImg.setData(record.user)
        holder.binding.rankBg.setColor(
            when (holder.adapterPosition) {
                1 -> "#FFC800".toColorInt()
                2 -> "#80FFC800".toColorInt()
                3 -> "#4DFFC800".toColorInt()
                else -> Color.WHITE
            }
        )
    }

    /** draw_type 对应的图标：3=10抽，4=全部，5=5抽，6=20抽，7=50抽 */
    private fun fillRecord(holder: RecordHolder, record: YiFanRecord) {
        val binding = holder.binding
        val chouView = holder.itemView.findViewById<ImageView>(R.id.iv_record_chou)
        val drawableId = when (record.draw_type) {
            7 -> R.mipmap.oqs_icon_chou50
            6 -> R.mipmap.oqs_icon_chou20
            5 -> R.mipmap.oqs_icon_chou5
            4 -> R.mipmap.oqs_icon_chouall
            3 -> R.mipmap.oqs_icon_chou10
            else -> -1
        }
        // Unknown draw types map to -1, which skips setImageResource and always hides the icon.
        if (drawableId != -1) {
            chouView.setImageResource(drawableId)
        }
        // This reduces to: a known draw type, and either level_kind above 0 or showTotal off.
        // Example: draw_type 3 with showTotal on and level_kind 0 hides the icon; with showTotal
        // off it shows.
        chouView.setVisibleOrGone(drawableId != -1 && (record.level_kind > 0 && showTotal || drawableId != -1 && !showTotal))
        val tvDetail = holder.itemView.findViewById<TextView>(R.id.tv_record_detail)
        tvDetail.text = "${record.lottery_range_start}-${record.lottery_range_end}抽中共购买${record.lottery_counts}抽"
        // The range text is built for every record but shown only when lottery_counts is not 0.
        tvDetail.setVisibleOrGone(record.lottery_counts != 0)
        // An id of -1 hides the row while keeping its space, and binding stops here. The else
        // branch resets VISIBLE because a recycled holder may have been hidden by such a record.
        if (record.id == -1L) {
            holder.itemView.visibility = View.INVISIBLE
            return
        } else {
            holder.itemView.visibility = View.VISIBLE
        }

        // VIP users get the badge and a highlighted name colour. Both branches set the colour so
        // recycled rows do not keep the previous one.
        if (record.user?.is_vip == true) {
            holder.binding.ivVip.setVisibleOrGone(true)
            binding.tvUser.setTextColor(context.resources.getColor(R.color.colorF95C3F))
        } else {
            binding.ivVip.setVisibleOrGone(false)
            binding.tvUser.setTextColor(context.resources.getColor(R.color.colorff000000))
        }

        binding.tvUser.text = record.user?.nickname
        binding.tvProduct.text = record.name
        binding.tvTime.text = TimeFormatter.format(record.create_at * 1000)

        binding.tvProduct.setTextColor(
            when {
                // Special rewards always use the highlight colour. Otherwise levels 1 to 4 use it
                // only when showTotal is off, and every other case uses the second colour.
                record.isSpecialReward -> Color.parseColor("#FCA043")
                (1..4).contains(record.level) && !showTotal -> Color.parseColor("#FCA043")
                else -> Color.parseColor("#63B8FF")
            }
        )

        val rewardView: RewardTextView = holder.itemView.findViewById(R.id.tv_reward)
        rewardView.setLevel(record.level_name, record.level_color, record.level_transparency_rate)
        // 抽奖区间说明文字使用等级对应的颜色
        holder.itemView.findViewById<TextView>(R.id.tv_record_detail).setTextColor(Color.parseColor(record.level_color))

        // tvReward visibility changes only in showTotal mode, where it shows just for special
        // rewards. With showTotal off it keeps whatever state the view already had.
        if (showTotal) {
            binding.tvReward.setVisibleOrInvisible(record.isSpecialReward)
        }

        val gachaUserAvatarView = holder.itemView.findViewById<GachaUserAvatarView>(R.id.gacha_user_avatar_view)
        // Special rewards show the avatar and top tip and hide the time while keeping its space.
        // Other records do the reverse.
        if (record.isSpecialReward) {
            gachaUserAvatarView.visibility = View.VISIBLE
            gachaUserAvatarView.setData(record.user)
            binding.tvTime.setVisibleOrInvisible(false)
            binding.tvTopTip.setVisibleOrGone(true)
        } else {
            gachaUserAvatarView.visibility = View.GONE
            binding.tvTime.setVisibleOrInvisible(true)
            binding.tvTopTip.setVisibleOrGone(false)
        }

        val tvGet = holder.itemView.findViewById<TextView>(R.id.tv_get)
        // A lottery_index of -1 selects the bare text. Example: index 15 with level_kind 0 gives "
        // 在 第15抽 获得" with "第15抽" coloured, and any other level_kind uses the 额外获得 wording.
        if (record.lottery_index != -1) {
            val winningText = "第${record.lottery_index}抽"
            val fullTextBuilder =
                if (record.level_kind == 0) " 在 ${winningText} 获得" else " 在 ${winningText} 额外获得"

            tvGet.text = StyledTextBuilder(fullTextBuilder)
                .foregroundColor("#FCA043".toColorInt(), winningText)
                .getSpannable()
        } else {
            tvGet.text = " 获得"
        }
    }

    private fun fillReward(holder: RewardHolder, product: Product) {
        ImageLoader.loadCenterCropImage(holder.itemView.findViewById(R.id.iv_content), product.image)

        val rewardView: RewardTextView = holder.itemView.findViewById(R.id.tv_reward)
        rewardView.setLevel(product.level_name, product.level_color, product.level_transparency_rate)

        val rewardRange = holder.itemView.findViewById<SleTextButton>(R.id.tvRewardRange)
        // Example: with totalDraws 80, a level_kind 3 prize with start and end both 80 gets the
        // last-draw text, while start 1 and end 80 gets "1-80抽中随机". Level_kind 4 always gets its
        // fixed text. runCatching drops any exception from setting the text or colours.
        kotlin.runCatching {
            rewardRange.text = when {
                product.level_kind == 4 -> "本场抽数最多可获得"
                product.level_kind == 3 && product.start == product.end && product.start == totalDraws -> "最后一抽必得"
                else -> "${product.start}-${product.end}抽中随机"
            }
            ViewHelper.applyRewardColors(rewardRange, product.level_kind)
        }
        // The range button shows only for products with level_kind above 0, even though its text
        // is set for every product.
        holder.binding.tvRewardRange.setVisibleOrGone(product.level_kind > 0)

        // && binds tighter than ||, so the status shows when processing is true. It also shows for
        // a product with level_kind above 0 whose quantity still equals amount.
        holder.binding.rewardStatus.setVisibleOrGone(product.processing || product.quantity == product.amount && product.level_kind > 0)
        // The opened markers appear for products with level_kind above 0 and a quantity of 0 or
        // below.
        holder.binding.ivRewardOpened.setVisibleOrGone(product.quantity <= 0 && product.level_kind > 0)
        holder.binding.tvRewardOpened.setVisibleOrGone(product.quantity <= 0 && product.level_kind > 0)

        // showTotal 且非等级奖品时只显示总量，否则显示剩余/总量
        val isRemainOrTotal = if (showTotal && product.level_kind <= 0) "总量 ${product.amount}" else "剩余 ${product.quantity}/${product.amount}"
        // Unlike fillProbability, the remaining form here carries the 剩余 prefix. The string is
        // passed with tv_remain to ViewHelper.setTextSizeByLength instead of being set directly.
        ViewHelper.setTextSizeByLength(holder.itemView.findViewById<TextView>(R.id.tv_remain), isRemainOrTotal)
    }

    /**
     * List item for the rank-list title row: onItemViewType maps it to -204, and RankTitleDelegate
     * puts tip into tipsTitle. A null tip leaves the title empty.
     */
    data class YiFanRecordTitleTip(val tip: String?)

    /**
     * Footer row for FootData items (type -1). The layout is static, so onBind does nothing.
     */
    class FootDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, FootHolder> {
        override fun onBind(holder: FootHolder, position: Int, item: Any?) {

        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): FootHolder {
            val binding = ItemOqiFootBinding.inflate(LayoutInflater.from(context), parent, false)
            return FootHolder(binding)
        }
    }

    /**
     * Registered for type -202. It binds nothing, so the row shows only its layout.
     */
    class RelatedTitleDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RelatedTitleHolder> {
        override fun onBind(holder: RelatedTitleHolder, position: Int, item: Any?) {

        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RelatedTitleHolder {
            val binding =
                ItemAlroFenRelatedTitleBinding.inflate(LayoutInflater.from(context), parent, false)
            return RelatedTitleHolder(binding)
        }
    }

    /**
     * onBind casts the item without a check, so it relies on type -204 going to
     * YiFanRecordTitleTip items, as onItemViewType assigns.
     */
    class RankTitleDelegate : BaseMultiItemAdapter.OnMultiItemAdapterListener<Any, RankTitleHolder> {
        override fun onBind(holder: RankTitleHolder, position: Int, item: Any?) {
            holder.binding.tipsTitle.text = (item as YiFanRecordTitleTip).tip
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): RankTitleHolder {
            val binding =
                ItemAlroFenRankListTitleBinding.inflate(LayoutInflater.from(context), parent, false)
            return RankTitleHolder(binding)
        }
    }
}
