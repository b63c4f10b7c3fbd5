/*
 * Renders each package of an order as a horizontal card showing its number, item total, first
 * product image and selection state, which the activity toggles through OrderDetail.isSelected.
 */
package com.pririnix.cgs.ui.mine.activity

import android.widget.ImageView
import androidx.annotation.LayoutRes
import com.freddy.silhouette.widget.layout.SleConstraintLayout
import com.pririnix.cgs.R
import com.pririnix.cgs.base.CgsQuickAdapter
import com.pririnix.cgs.entity.LogisticResponseBean.OrderDetail
import app.util.ImageLoader
import com.chad.library.adapter4.viewholder.QuickViewHolder
class PackageAdapter(list: ArrayList<OrderDetail>, @LayoutRes layoutResId: Int) : CgsQuickAdapter<OrderDetail>(list, layoutResId) {

    override fun safeBindViewHolder(holder: QuickViewHolder, position: Int, item: OrderDetail) {
        // Sums the count of the first product inside each Detail, so counts 1 and 2 give "共3件".
        // Labels are 1-based: position 0 shows "包裹1".
        var total = 0
        item.detail?.forEach {
            it.detail.run {
                total += first().count
            }
        }
        holder.setText(R.id.itemName, "包裹${holder.layoutPosition + 1}")
            .setText(R.id.itemCount, "共${total}件")
        holder.getView<ImageView>(R.id.itemImg).run { item.detail?.firstOrNull()?.let { ImageLoader.loadFadeImage(this, it.detail.first().images) } }
        holder.getView<SleConstraintLayout>(R.id.itemLayout).isSelected = item.isSelected
    }
}
