/*
 * Shows each swap product as a grid cell with its image, a paw count for its free-shipping
 * quantity, its name and its on-sale count. Tapping a cell opens the swap detail route for that
 * product.
 */
package com.pririnix.cgs.ui.swap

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

class SwapListAdapter(list: List<BradeLiaMachineProduct>, layoutResId: Int) : CgsQuickAdapter<BradeLiaMachineProduct>(list, layoutResId) {
    init {
        // Registers the adapter as its own item click listener, so taps reach the onClick override
        // below.
        setOnItemClickListener(this)
    }

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: BradeLiaMachineProduct) {
        val swapItem = item
        val itemImgView = holder.getView<ImageView>(R.id.swapImg)
        ImageLoader.loadFadeImage(itemImgView, swapItem.image)
        val swapFreeNumView = holder.getView<GachaCatPawImageView>(R.id.swapFreeNum)
        swapFreeNumView.setPawCount(swapItem.free_shipping_quantity)
        holder.setText(R.id.title, swapItem.product_name).setText(R.id.swapPeople, swapItem.on_sales.toString())
    }

    override fun onClick(adapter: BaseQuickAdapter<BradeLiaMachineProduct, *>, view: View, position: Int) {
        super.onClick(adapter, view, position)
        // The detail screen gets the tapped item's product_id as the long extra "productId".
        TheRouter.build("oqcgs://activity/mine/swap_detail")
                .withLong("productId", items[position].product_id)
                .navigation()
    }
}
