/*
 * Shows product cards in a RecyclerView list. Each bound row gets the product image and name, plus
 * rarity, stock and probability labels that are shown only when the item carries a value and
 * hidden otherwise.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.hide
import app.ui.show
import app.util.ImageLoader
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.databinding.ItemCgjGoodsListBinding
import com.pririnix.cgs.entity.Product

class ProductAdapter
    : BaseQuickAdapter<Product, ProductAdapter.ProductViewHolder>() {

    private var selectable = false
    fun setSelectable(selectable: Boolean) {
        this.selectable = selectable
    }

    override fun onBindViewHolder(
        holder: ProductViewHolder,
        position: Int,
        item: Product?
    ) {
        val binding = holder.binding
        ImageLoader.loadFadeImage(binding.ivGoodsImg, item?.image)
        // Holders are reused, so each label is explicitly shown or hidden on every bind; without
        // the hide branch a previous row's rarity would stay on screen. An empty rarity string
        // counts as absent.
        if (!item?.rarity.isNullOrEmpty()) {
            binding.tvType.show()
            binding.tvType.text=item?.rarity
        } else {
            binding.tvType.hide()
        }
        binding.tvTitle.text = item?.name
        // The branch sets the text as a side effect and yields the visibility; a stock of 0 is
        // still shown, because only null hides it.
        binding.tvResidue.visibility =
            if (item?.stock != null) {
                binding.tvResidue.text = "剩余 ${item.stock}"
                View.VISIBLE
            } else {
                View.GONE
            }
        // Unlike stock, an empty probability string also hides the label.
        binding.tvProbability.visibility =
            if (item?.product_probability!=null && item.product_probability.length>0) {
                binding.tvProbability.text = "概率 ${item.product_probability ?: ""}"
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): ProductViewHolder {
        return ProductViewHolder(parent)
    }

    class ProductViewHolder(
        private val parent: ViewGroup,
        val binding: ItemCgjGoodsListBinding =
            ItemCgjGoodsListBinding.inflate(LayoutInflater.from(parent.context), parent, false)): RecyclerView.ViewHolder(binding.root)
}
