/*
 * Binds Product items into RecyclerView cells and changes which badges, labels and masks each cell
 * shows according to a CabinetType mode stored in the adapter. Every bind goes through
 * bindViewData. It shows the empty-cell layout when the item has neither image nor title.
 * Otherwise it runs bindProduct for the shared image, title, count, paw icon and level fields, and
 * then the mode's helpers for selection, lock, time label, trade labels, price and the message
 * mask. Rows are recycled, so each branch sets visibility and text explicitly rather than trusting
 * what a previous item left behind. setCabinetType only stores the mode and does not refresh rows
 * already on screen.
 */
package ixrino

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import app.click.layoutDirectionLeft
import app.ui.hide
import app.ui.setVisibleOrGone
import app.ui.show
import app.util.MoneyFormatter
import app.util.TimeFormatter
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter4.BaseQuickAdapter
import com.freddy.silhouette.widget.button.SleTextButton
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemIxriNoNewBinding
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.enumtype.CabinetType
import com.pririnix.cgs.widget.GradientDrawableBuilder
import com.pririnix.cgs.widget.RewardTextView
import com.pririnix.cgs.widget.SelectCheckView
import com.pririnix.cgs.widget.SimpleStrokeTextView
import com.bumptech.glide.load.engine.DiskCacheStrategy

class IxriNoAdapter : BaseQuickAdapter<Product, IxriNoAdapter.CabinetViewHolder>() {

    companion object {

        /**
         * Built once and shared by every holder. RGB_565 uses half the memory per pixel of
         * ARGB_8888, the placeholder shows while loading, and DiskCacheStrategy.ALL caches both
         * the source and the transformed image.
         */
        private val imageOptions: RequestOptions = RequestOptions().apply {
            format(DecodeFormat.PREFER_RGB_565)
            placeholder(R.drawable.icon_place_img)
            diskCacheStrategy(DiskCacheStrategy.ALL)
        }
    }

    /**
     * The binding defaults to inflating without attaching to parent. The other code reaches views
     * through getBinding(), and only the message mask has its own getter.
     */
    class CabinetViewHolder(
        private val parent: ViewGroup,
        private val binding: ItemIxriNoNewBinding = ItemIxriNoNewBinding.inflate(
            LayoutInflater.from(
                parent.context
            ), parent, false
        )
    ) : RecyclerView.ViewHolder(binding.root) {

        fun getBinding(): ItemIxriNoNewBinding {
            return binding
        }

        private val msgMask: SleTextButton = binding.tvMsgMask
        private val priceButton: SleTextButton = binding.tvPrice
        private val titleView: TextView = binding.tvTitle
        private val numView: SimpleStrokeTextView = binding.tvNum
        private val catPawImage: ImageView = binding.catPawImg
        private val catPawLayout: LinearLayout = binding.gachaCatPawView
        private val levelTitle: RewardTextView = binding.levelTitle
        private val selectCheck: SelectCheckView = binding.selectCheckView
        private val energyImage: ImageView = binding.energyImg
        private val lockImage: ImageView = binding.ivLock
        private val itemCard: CardView = binding.cvItem
        private val emptyItemLayout: ConstraintLayout = binding.clEmptyItem
        private val timeView: TextView = binding.tvTime
        fun getMsgMask(): SleTextButton {
            return msgMask
        }
    }

    /**
     * Selects which branch bindViewData runs. A null value is treated the same as TYPE_CABINET.
     */
    private var cabinetType: CabinetType? = CabinetType.TYPE_CABINET

