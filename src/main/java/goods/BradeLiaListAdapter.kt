/*
 * Binds BradeLiaMachineProduct items into list rows through BaseQuickAdapter. onCreateViewHolder
 * inflates one ItemBradeliaListBinding for each holder, and onBindViewHolder passes each item to
 * bindProduct. bindProduct then fills the favourite state and count, image, name, price and paw
 * count in that binding.
 */
package goods

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util.ImageLoader
import app.util.MoneyFormatter
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.databinding.ItemBradeliaListBinding
import com.pririnix.cgs.entity.BradeLiaMachineProduct

class BradeLiaListAdapter : BaseQuickAdapter<BradeLiaMachineProduct, BradeLiaListAdapter.BradeLiaViewHolder>() {
    /**
     * The default argument inflates the row with attachToRoot false, so the RecyclerView attaches
     * the root itself. The binding stays on the holder, so binding reaches the views without
     * looking them up again.
     */
    class BradeLiaViewHolder(parent: ViewGroup,val binding: ItemBradeliaListBinding = ItemBradeliaListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
    )) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        context: Context, parent: ViewGroup, viewType: Int
    ): BradeLiaViewHolder = BradeLiaViewHolder(parent)

    override fun onBindViewHolder(holder: BradeLiaViewHolder, position: Int, item: BradeLiaMachineProduct?) {
        bindProduct(holder, position, item)
    }

    /**
     * Public, so it can also be called outside the adapter's own bind callback.
     */
    fun bindProduct(holder: BradeLiaViewHolder, position: Int, product: BradeLiaMachineProduct?) {
        val binding: ItemBradeliaListBinding = holder.binding
        with(binding) {
            // A null product or null favourite count shows as unselected with the text "0".
            tvCollectCount.isSelected = product?.is_favorite ?: false
            tvCollectCount.text = (product?.favorite ?: 0L).toString()
            ImageLoader.loadFadeImage(fleaContentImg,product?.image)
            fleaName.text = product?.product_name
            // The formatted selling_price sits between the currency sign and a trailing suffix.
            fleaPrice.text = "¥${MoneyFormatter.formatYuan(product!!.selling_price)}起"
            fleaCatPawView.setPawCount(product.free_shipping_quantity)
        }
    }

}
