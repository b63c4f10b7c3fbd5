/*
 * Renders a mixed list of marketplace product cards and section titles in a RecyclerView, choosing
 * the layout per item from its viewType. The init block registers one listener per type.
 * onItemViewType routes typeTitle items to TitleItemBinder, and every other viewType value,
 * typeEmpty included, goes to the product card filled by bindProduct. The three public flags are
 * read only while a row binds, so changing them affects only rows bound afterwards.
 */
package app.adapter2

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.dp
import app.ui.gachaRuncatching
import app.ui.hide
import app.ui.show
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemBradeLiaBinding
import com.pririnix.cgs.databinding.ItemBradeLiaEmptyTitleMyToysBinding
import com.pririnix.cgs.databinding.ItemBradeliaProductTitleBinding
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.BradeLiaProductType

class BradeLiaAdapter(data: List<BradeLiaProduct>) : BaseMultiItemAdapter<BradeLiaProduct>(data) {

    /**
     * When true, title rows are collapsed to a 1 px high blank row rather than removed, so item
     * positions in the list stay the same.
     */
    var hideTitle = false
    /**
     * When false, bindProduct hides the countdown or presale line on every product card.
     */
    var showTime = true
    /**
     * When false, prices are hidden on all cards; swap items hide their price regardless of this
     * flag.
     */
    var showPrice = true

    init {
        addItemType(
            BradeLiaProductType.typeBradeLiaProduct,
            object : BaseMultiItemAdapter.OnMultiItemAdapterListener<BradeLiaProduct, ProductViewHolder> {
                override fun onBind(holder: ProductViewHolder, position: Int, item: BradeLiaProduct?) {
                    if (item != null) {
                        // Binding is skipped for a null item, so the reused holder keeps whatever
                        // content it was last bound with.
                        bindProduct(holder.binding, item)
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ProductViewHolder {
                    val binding = ItemBradeLiaBinding.inflate(LayoutInflater.from(context), parent, false)
                    return ProductViewHolder(binding)
                }
            }
        ).addItemType(BradeLiaProductType.typeTitle, TitleItemBinder(this))
            .addItemType(BradeLiaProductType.typeEmpty, EmptyTitleItemBinder())
            //模型类型判定
            .onItemViewType { index, list ->
                when (list[index].viewType) {
                    BradeLiaProductType.typeTitle -> BradeLiaProductType.typeTitle
                    else -> BradeLiaProductType.typeBradeLiaProduct
                }
            }
    }

    /**
     * 跳蚤市场商品 UI
     */
    private fun bindProduct(holder: ItemBradeLiaBinding, product: BradeLiaProduct) {
        // An item with neither image nor title shows the placeholder layout instead of the card.
        // Both visibilities are set in each branch because holders are reused and may still carry
        // the other state.
        if (product.image == null && product.title == null) {
            holder.cvItem.hide()
            holder.clEmptyItem.show()
        } else {
            holder.cvItem.show()
            holder.clEmptyItem.hide()
            // 图片 优先级 bitmap > image
            if (product.bitmap != null) {
                holder.ivCover.setImageBitmap(product.bitmap)
            } else {
                ImageLoader.loadFadeImage(holder.ivCover, product.image)
            }
            // 名称
            holder.tvProductName.text = product.product_name
            // 价格
            if (product.isSwap || !showPrice) {
                holder.tvProductPrice.visibility = View.GONE
            } else {
                holder.tvProductPrice.visibility = View.VISIBLE
                // The label resource is prepended to the formatted yuan amount. The size span
                // covers only index 0 to 1, so just the first character of the label gets the dp14
                // dimension as its absolute pixel size.
                val s =
                    holder.tvProductPrice.resources.getString(R.string.gacha_money_label) + MoneyFormatter.formatYuan(product.price)
                val spannableString =
                    SpannableStringBuilder(s)
                spannableString.setSpan(
                    AbsoluteSizeSpan(
                        holder.tvProductPrice.context.resources.getDimension(R.dimen.dp14).toInt()
                    ),
                    0,
                    1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                holder.tvProductPrice.text = spannableString
            }
            // 时间
            if (!showTime) {
                holder.tvTime.hide()
            } else {
                holder.tvTime.show()
                // A null result from formatCountdown becomes an empty string, which falls through
                // to the timed-out text below.
                val time = TimeFormatter.formatCountdown(product.expires) ?: ""
                // origin_state 2 or 3 always shows the fixed presale label and ignores the
                // countdown, even when it has run out.
                if (product.origin_state == 2 || product.origin_state == 3) {
                    holder.tvTime.text = "预售"
                } else {
                    if (!TextUtils.isEmpty(time)) {
                        holder.tvTime.text = time
                    } else {
                        holder.tvTime.text = context.getString(R.string.already_time_out)
                    }
                }
            }
        }
    }

    /**
     * 标题
     */
    class TitleItemBinder(private val adapter: BradeLiaAdapter) :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<BradeLiaProduct, TitleViewHolder> {

        /**
         * The layout params are cast to GridLayoutManager.LayoutParams, so this binder expects a
         * grid layout manager; params from any other manager would throw a ClassCastException
         * here. Left, top and bottom margins are each set to 4 dp.
         */
        override fun onBind(holder: TitleViewHolder, position: Int, item: BradeLiaProduct?) {
            val tvBradeliaTitle = holder.binding.tvBradeliaTitle
            (tvBradeliaTitle.layoutParams as GridLayoutManager.LayoutParams).apply {
                leftMargin = 4.dp
                topMargin = 4.dp
                bottomMargin = 4.dp
            }.also { params ->
                tvBradeliaTitle.layoutParams = params
            }
            // The height is set on every bind in both branches because a recycled holder may still
            // carry the 1 px height left by a hidden title.
            if (adapter.hideTitle) {
                tvBradeliaTitle.text = ""
                gachaRuncatching {
                    (tvBradeliaTitle.layoutParams as RecyclerView.LayoutParams).height = 1
                }
            } else {
                gachaRuncatching {
                    (tvBradeliaTitle.layoutParams as RecyclerView.LayoutParams).height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                tvBradeliaTitle.text = item?.title
            }
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): TitleViewHolder {
            val binding = ItemBradeliaProductTitleBinding.inflate(LayoutInflater.from(context), parent, false)
            return TitleViewHolder(binding)
        }
    }

    /**
     * 空标题UI
     */
    class EmptyTitleItemBinder :
        BaseMultiItemAdapter.OnMultiItemAdapterListener<BradeLiaProduct, EmptyTitleViewHolder> {
        /**
         * Nothing to bind; the inflated layout is static.
         */
        override fun onBind(holder: EmptyTitleViewHolder, position: Int, item: BradeLiaProduct?) {
        }

        override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): EmptyTitleViewHolder {
            val binding = ItemBradeLiaEmptyTitleMyToysBinding.inflate(LayoutInflater.from(context), parent, false)
            return EmptyTitleViewHolder(binding)
        }
    }

    class EmptyTitleViewHolder(val binding: ItemBradeLiaEmptyTitleMyToysBinding) : RecyclerView.ViewHolder(binding.root)

    class ProductViewHolder(val binding: ItemBradeLiaBinding) : RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(val binding: ItemBradeliaProductTitleBinding) : RecyclerView.ViewHolder(binding.root)
}