    private fun bindProduct(holder: CabinetViewHolder, product: Product) {
        // Shows the card and hides the empty layout, because a recycled holder may still be in the
        // empty state.
        val statueImage = holder.getBinding().cvItem
        statueImage.show()
        holder.getBinding().clEmptyItem.hide()
        // Requests a 160x200 px image and first shows a thumbnail at 10 percent of that size
        // (16x20), using the shared options.
        Glide.with(context)
            .load(product.image)
            .apply(imageOptions)
            .thumbnail(0.1f)
            .override(160, 200)
            .into(holder.getBinding().ivContent)
        // Text is only reassigned when it differs, so rebinding the same product skips a needless
        // setText.
        if (holder.getBinding().tvTitle.text != product.title) {
            holder.getBinding().tvTitle.text = product.title
        }
        holder.getBinding().gachaCatPawView.visibility = View.VISIBLE
        // The quantity is shown as its decimal string, for example 3 becomes "3".
        val numText = product.free_shipping_quantity.toString()
        if (numText != null && holder.getBinding().tvNum.text != numText) {
            holder.getBinding().tvNum.text = numText
        }
        holder.getBinding().catPawImg.setImageResource(R.mipmap.oqs_cat_paw)
        // The paw icon height is set to the dp18 dimension in pixels, truncated by toInt, by
        // changing its current layout params. If the view has no params, nothing changes.
        val params = holder.getBinding().catPawImg.layoutParams
        params?.height = context.resources.getDimension(R.dimen.dp18).toInt()
        // The level badge appears only when both level_name and level_color are non-blank, and in
        // that case the price is shown too. If either is blank, the price is visible only for
        // source_type 4. For example, name "A" with colour "" hides the badge.
        if (product.level_name != null) {
            holder.getBinding().levelTitle.setVisibleOrGone(!product.level_name.isBlank() && !product.level_color.isBlank())
            if (product.level_name.isBlank() || product.level_color.isBlank()) {
                holder.getBinding().tvPrice.setVisibleOrGone(isSourceFour(product))
            } else {
                holder.getBinding().tvPrice.show()
                holder.getBinding().levelTitle.setLevel(
                    product.level_name,
                    product.level_color,
                    product.level_transparency_rate,
                    isSmall = true
                )
            }
        } else {
            // With no level_name, the price view is not touched here. Mode helpers such as
            // bindPriceButton may still set it later.
            holder.getBinding().levelTitle.setVisibleOrGone(false)
        }
    }

    /**
     * 根据产品来源判断是否显示价格
     */
    private fun isSourceFour(product: Product) =
        product.source_type == 4

    private fun bindViewData(holder: CabinetViewHolder, position: Int, product: Product?) {
        // A null product also lands here, because both safe calls then give null. A product with
        // only an image or only a title still counts as present.
        if (product?.image == null &&
            product?.title == null
        ) {
            // The visibility checks skip hide/show calls when the view is already in the wanted
            // state.
            if (holder.getBinding().cvItem.visibility != View.GONE) {
                holder.getBinding().cvItem.hide()
            }
            if (holder.getBinding().clEmptyItem.visibility != View.VISIBLE) {
                holder.getBinding().clEmptyItem.show()
            }
            return
        }
        bindProduct(holder, product)
        // The mask colour is reset on every bind, before any branch sets its text or visibility.
        holder.getMsgMask().setColor(ContextCompat.getColor(context, R.color.color7F000000))
        when (cabinetType ?: CabinetType.TYPE_CABINET) {
            // Cabinet mode hides the checkbox and shows the lock. Order matters here:
            // bindTradeLabels decides the mask's visibility, and bindPriceButton runs after
            // bindProduct, so it overrides the price visibility that bindProduct chose.
            CabinetType.TYPE_CABINET -> { //扭蛋柜子
                if (product != null) {
                    bindSelectState(
                        holder,
                        product, false
                    )
                    bindLockState(
                        holder,
                        product, true
                    )
                    bindTimeLabel(
                        holder,
                        product
                    )
                    bindTradeLabels(
                        holder,
                        product
                    )
                    bindPriceButton(
                        holder,
                        product
                    )
                    // The lock can be clicked only while the product is not selling.
                    holder.getBinding().ivLock.isClickable = !product.isSelling
                }
            }

            // This mode shows the checkbox, hides the lock, paw and time label, and always shows
            // the price as "¥ " plus the formatted payment.worth. The worth falls back to 0 when
            // payment is null.
            CabinetType.TYPE_DONT_WANT_BUY -> {
                product ?: return
                bindSelectState(
                    holder,
                    product, true
                )
                bindLockState(
                    holder,
                    product, false
                )
                holder.getBinding().gachaCatPawView.hide()
                holder.getBinding().tvPrice.show()
                holder.getBinding().tvTime.hide()
                val price = "¥ " + MoneyFormatter.formatYuan(product.payment?.worth ?: 0)
                if (holder.getBinding().tvPrice.text != price) {
                    holder.getBinding().tvPrice.text = price
                }
                // The colour string is in #AARRGGBB form, so its alpha is C7 rather than fully
                // opaque.
                holder.getBinding().tvPrice.setColor(Color.parseColor("#C7FF5A5A"))
                // The mask reasons are checked in priority order. A protected product shows the
                // protected message first. A sellable value of null or false then shows text
                // chosen by state 5, state 7 or a default. Only sellable == true hides the mask.
                if (product.protect) {
                    holder.getMsgMask().text =
                        holder.itemView.context.resources.getString(R.string.already_protected_cannot_sale)
                    holder.getMsgMask().show()
                } else if (product.sellable == null || product.sellable == false) {
                    holder.getMsgMask().text = when (product.state) {
                        5 -> "寄售中"
                        7 -> "交换中"
                        else -> "不可折价退币"
                    }
                    holder.getMsgMask().show()
                } else {
                    holder.getMsgMask().hide()
                }
            }

            // This mode shows the checkbox and hides the lock and time label. The mask text
            // depends only on state: 2 and 3 share one message, 4, 7 and 5 each have their own,
            // and any other state hides the mask.
            CabinetType.TYPE_PLACE_ORDER -> {
                if (product != null) {
                    bindSelectState(
                        holder,
                        product, true
                    )
                    bindLockState(
                        holder,
                        product, false
                    )
                }
                holder.getBinding().tvTime.hide()
                when (product?.state) {
                    2, 3 -> {
                        holder.getMsgMask().text =
                            holder.itemView.context.resources.getString(R.string.egg_not_arrval)
                        holder.getMsgMask().show()
                    }

                    4 -> {
                        holder.getMsgMask().text =
                            holder.itemView.context.resources.getString(R.string.not_filling_pay)
                        holder.getMsgMask().show()
                    }

                    7 -> {
                        holder.getMsgMask().text =
                            holder.itemView.context.resources.getString(R.string.swapping)
                        holder.getMsgMask().show()
                    }

                    5 -> {
                        holder.getMsgMask().text =
                            holder.itemView.context.resources.getString(R.string.can_not_order)
                        holder.getMsgMask().show()
                    }

                    else -> {
                        holder.getMsgMask().hide()
                    }
                }
            }
        }
    }

