/*
 * Lists BradeLiaMachineProduct entries, each showing an image, a paw count from
 * free_shipping_quantity, a name and an on-sale count. A tap opens the swap detail route with that
 * product's id.
 */
package goods

import android.view.View
import android.widget.ImageView
import com.chad.library.adapter4.viewholder.QuickViewHolder
import app.util.ImageLoader
import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.BradeLiaMachineProduct
import com.pririnix.cgs.widget.GachaCatPawImageView
import com.therouter.TheRouter

class SwapAdapter : CgsQuickAdapter<BradeLiaMachineProduct>(emptyList(), R.layout.item_swap_list_fragment) {

    init {
        // The adapter registers itself as its own item click listener, so taps reach onClick
        // below.
        setOnItemClickListener(this)
    }

    override fun onClick(adapter: BaseQuickAdapter<BradeLiaMachineProduct, *>, view: View, position: Int) {
        // The base handling runs first. Then the product_id at the tapped position is sent to the
        // route as a long named "productId".
        super.onClick(adapter, view, position)
        TheRouter.build("oqcgs://activity/mine/swap_detail")
                .withLong("productId", items[position].product_id).navigation()
    }

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: BradeLiaMachineProduct) {
        ImageLoader.loadFadeImage(holder.getView(R.id.swapImg) as ImageView, item.image)
        val swapFreeNum = holder.getView(R.id.swapFreeNum) as GachaCatPawImageView
        // The paw widget receives the raw free shipping quantity.
        swapFreeNum.setPawCount(item.free_shipping_quantity)
        holder.setText(R.id.title, item.product_name)
            .setText(R.id.swapPeople, item.on_sales.toString())
    }
}
