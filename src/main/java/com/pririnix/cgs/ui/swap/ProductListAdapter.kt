/*
 * Shows one swap offer's exchange items as a horizontal row of image, name and owned flag. Tapping
 * an item copies its fields into a new Product and asks the host activity to show the product
 * popup.
 */
package com.pririnix.cgs.ui.swap

import android.view.View
import android.widget.ImageView

import app.util.ImageLoader

import com.chad.library.adapter4.BaseQuickAdapter
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.Product
import com.pririnix.cgs.entity.SwapListItemUser

import com.chad.library.adapter4.viewholder.QuickViewHolder
class ProductListAdapter(
    list: List<SwapListItemUser>?, private val activity: SwapDetailActivity,
    layoutId: Int
): CgsQuickAdapter<SwapListItemUser>(list ?: emptyList(), layoutId) {
    init {
        // Registers the adapter as its own item click listener so taps reach onClick below.
        setOnItemClickListener(this)
    }

    override fun safeBindViewHolder(
        holder: QuickViewHolder,
        position: Int,
        item: SwapListItemUser
    ) {
        ImageLoader.loadFadeImage(holder.getView<ImageView>(R.id.productImg), item.image)
        holder.setText(R.id.productName, item.exchange_item_name)
        holder.setSelected(R.id.productStatus, item.is_owner)
    }

    override fun onClick(adapter: BaseQuickAdapter<SwapListItemUser, *>, view: View, position: Int) {
        super.onClick(adapter, view, position)
        val item = items[position]
        val product = Product()
        product.image = item.image
        product.name = item.exchange_item_name
        product.predict_info = item.reserveDesc
        // A null count on the item becomes 0 in the popup.
        product.free_shipping_quantity = item.free_shipping_quantity ?: 0
        activity.showProductPopup(product)
    }
}