    /**
     * viewType is ignored, so every row uses the same holder and layout.
     */
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int):
            CabinetViewHolder {
        return CabinetViewHolder(parent)
    }

    /**
     * 设置选择状态
     * @param holder
     * @param item
     */
    private fun bindSelectState(
        holder: CabinetViewHolder,
        item: Product, isVisibility: Boolean
    ) {
        // 设置 item 的选中状态
        holder.getBinding().selectCheckView.setVisibleOrGone(isVisibility)
        // The checked state is applied even when the checkbox is hidden, so it is already correct
        // if the view is shown again. The energy icon appears whenever sell_off_luck is above 0,
        // whatever isVisibility is.
        holder.getBinding().selectCheckView.setChecked(item.isChecked)
        holder.getBinding().energyImg.setVisibleOrGone(item.sell_off_luck > 0)
    }

    /**
     * 设置锁定状态
     * @param holder
     * @param item
     */
    private fun bindLockState(
        holder: CabinetViewHolder,
        item: Product, isVisibility: Boolean
    ) {
        holder.getBinding().ivLock.setVisibleOrGone(isVisibility)
        // isSelected mirrors product.protect, so a state-list drawable on the lock can reflect
        // protection in every mode, even while hidden.
        holder.getBinding().ivLock.isSelected = item.protect
    }

    private fun bindTradeLabels(holder: CabinetViewHolder, product: Product) {
        // These views are found by id rather than through the binding. The text views are used
        // null-safely, but group is dereferenced directly, so the layout must contain R.id.group.
        val group = holder.itemView.findViewById<Group>(R.id.group)
        val tvTitle = holder.itemView.findViewById<TextView>(R.id.tv_trade_sell_china)
        val tvSub = holder.itemView.findViewById<TextView>(R.id.tv_trade_sell_english)
        // The offset is set to 9 before the when. This way a state-5 item recycled from a state-7
        // row does not keep the offset of 7 that the state-7 branch applies.
        tvSub?.layoutDirectionLeft(9)
        when (product.state) {
            5 -> {
                //寄售中
                group.visibility = View.VISIBLE
                tvTitle?.text = "寄售中"
                tvSub?.text = "RESELL"

                // 动态设置带描边的半透明背景
                holder.itemView.findViewById<View>(R.id.iv_trade_label_bg)?.apply {
                    // A new drawable is built on every bind: a translucent fill with a 2dp white
                    // stroke. The same settings are used for states 5 and 7.
                    val bg = GradientDrawableBuilder()
                        .shape(1)
                        .color(resources.getColor(R.color.color7F000000))
                        .stroke(
                            resources.getDimension(R.dimen.dp2).toInt(),
                            resources.getColor(R.color.colorFFFFFF)
                        )
                        .build()
                    background = bg
                }
            }

            7 -> {
                //交换中
                group.visibility = View.VISIBLE
                tvTitle?.text = "交换中"
                tvSub?.text = "EXCHANGE"
                tvSub?.layoutDirectionLeft(7)
                // 动态设置带描边的半透明背景
                holder.itemView.findViewById<View>(R.id.iv_trade_label_bg)?.apply {
                    val bg = GradientDrawableBuilder()
                        .shape(1)
                        .color(resources.getColor(R.color.color7F000000))
                        .stroke(
                            resources.getDimension(R.dimen.dp2).toInt(),
                            resources.getColor(R.color.colorFFFFFF)
                        )
                        .build()
                    background = bg
                }
            }

            else -> {
                // Any other state hides the label group and the mask, then returns before the mask
                // is shown below.
                group.visibility = View.GONE
                holder.getBinding().tvMsgMask.hide()
                return
            }
        }
        // For states 5 and 7, the mask is shown with empty text, so it acts only as a dark overlay
        // behind the trade label.
        holder.getBinding().tvMsgMask.show()
        holder.getBinding().tvMsgMask.text = ""
    }

    override fun onBindViewHolder(holder: CabinetViewHolder, position: Int, item: Product?) {
        // Every bind, with or without a product, goes through bindViewData.
        bindViewData(holder, position, item)
    }

    /**
     * 设置价格标签的状态
     */

    private fun bindPriceButton(
        holder: CabinetViewHolder,
        item: Product
    ) {
        // In cabinet mode, the price shows only for state 4, whatever bindProduct decided.
        holder.getBinding().tvPrice.setVisibleOrGone(item.state == 4)
    }

    /**
     * 设置时间/状态标签的状态
     */

    private fun bindTimeLabel(
        holder: CabinetViewHolder,
        item: Product
    ) {
        var time: CharSequence = ""
        // The default dark background is set first, because the state-4 and other branches may
        // replace it and a recycled row would otherwise keep their colour.
        holder.getBinding().tvTime.setBackgroundColor(
            holder.itemView.getContext()
                .getResources().getColor(R.color.color9d000000)
        )
        // An empty countdown falls back to the already_time_out string in every branch that
        // formats one. Only state 2, and states 5/7 with origin_state 2, reach the final
        // assignment at the end.
        when (item.state) {
            3 -> {
                time = "等待转现补尾款"
                holder.getBinding().tvTime.text = time
                return
            }

            2 -> {
                time = "预售"
            }

            7, 5 -> {
                // States 7 and 5 show a countdown to expires, unless origin_state is 2. In that
                // case the text becomes "预售", the same as state 2.
                if (item.origin_state != 2) {
                    time = TimeFormatter.formatCountdown(item.expires)
                    holder.getBinding().tvTime.text =
                        if (time.isNotEmpty()) time else holder.itemView.context.getString(R.string.already_time_out)
                    return
                } else {
                    time = "预售"
                }
            }

            4 -> {
                // Both inner branches format the same countdown. isBeGoingPastDue only chooses the
                // background colour. When isBeGo10Day is false, the fixed text gets the reddish
                // background instead.
                if (item.isBeGo10Day()) {
                    time = if (item.isBeGoingPastDue()) {
                        holder.getBinding().tvTime.setBackgroundColor(
                            holder.itemView.getContext()
                                .getResources().getColor(R.color.colorCCFF264F)
                        )
                        TimeFormatter.formatCountdown(item.expires)
                    } else {
                        TimeFormatter.formatCountdown(item.expires)
                    }
                    holder.getBinding().tvTime.text =
                        if (time.isNotEmpty()) time else holder.itemView.context.getString(R.string.already_time_out)
                    return
                }
                time = "可付尾款"
                holder.getBinding().tvTime.setBackgroundColor(
                    holder.itemView.getContext()
                        .getResources().getColor(R.color.colorC3FF5A5A)
                )
                holder.getBinding().tvTime.text = time
                return

            }

            else -> {
                // Any other state, including unknown ones, shows the countdown. The background
                // switches to reddish only when isBeGoingPastDue is true.
                if (item.isBeGoingPastDue()) {
                    holder.getBinding().tvTime.setBackgroundColor(
                        holder.itemView.getContext()
                            .getResources().getColor(R.color.colorC3FF5A5A)
                    )
                    time = TimeFormatter.formatCountdown(item.expires)
                } else {
                    time = TimeFormatter.formatCountdown(item.expires)
                }
                holder.getBinding().tvTime.text =
                    if (time.isNotEmpty()) time else holder.itemView.context.getString(R.string.already_time_out)
                return
            }
        }
        holder.getBinding().tvTime.text = time
    }

    /**
     * Only stores the mode. Rows already bound keep their old look until they are bound again, so
     * set it before submitting items or refresh afterwards.
     */
    fun setCabinetType(type: CabinetType?) {
        cabinetType = type
    }
}
