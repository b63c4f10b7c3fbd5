/*
 * Backs a RecyclerView list of BradeLiaProduct rows with three registered row kinds: poster card,
 * section title and empty row. The init block registers an inline poster listener plus
 * ProductTitleBinder and EmptyBinder, and resolveItemType picks each position's kind from the
 * item's viewType. Poster binding happens in this adapter and reads showTime and showPrice at bind
 * time. ProductTitleBinder keeps a reference to the adapter and asks isSwapMode on each bind.
 */
package app.bradelia

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.hide
import app.ui.show
import app.util.ImageLoader
import app.util.MoneyFormatter
import app.util.TimeFormatter
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.databinding.ItemBradeLiaEmptyTitleMyToysBinding
import com.pririnix.cgs.databinding.ItemBradeLiaPosterBinding
import com.pririnix.cgs.databinding.ItemBradeliaProductTitleBinding
import com.pririnix.cgs.entity.BradeLiaProduct
import com.pririnix.cgs.entity.BradeLiaProductType

class BradeLiaAdapter(data: MutableList<BradeLiaProduct>) :
    BaseMultiItemAdapter<BradeLiaProduct>(data) {
    /**
     * Read by ProductTitleBinder through isSwapMode to decide whether title rows collapse; starts
     * as false.
     */
    private var swapMode = false

    init {
        BradeLiaProductType.run {
            // Each addItemType call returns the adapter, so the registrations chain; the inline
            // listener builds a PosterViewHolder in onCreate, and onBind depends on that by
            // casting the holder back to it.
            addItemType(
                typeBradeLiaProduct,
                object : BaseMultiItemAdapter.OnMultiItemAdapterListener<BradeLiaProduct, RecyclerView.ViewHolder> {
                    override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): PosterViewHolder {
                        return ItemBradeLiaPosterBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        ).run { PosterViewHolder(this) }
                    }


                    override fun onBind(holder: RecyclerView.ViewHolder, position: Int, item: BradeLiaProduct?) {
                        bindPosterItem(holder as PosterViewHolder, position, item)
                    }

                    private fun bindPosterItem(holder: PosterViewHolder, position: Int, item: BradeLiaProduct?) {
                        item?.let { bindPoster(holder, it) }
                    }

                })
                .addItemType(typeTitle, ProductTitleBinder(this@BradeLiaAdapter))
                .addItemType(typeEmpty, EmptyBinder())
                .onItemViewType { position, list -> resolveItemType(position, list) }
        }
    }

    fun isSwapMode(): Boolean {
        return swapMode
    }

    /**
     * Both flags are read only while a row is being bound, so a change reaches rows bound
     * afterwards, not rows already on screen.
     */
    var showTime = true
    var showPrice = true

    class PosterViewHolder(val binding: ItemBradeLiaPosterBinding) :
        RecyclerView.ViewHolder(binding.root)

    class TitleViewHolder(val binding: ItemBradeliaProductTitleBinding) :
        RecyclerView.ViewHolder(binding.root)

    class EmptyViewHolder(val binding: ItemBradeLiaEmptyTitleMyToysBinding) :
        RecyclerView.ViewHolder(binding.root)


    private fun bindPoster(holder: PosterViewHolder?, item: BradeLiaProduct) {
        // An item without image and title is shown as an empty placeholder
        if (item.image == null && item.title == null) {
            holder?.binding?.cvItem?.let { it.hide() }
            holder?.binding?.clEmptyItem?.let { it.show() }
            return
        }

        /**
         * Both visibilities are reset on every bind because holders are recycled, and a card last
         * used as a placeholder would otherwise keep its content hidden.
         */
        holder?.binding?.cvItem?.let { it.show() }
        holder?.binding?.clEmptyItem?.let { it.hide() }
        holder?.binding?.ivCover?.run {
            // A bitmap already held by the item takes priority over loading its image reference.
            if (item.bitmap != null) {
                setImageBitmap(item.bitmap)
            } else {
                ImageLoader.loadFadeImage(this, item.image)
            }
        }
        holder?.binding?.tvProductName?.text = item.product_name
        holder?.binding?.tvProductPrice?.run {
            if (!item.isSwap && showPrice) { // 非换物处理
                visibility = View.VISIBLE
                val s =
                    resources.getString(R.string.gacha_money_label) + MoneyFormatter.formatYuan(item.price)
                val spanText = SpannableStringBuilder(s)
                // Only the first character (range 0 to 1) is drawn at the dp14 dimension;
                // getDimension returns pixels, and the int constructor of AbsoluteSizeSpan takes
                // pixels.
                spanText.setSpan(
                    AbsoluteSizeSpan(context.resources.getDimension(R.dimen.dp14).toInt()),
                    0, 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                text = spanText
            } else {
                visibility = View.GONE
            }
        }

        if (showTime) {
            holder?.binding?.tvTime?.let { it.show() }
            // A null countdown becomes an empty string, so the check below falls through to the
            // timed-out text.
            val formattedTime = TimeFormatter.formatCountdown(item.expires) ?: ""
            val originState = item.origin_state
            holder?.binding?.tvTime?.let {
                // States 2 and 3 show a fixed label whatever the expiry is; any other state shows
                // the countdown, so state 1 with no countdown text shows already_time_out.
                when (originState) {
                    2, 3 -> {
                        it.text = "预售"
                    }

                    else -> {
                        if (!TextUtils.isEmpty(formattedTime)) {
                            it.text = formattedTime
                        } else {
                            it.text = context.getString(R.string.already_time_out)
                        }
                    }
                }
            }
        } else {
            holder?.binding?.tvTime?.let { it.hide() }
        }
    }

    companion object {
        private fun resolveItemType(position: Int, list: List<BradeLiaProduct>):
                Int {
            // Every viewType other than typeTitle resolves to the poster type; position must be a
            // valid index into list.
            return if (list[position].viewType == BradeLiaProductType.typeTitle) {
                BradeLiaProductType.typeTitle
            } else {
                BradeLiaProductType.typeBradeLiaProduct
            }
        }
    }
}
